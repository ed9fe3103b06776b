/*
 * Base for dispatchers that act as the continuation interceptor of a coroutine context. Lookups
 * and removals answer two kinds of key: the plain Constants2.LEFT key and UnwrappingAdapter keys
 * tied to this element's key, which are resolved by running the adapter's inner cast on this
 * element. interceptContinuation wraps each continuation in a DispatchedContinuation tied to this
 * dispatcher, and subclasses supply execute to run the blocks.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;

/**
 * Base context element that runs blocks on some execution target.
 * It is registered under {@link Constants2#LEFT} and also answers derived keys whose base key matches.
 */
public abstract class ContextElement3 extends ContextElementBase implements ContinuationInterceptor {
    /**
     * Derived key built on Constants2.LEFT; lookups with it go through the adapter branches of get
     * and minusKey below.
     */
    public static final UnwrappingAdapter KEY = new UnwrappingAdapter(Constants2.LEFT, new ElementCast(0));

    /**
     * The screen of the HUD whose events DispatchingThunk cases 20 and 21 handle (they read it as
     * a LandscapeViewScreen); no dispatcher sets it.
     */
    public Object screen;

    public ContextElement3() {
        super(Constants2.LEFT);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        CoroutineContext result = this;
        if (key instanceof UnwrappingAdapter) {
            UnwrappingAdapter derived = (UnwrappingAdapter) key;
            CoroutineContext.Key ownKey = this.key;
            // An adapter matches only when it is this element's own key or wraps that key as its
            // delegate; any other adapter leaves the context unchanged.
            if (ownKey != derived && derived.delegate != ownKey) {
                return this;
            }
            // The adapter's cast decides; when it yields null this element is not of the derived
            // type and nothing is removed.
            if ((ContinuationInterceptor) derived.inner.invoke(this) == null) {
                return result;
            }
        } else if (Constants2.LEFT != key) {
            return result;
        }
        // Removing the only element leaves the empty context.
        result = EmptyContext.INSTANCE;
        return result;
    }

    @Override
    public final ContinuationInterceptor get(CoroutineContext.Key key) {
        if (key instanceof UnwrappingAdapter) {
            UnwrappingAdapter derived = (UnwrappingAdapter) key;
            CoroutineContext.Key ownKey = this.key;
            if (ownKey != derived && derived.delegate != ownKey) {
                return null;
            }
            ContinuationInterceptor element = (ContinuationInterceptor) derived.inner.invoke(this);
            if (element != null) {
                return element;
            }
            return null;
        }
        if (Constants2.LEFT == key) {
            return this;
        }
        return null;
    }

    public void executeYield(CoroutineContext context, Runnable runnable) {
        DispatchSupport.dispatchFallback(this, context, runnable);
    }

    public boolean needsDispatch(CoroutineContext context) {
        // Every dispatcher except UnconfinedDispatcher asks for dispatch; the context argument is
        // not consulted.
        return !(this instanceof UnconfinedDispatcher);
    }

    public ContextElement3 withParallelism(int parallelism) {
        AndroidUtils.requireParallelism(parallelism);
        return new BoundedDispatcher(this, parallelism);
    }

    @Override
    public String toString() {
        // Yields the simple class name, '@' and the hex text from DebugStrings.hexAddress, for
        // example "BoundedDispatcher@" followed by that hex.
        return new StringBuilder(getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(this)).toString();
    }

    public abstract void execute(CoroutineContext context, Runnable block);

    /**
     * The continuation whose resumes this dispatcher runs (CoroutineDispatcher.interceptContinuation).
     */
    @Override
    public final Continuation interceptContinuation(Continuation continuation) {
        return new DispatchedContinuation(this, continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation continuation) {
    }
}
