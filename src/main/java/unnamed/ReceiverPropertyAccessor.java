/*
 * Bound property reference whose invoke reads from its receiver. Kind 0 returns
 * ValueHolder7.getValue(); any other kind returns the receiver's simple class name.
 */
package unnamed;

public final class ReceiverPropertyAccessor extends FunctionReferenceBase implements ReadableProperty, NoArgAction {
   public final int kind;

   public ReceiverPropertyAccessor(int flags, int kind, Class owner, Object receiver, String name, String signature) {
      super(receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   /**
    * Returns itself, so the reference serves as its own reflected form.
    */
   @Override
   public final CallableRef computeReflected() {
      ReflectionSupport.instance.getClass();
      return this;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object value;
      if(kind != 0) {
         value = this.receiver.getClass().getSimpleName();
      } else {
         value = ((ValueHolder7)this.receiver).getValue();
      }

      return value;
   }
}
