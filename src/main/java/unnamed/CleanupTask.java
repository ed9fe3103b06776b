/*
 * A no-argument action whose work depends on kind. Kind 0 cancels the owner's tutorial if it is
 * unfinished, then clears it. Any other kind refreshes the owner unless it is disposed or hidden.
 * Both branches return the unit value.
 */
package unnamed;

public final class CleanupTask implements NoArgAction {
   public final int kind;
   public final InstanceHolderController owner;

   public CleanupTask(InstanceHolderController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      InstanceHolderController owner = this.owner;
      switch (kind) {
         case 0:
            TutorialController tutorial = owner.sceneInfo;
            if (tutorial != null && !tutorial.finished) {
               tutorial.cancel();
            }

            // Cleared even when the tutorial had already finished, so the owner keeps no reference
            // to it.
            owner.sceneInfo = null;
            return unit;
         default:
            if (!owner.disposed && !owner.hidden) {
               owner.update();
            }

            return unit;
      }
   }
}
