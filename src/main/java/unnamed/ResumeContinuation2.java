/*
 * Resumption object for unbanCommenter: it records the delivered result, sets the sign bit of
 * labelBits, and re-enters unbanCommenter with null arguments and itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl2 {
   public JsonUploadTask frame;
   public Object resultValue;
   public int labelBits;
   public final CommentBanViewModel owner;

   public ResumeContinuation2(CommentBanViewModel owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.unbanCommenter((String)null, (BlockedCommenter)null, this);
   }
}
