/*
 * Holds the suspended state of a RequestCounter call: invokeSuspend stores the incoming result,
 * sets the sign bit of label and hands this object back to resolveWith.
 */
package unnamed;

public final class CoroutineContinuation3 extends ContinuationImpl2 {
    public Object result;

    public int label;
    public final RequestCounter coroutine;
    public Object state;
    public CallbackResetter job;

    public CoroutineContinuation3(RequestCounter requestCounter, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.coroutine = requestCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.resolveWith((ScopeInitializer) null, this);
    }
}
