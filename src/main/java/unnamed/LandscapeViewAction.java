/*
 * One no-argument action whose kind picks one of four jobs on a landscape view: kind 0 subscribes
 * the view to option changes, kind 1 restarts its photo load, kind 2 unsubscribes it, and any
 * other kind brings ice and water in line with the settings. Every kind returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class LandscapeViewAction implements NoArgAction {
  public final LandscapeView target;
  public final int kind;

  public LandscapeViewAction(LandscapeView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    LandscapeView view = this.target;
    UnitValue unit = UnitValue.INSTANCE;
    switch (kind) {
      case 0:
        YoModel.INSTANCE.getOptions().onChange.subscribe(new DelegatingFunction2(1, this.target, LandscapeView.class, "onOptionsChange", "onOptionsChange(Ljava/lang/Object;)V", 0, 4));
        break;
      case 1:
        // An attached view drops its current landscape, cancels any pending preload and keeps the
        // new load task so a later restart can cancel it; a detached view only flags that a
        // restart is wanted.
        if (view.attached) {
          if (view.landscapeSprite != null) {
            view.disposeLandscape();
          }
          Task4 task = view.preloadTask;
          if (task != null) {
            task.cancel();
          }
          PhotoLoadTask photoLoadTask = view.createPhotoLoadTask();
          photoLoadTask.start();
          view.preloadTask = photoLoadTask;
        } else {
          view.restartRequested = true;
        }
        break;
      case 2:
        YoModel.INSTANCE.getOptions().onChange.unsubscribe(new DelegatingFunction2(1, this.target, LandscapeView.class, "onOptionsChange", "onOptionsChange(Ljava/lang/Object;)V", 0, 3));
        break;
      default:
        // Acts only on a view that is not disposed and whose manifest has water.
        if (!view.disposed && view.info.getManifest().getWater() != null) {
          Sprite stageDisplayObject = view.renderedBitmap;
          if (stageDisplayObject != null) {
            AppSettings.generalGroup.getClass();
            stageDisplayObject.setIceEnabled(AppSettings.showIceInPhotoLandscapes);
          }
          // Water counts as shown while renderedBitmap exists. For example, a null bitmap with the
          // setting on starts a water load, unless a render task already runs.
          boolean z = view.renderedBitmap != null;
          AppSettings.generalGroup.getClass();
          if (z != AppSettings.isShowWaterInPhotoLandscapes()) {
            boolean isShowWaterInPhotoLandscapes = AppSettings.isShowWaterInPhotoLandscapes();
            Task4 loadTask = view.renderTask;
            if (isShowWaterInPhotoLandscapes) {
              if (loadTask == null) {
                WaterAnimationLoadTask waterTask = new WaterAnimationLoadTask(new Sprite(view));
                waterTask.setOnFinishCallbackFun(new SwitchLambda(20, view, waterTask));
                view.renderTask = waterTask;
                waterTask.start();
              }
            } else {
              // Turning water off clears both the task and the bitmap, so the next check sees
              // water as off.
              if (loadTask != null) {
                loadTask.cancel();
              }
              view.renderTask = null;
              DisplayObject layer = view.renderedBitmap;
              if (layer != null) {
                layer.dispose();
              }
              view.renderedBitmap = null;
            }
          }
        }
        break;
    }
    return unit;
  }
}
