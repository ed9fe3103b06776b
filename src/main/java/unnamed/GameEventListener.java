/*
 * Handles presses on the landscape preview panel's two buttons. Both read the home location name
 * from the app's location model and post a task on the main engine thread. Mode 0 loads the
 * preview, and any other mode posts MultiCaseTask mode 3 together with the landscape id.
 */
package unnamed;

public final class GameEventListener implements EventHandler5 {
   public final int mode;
   public final LandscapePreviewPanel game;

   public GameEventListener(LandscapePreviewPanel game, int j) {
      this.mode = j;
      this.game = game;
   }

   @Override
   public final void onEvent(Object paramObject) {
      switch (this.mode) {
         case 0: {
            ((LabeledButton) paramObject).getClass();
            LandscapePreviewPanel panel = this.game;
            YoWindowApp app = panel.host.host.app;
            String s = ((LandscapeController2) app.getGlView().model.location).getHomeName();
            if (s != null) {
               EngineLocator.main().post(new LandscapePreviewLoadTask(panel, s, app));
            } else {
               // Without a home name, no task is posted.
               ErrorUtils.illegalState("Required value was null.");
            }
            return;
         }
         default: {
            ((LabeledButton) paramObject).getClass();
            LandscapePreviewPanel panel = this.game;
            LandscapeViewScreen holder = panel.host;
            // The current landscape's id is passed on as the task's path argument.
            String path = holder.getLandscape().getInfo().getId();
            LandscapeController2 controller = (LandscapeController2) holder.host.model.location;
            String s = controller.getHomeName();
            if (s != null) {
               EngineLocator.main().post(new MultiCaseTask(panel, controller, s, path, 3));
            } else {
               ErrorUtils.illegalState("Required value was null.");
            }
            return;
         }
      }
   }
}
