/*
 * Defers one of two calls on a landscape actor: invoke() with type 0 returns target.buildValue(),
 * and with any other type runs target.performAction() and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionSupplier implements NoArgAction {
   public final int type;
   public final AbstractLandscapeActor target;

   public ActionSupplier(AbstractLandscapeActor target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      AbstractLandscapeActor target = this.target;
      switch (type) {
         case 0:
            return target.buildValue();
         default:
            target.performAction();
            return UnitValue.INSTANCE;
      }
   }
}
