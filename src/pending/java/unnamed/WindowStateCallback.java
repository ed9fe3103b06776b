/*
 * One action class whose index picks how a window state change reaches the surface of a
 * WindowStateBinder. Index 0 dispatches the host lifecycle, 1 and 2 set stopped to true and false,
 * 3 and 4 set paused whenever the host pause count is positive, and any other index sets portrait
 * orientation.
 */
package unnamed;

public final class WindowStateCallback implements NoArgAction {
   public final int index;
   public final WindowStateBinder owner;

   public WindowStateCallback(WindowStateBinder owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      boolean no = false;
      UnitValue result = UnitValue.INSTANCE;
      WindowStateBinder owner = this.owner;
      switch (index) {
         case 0:
            owner.host.lifecycle.dispatch();
            return result;
         case 1:
            owner.surface.setWindowStopped(true);
            return result;
         case 2:
            owner.surface.setWindowStopped(false);
            return result;
         case 3:
            owner.surface.setWindowPaused(owner.host.pauseCount > 0 ? true : no);
            return result;
         case 4:
            owner.surface.setWindowPaused(owner.host.pauseCount > 0 ? true : no);
            return result;
         default:
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; the cast requires the host to
            // be an ActivityHost.
            owner.surface.setPortraitOrientation(((ActivityHost) owner.host).activity.getResources().getConfiguration().orientation == 1 ? true : no);
            return result;
      }
   }
}
