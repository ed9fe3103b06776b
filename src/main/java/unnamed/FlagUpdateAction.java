/*
 * Deferred action that hands a stored boolean pair to the listener of a PendingResponse when it is
 * invoked. It returns UnitValue.INSTANCE once the listener has been called.
 */
package unnamed;

public final class FlagUpdateAction implements NoArgAction {

   /**
    * Selects the switch branch in invoke. Kind 0 and every other value lead to the same steps.
    */
   public final int kind;
   public final PendingResponse target;
   public final boolean value;
   public final boolean force;

   public FlagUpdateAction(PendingResponse target, boolean value, boolean force, int kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
      this.force = force;
   }

@Override
public final Object invoke() {
   RetryCallback listener;
   UnitValue result = null;
   
   // The listener is read from target at invoke time, not at construction, so it reflects whatever
   // target holds when the action runs. A null listener is reported through
   // ThrowHelpers.throwIllegalState instead of being called.
   switch (this.kind) {
       case 0:
           listener = target.listener;
           if (listener != null) {
               listener.resolve(value, force);
               result = UnitValue.INSTANCE;
           } else {
               ThrowHelpers.throwIllegalState("Required value was null.");
           }
           break;

       default:
           listener = target.listener;
           if (listener != null) {
               listener.resolve(value, force);
               result = UnitValue.INSTANCE;
           } else {
               ThrowHelpers.throwIllegalState("Required value was null.");
           }
           break;
   }

   return result;
}
}
