/*
 * Holds the suspended state of FieldLoader.load: its spilled locals, value holders, result and
 * label. Resuming stores the result, sets the top bit of labelState and calls load again with this
 * object as the continuation.
 */
package unnamed;

public final class FieldLoadContinuation extends ContinuationImpl2 {
   public FieldLoader spilledLoader;
   public LoadArgument spilledArgument;
   public Object spilledFirst;
   public Object spilledSecond;
   public ValueHolder3 holder1;
   public ValueHolder3 holder2;
   public ValueHolder3 holder3;
   public ValueHolder3 holder4;
   public Object result;
   public int labelState;
   public final FieldLoader owner;

   public FieldLoadContinuation(FieldLoader loader, ContinuationImpl2 continuation) {
      super(continuation);
      this.owner = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.load(null, null, null, null, this);
   }
}
