/*
 * Continuation state for a Fetcher's suspending fetch, holding its locals across suspensions. On
 * resumption it stores the result and sets the sign bit in flags to mark the call as resumed. It
 * then calls fetch again with this continuation.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl2 {
    public Object result;
    public int flags;
    public Object data;
    public final Fetcher owner;
    public FetchCursor cursor;
    public int count;
    public int index;

    public FetchContinuation(Fetcher fetcher, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        flags |= Integer.MIN_VALUE;
        return owner.fetch(null, null, this);
    }
}
