/*
 * Turns an incoming event into a scene action on the owner. Kind 0 picks one of two key actions at
 * random, and any other kind runs a third action and starts the airshow timer.
 */
package unnamed;

public final class FadeEventListener implements EventHandler5 {
   public final int kind;
   public final PlaneLayer owner;

   public FadeEventListener(PlaneLayer owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onEvent(Object event) {
      switch (this.kind) {
         case 0:
            // Draws below 0.5 choose qKeyAction; all others choose wKeyAction.
            if (RandomGenerator.shared.nextDouble() < 0.5) {
               this.owner.runIfAssetsLoaded(this.owner.qKeyAction);
            } else {
               this.owner.runIfAssetsLoaded(this.owner.wKeyAction);
            }

            return;
         default:
            this.owner.runIfAssetsLoaded(this.owner.eKeyAction);
            this.owner.startAirshowTimer();
      }
   }
}
