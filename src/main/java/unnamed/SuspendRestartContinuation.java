/*
 * Coroutine continuation for fetchBannedCommenters: on resume it stores the result, sets the sign
 * bit of label to mark re-entry, and calls fetchBannedCommenters again with itself.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationImpl2 {
    public JsonUploadTask continuation;
    public Object result;
    public int label;
    public final CommentBanViewModel owner;

    public SuspendRestartContinuation(CommentBanViewModel owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBannedCommenters(null, this);
    }
}
