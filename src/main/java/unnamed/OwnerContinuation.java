/*
 * Resumes a suspended ScopedValueProvider.runWithValue call: invokeSuspend records the result,
 * sets the top bit of label while keeping its lower bits, and calls runWithValue again with a null
 * first argument and this frame.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl2 {
   public Object result;
   public int label;
   public ScopedValueProvider ownerA;
   public NamedKey ownerB;
   public Resettable ownerC;
   public final ScopedValueProvider owner;

   public OwnerContinuation(ScopedValueProvider owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.runWithValue(null,  this);
   }
}
