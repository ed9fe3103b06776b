/*
 * Loads a landscape into a preview panel in two steps: the step built from a location id resolves
 * that location's landscape id through the model's landscape manager and posts the second step on
 * the panel's thread controller, which selects the landscape, turns the host's preview state off
 * and updates the panel's visibility.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class LandscapePreviewLoadTask implements NoArgAction {
   public final int kind;
   public final YoWindowApp landscapeHolder;
   public final String locationId;
   public final LandscapePreviewPanel scene;

   public LandscapePreviewLoadTask(LandscapePreviewPanel scene, String locationId, YoWindowApp landscapeHolder) {
      super();
      this.kind = 0;
      this.scene = scene;
      this.locationId = locationId;
      this.landscapeHolder = landscapeHolder;
   }

   /**
    * Kind 1 keeps the landscape id in the locationId field.
    */
   public LandscapePreviewLoadTask(LandscapePreviewPanel scene, YoWindowApp landscapeHolder, String landscapeId) {
      super();
      this.kind = 1;
      this.scene = scene;
      this.landscapeHolder = landscapeHolder;
      this.locationId = landscapeId;
   }

   // Kind 0 resolves the landscape id for the location and posts kind 1, which selects it
   @Override
   public Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      String id = this.locationId;
      YoWindowApp app = this.landscapeHolder;
      LandscapePreviewPanel panel = this.scene;
      switch (this.kind) {
         case 0:
            if (!panel.isDisposed()) {
               id = YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdForLocationId(id);
               panel.getThreadController().post(new LandscapePreviewLoadTask(panel, app, id));
            }

            return unit;
         default:
            // Rechecked because the panel can be disposed between the post and this run.
            if (!panel.isDisposed()) {
               app.selectLandscape(id);
               panel.host.getPreviewState().enabled = false;
               panel.updateVisibility();
            }

            return unit;
      }
   }
}
