/*
 * Maps one WallpaperController event onto one of six behaviors, chosen by the kind fixed at
 * construction. Several branches hand work to the controller's active scene or to the main thread
 * instead of doing it inline, so their effects run after onEvent returns.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * WallpaperController event handler selected by kind. Kinds 0 and 3 do nothing once the controller
 * is disposed. Kind 0 expects an Event carrying a WeatherUpdate, and kinds above 4 expect a
 * NamedTask.
 */
public final class RequestToken implements EventHandler5 {
    public final int kind;
    public final WallpaperController controller;

    public RequestToken(WallpaperController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object obj) {
        WallpaperController controller = this.controller;
        // Kinds 1, 2 and 4 ignore the event object, while kind 0 and the default branch cast it,
        // so a different payload type throws ClassCastException there.
        switch (this.kind) {
            case 0: {
                Event event = (Event) obj;
                if (!controller.host.engineReleased) {
                    Object value = event.data;
                    // Only an update with all set triggers the refresh; partial weather updates
                    // are dropped here.
                    if (((WeatherUpdate) value).all) {
                        Threads.main().post(new TaskCallback3(controller, 0));
                    }
                }
                return;
            }
            case 1: {
                // Resolves the landscape chosen for the home location and passes it, with the
                // controller, in a WidgetTask dispatched on the active scene.
                String landscapeId = YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdForLocationId("#home");
                controller.host.getActiveScene().dispatchEvent(new WidgetTask(0, controller, landscapeId));
                return;
            }
            case 2:
                controller.updateLandscape(false);
                return;
            case 3:
                if (!controller.host.engineReleased) {
                    ItemStateController itemState = controller.observers;
                    // Listening needs both dynamic mode and parallax, while the active flag
                    // follows parallax alone; for example, parallax on with dynamic off leaves the
                    // item active but not listening.
                    itemState.setListening(WallpaperSettings.dynamicEnabled && WallpaperSettings.PARALLAX.enabled);
                    itemState.setActive(WallpaperSettings.PARALLAX.enabled);
                    // The offset is recomputed before the landscape update, and the follow-up
                    // action is posted to the scene only after both.
                    controller.updateOffset();
                    controller.updateLandscape(false);
                    controller.host.getActiveScene().post(new LifecycleAction(controller, 4));
                } else {
                    DebugLog.log("WallpaperController is disposed, skipped");
                    DebugLog.i("WallpaperController is disposed, skipped");
                }
                return;
            case 4:
                controller.requestRender();
                return;
            default: {
                // Negative kinds land here as well, not only kinds above 4.
                NamedTask namedTask = (NamedTask) obj;
                controller.host.getActiveScene().post(new DispatchingTask(28, controller, namedTask));
                return;
            }
        }
    }
}
