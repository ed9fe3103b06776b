/*
 * Runs one of several WallpaperController callbacks each time invoke is called, chosen by the id
 * fixed at construction, and always returns UnitValue.INSTANCE. The path for id 2 and the path for
 * any unlisted id (logged as onPause and onResume) move the pending screen's landscape pause lock
 * in opposite directions, and only while the controller is started, so those calls must come in
 * pairs to leave the lock balanced.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class LifecycleAction implements NoArgAction {
    public final int id;
    public final WallpaperController controller;

    public LifecycleAction(WallpaperController controller, int i) {
        super();
        this.id = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        WallpaperController controller = this.controller;
        switch (id) {
            case 0:
                MpLoggerKt.p("onRandomLandscapeChange(), currentId=" + YoModel.INSTANCE.getLandscapeManager().getRandomController().getCurrentId());
                controller.updateLandscape(false);
                break;
            case 1:
                // Render requests are skipped while paused here, but id 2 and the default path
                // request a render regardless of the paused flag.
                if (!controller.paused) {
                    controller.requestRender();
                }
                break;
            case 2:
                controller.requestRender();
                if (controller.started) {
                    LandscapeController landscapeController = controller.host.getView().getPendingScreen().getLandscapeController();
                    if (WallpaperController.debug) {
                        MpLoggerKt.p("onPause() before requestSleep()");
                    }
                    landscapeController.incrementPauseLock();
                }
                break;
            case 3:
                // The wallpaper's screen is up once preloaded: the controller's start callback runs
                // now (it wires the home location and the screen's listeners unless paused).
                controller.randomCallback.onResult(true);
                break;
            case 4:
                // While paused nothing happens. Otherwise the animation mode is refreshed only
                // once started, and the pending screen is invalidated either way.
                if (!controller.paused) {
                    if (controller.started) {
                        controller.updateAnimationMode2();
                    }
                    controller.host.getView().getPendingScreen().invalidate();
                    break;
                }
                break;
            default:
                // Any id other than 0 to 4 takes this resume path.
                controller.requestRender();
                if (controller.started) {
                    LandscapeController landscapeController = controller.host.getView().getPendingScreen().getLandscapeController();
                    if (WallpaperController.debug) {
                        MpLoggerKt.p("onResume() before releaseSleep()");
                    }
                    landscapeController.decrementPauseLock();
                }
                break;
        }
        return unit;
    }
}
