/*
 * Holds the suspended state of a ValueEmitter.emit call: invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls emit again with this object so it can resume.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final ValueEmitter emitter;
   public ValueEmitter flow;
   public Object savedState;

   public EmitContinuation7(ValueEmitter receiver, Continuation2 completion) {
      super(completion);
      this.emitter = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
