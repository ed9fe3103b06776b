/*
 * Bundles no-argument actions on a WarningButton, with the id choosing one. Case 0 posts an
 * AlertButtonAction for the model's home name through EngineLocator.main(), cases 1 and 2 call
 * updateLevel, and any other id calls isDisposed.
 */
package unnamed;

public final class ReadyTaskAction implements NoArgAction {
   public final int $id;
   public final WarningButton owner;

   public ReadyTaskAction(WarningButton owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      WarningButton owner = this.owner;
      switch (this.$id) {
         case 0: {
            String homeName = owner.getModel().getHomeName();
            // A missing home name raises an illegal-state error and yields null instead of the
            // unit value.
            if (homeName != null) {
               EngineLocator.main().post(new AlertButtonAction(owner, homeName, 0));
            } else {
               Errors.illegalState("Required value was null.");
               unit = null;
            }

            return unit;
         }
         case 1:
            owner.updateLevel();
            return unit;
         case 2:
            owner.updateLevel();
            return unit;
         default:
            owner.isDisposed();
            return unit;
      }
   }
}
