/*
 * Resume state for the suspending first-or-null collection: it stores the result and calls the
 * collector again with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl2 {
   public AbortCollector source;
   public ValueHolder3 session;
   public Object result;
   public int label;

   public SuspendCallContinuation(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks this as a resumption, so the collector continues from label and does not
      // start again.
      this.label |= 0x80000000;
      return JsonUtils.collectFirstOrNull(null, this);
   }
}
