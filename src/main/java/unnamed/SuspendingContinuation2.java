/*
 * Continuation frame for a suspended onPostFling call on scrollHandler; result and label carry the
 * state across resumption.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl2 {

    public final ScrollConnection scrollHandler;

    public long delay;
    public Object result;
    public int label;

    public SuspendingContinuation2(ScrollConnection scrollHandler, ContinuationImpl2 coroutineStackFrame) {
        super(coroutineStackFrame);
        this.scrollHandler = scrollHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as resumed before onPostFling is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.scrollHandler.onPostFling(0L, 0L, this);
    }
}
