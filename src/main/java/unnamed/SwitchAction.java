/*
 * Runs one of four actions on a NativeBannerController, chosen by tag, and returns Unit. Tag 0
 * disposes the pending screen unless it is a LoadingScreen and clears it. It then removes the
 * host's pendingSize view, clears and refreshes the host screen and updates the layout. A missing
 * pending screen or pendingSize fails via throwIllegalState. Tag 1 plays the pending screen when
 * it is active and unpaused, unless the render delegate's flag is set. Tag 2 sets sideLayout false
 * and any other tag sets it true; both then emit on the view signal.
 */
package unnamed;

public final class SwitchAction implements NoArgAction {
   public final int tag;
   public final NativeBannerController controller;

   public SwitchAction(NativeBannerController controller, int tag) {
      this.tag = tag;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      int tag = this.tag;
      UnitValue unit = UnitValue.INSTANCE;
      NativeBannerController controller = this.controller;
      switch (tag) {
         case 0: {
            DisplayObject screen = (GameScreen) controller.pendingScreen;
            if (screen != null) {
               if (!(screen instanceof LoadingScreen)) {
                  screen.dispose();
               }

               // pendingScreen is cleared before pendingSize is checked, so it is already null
               // even when pendingSize turns out missing.
               controller.pendingScreen = null;
               HudScreenBase host = (HudScreenBase) controller.host;
               DisplayObject pendingSize = host.pendingSize;
               if (pendingSize != null) {
                  pendingSize.removeFromParent();
                  host.getScreen().clearContent();
                  host.getScreen().refresh();
                  host.updateLayout();
                  return unit;
               }

               ThrowHelpers.throwIllegalState("Required value was null.");
            } else {
               ThrowHelpers.throwIllegalState("Required value was null.");
            }

            return null;
         }
         case 1:
            if (!((ThreadBoundObject) ((HudScreenBase) controller.host).getRenderDelegate()).isFlagSet()) {
               GameScreen screen = (GameScreen) controller.pendingScreen;
               if (screen != null && screen.active && !screen.paused) {
                  screen.play();
               }
            }

            return unit;
         case 2:
            controller.sideLayout = false;
            ((Signal) controller.view).emit(null);
            return unit;
         default:
            controller.sideLayout = true;
            ((Signal) controller.view).emit(null);
            return unit;
      }
   }
}
