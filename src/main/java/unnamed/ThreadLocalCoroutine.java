/*
 * Coroutine that keeps a saved thread-context pair, the context and its previous value, in a
 * per-thread slot flagged by threadLocalIsSet. Each resume first restores any saved pair, then
 * installs the completion's context around the completion's resume. When that completion is
 * undispatched, the nearest ThreadLocalCoroutine up the caller frames takes the pair over, and
 * clearThreadLocal tells the resumer whether it must still restore the context itself.
 * Cancellation restores a saved pair as well.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalCoroutine extends CoroutineImpl {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocalValue = new ThreadLocal<>();

    public ThreadLocalCoroutine(Continuation2 uCont, CoroutineContext context) {
        // ContextElement4.DEFAULT_INSTANCE is added when missing; updateUndispatchedCompletion
        // searches the frames only for contexts that carry it.
        super(uCont, context.get(ContextElement4.DEFAULT_INSTANCE) == null ? context.plus(ContextElement4.DEFAULT_INSTANCE) : context);
        if (!(uCont.getContext().get(Constants2.LEFT) instanceof ContextElement3)) {
            // without a known dispatcher the thread context is saved here and restored on every resume
            Object prevValue = AnimatableOps.updateThreadContext(context, null);
            AnimatableOps.restoreThreadContext(context, prevValue);
            setThreadLocal(context, prevValue);
        }
    }

    @Override
    public final void onCancelled() {
        restoreThreadContext();
    }

    public final boolean clearThreadLocal() {
        // Returns false only when the flag is set but this thread's slot is already empty, meaning
        // the pair was consumed elsewhere; the slot is removed in every case.
        boolean nullPair = threadLocalIsSet && threadLocalValue.get() == null;
        threadLocalValue.remove();
        return !nullPair;
    }

    public final void restoreThreadContext() {
        // The flag is only ever set to true, so once set every later call reads the thread's slot.
        if (threadLocalIsSet) {
            ObjectPair2 value = (ObjectPair2) threadLocalValue.get();
            if (value != null) {
                AnimatableOps.restoreThreadContext((CoroutineContext) value.first, value.second);
            }
            threadLocalValue.remove();
        }
    }

    @Override
    public final void resumeWithValue(Object t) {
        restoreThreadContext();
        Object unwrapResult = AnimatableOps.unwrapResult(t);
        Continuation2 completion2 = this.completion;
        CoroutineContext context = completion2.getContext();
        ThreadLocalCoroutine threadLocal = null;
        Object oldValue = AnimatableOps.updateThreadContext(context, null);
        // UNDEFINED means no context was installed, so no frame is asked to hold the old value.
        if (oldValue != AnimatableOps.UNDEFINED) {
            threadLocal = updateUndispatchedCompletion(completion2, context, oldValue);
        }

        try {
            completion2.resumeWith(unwrapResult);
        } catch (Throwable e) {
            // A failing resume still restores the context, unless a frame's pair was already
            // consumed on this thread.
            if (threadLocal == null || threadLocal.clearThreadLocal()) {
                AnimatableOps.restoreThreadContext(context, oldValue);
            }
            throw e;
        }

        // Same rule after a normal resume: restore unless the holding frame reports its pair
        // already gone.
        if (threadLocal != null && !threadLocal.clearThreadLocal()) {
            return;
        }
        AnimatableOps.restoreThreadContext(context, oldValue);
    }

    public final void setThreadLocal(CoroutineContext context, Object value) {
        threadLocalIsSet = true;
        threadLocalValue.set(new ObjectPair2(context, value));
    }

    /**
     * The undispatched coroutine that a completion resumes into: only when the context carries the
     * undispatched marker, the caller frames are walked up to the first ThreadLocalCoroutine, which
     * keeps the context and its old value to restore once the resume is done.
     */
    public static ThreadLocalCoroutine updateUndispatchedCompletion(Continuation2 completion, CoroutineContext context, Object oldValue) {
        if (!(completion instanceof CallerFrame) || context.get(ContextElement4.DEFAULT_INSTANCE) == null) {
            return null;
        }
        CallerFrame frame = ((CallerFrame) completion).getCallerFrame();
        while (frame != null) {
            if (frame instanceof ThreadLocalCoroutine) {
                ThreadLocalCoroutine coroutine = (ThreadLocalCoroutine) frame;
                coroutine.setThreadLocal(context, oldValue);
                return coroutine;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
