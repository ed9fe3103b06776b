/*
 * Runs one of three actions on a LandscapePanel, chosen by index, and returns UnitValue.INSTANCE.
 * Case 0 detaches the panel's stage listeners from the app's resume and pause signals. Case 1
 * attaches those same listener objects and binds the panel listener, and any other index only
 * binds. Detaching works because both cases use the panel's identical listener fields.
 */
package unnamed;

public final class HostLifecycleAction implements NoArgAction {
   public final int index;
   public final LandscapePanel panel;

   public HostLifecycleAction(LandscapePanel panel, int index) {
      this.index = index;
      this.panel = panel;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      Object unit = UnitValue.INSTANCE;
      LandscapePanel panel = this.panel;
      switch(index) {
      case 0: {
         HudScreenBase panelHost = panel.panelHost;
         panelHost.app.resumeSignal.removeListener(panel.stageAddedListener);
         panelHost.app.pauseSignal.removeListener(panel.stageRemovedListener);
         return unit;
      }
      case 1: {
         HudScreenBase panelHost = panel.panelHost;
         panelHost.app.resumeSignal.addListener(panel.stageAddedListener);
         panelHost.app.pauseSignal.addListener(panel.stageRemovedListener);
         panel.bindPanelListener();
         return unit;
      }
      case 2:
         panel.bindPanelListener();
         return unit;
      // Any index above 2 behaves exactly like case 2.
      default:
         panel.bindPanelListener();
         return unit;
      }
   }
}
