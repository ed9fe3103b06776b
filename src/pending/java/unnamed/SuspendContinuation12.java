package unnamed;

public final class SuspendContinuation12 extends ContinuationImpl2 {
   public Object result;
   public int label;

   // Stores the resumed value, flags the resumption and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as resumed so the suspending function continues from
      // its saved state.
      this.label |= Integer.MIN_VALUE;
      return CommonUtils.runSuspend(null, null, this);
   }

   public SuspendContinuation12(ContinuationBase continuation) {
      super(continuation);
   }
}
