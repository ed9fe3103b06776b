/*
 * Carries out a location and landscape switch as a deferred action whose behavior depends on mode.
 * Mode 0 starts a location selection on a wallpaper controller through its wait screen and
 * replaces any switch still pending. Mode 1 works on the app: it switches location when the target
 * differs from the one selected or being selected. Otherwise it preloads the requested landscape,
 * unless that landscape is already shown and the switch is not forced.
 */
package unnamed;

import java.io.Serializable;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeAsyncTask implements NoArgAction {

    /**
     * Wallpaper form: the boolean is stored as notify and later passed to the wait screen's
     * execute.
     */
    public LandscapeAsyncTask(WallpaperController wallpaper, NativeBannerController banner, String locationId, String landscapeId, boolean force) {
        mode = 0;
        target = wallpaper;
        payload = banner;
        this.locationId = locationId;
        extra = landscapeId;
        notify = force;
    }

    /**
     * App form: the landscape id and force flag are read from their holders only when invoke runs,
     * so values set before then are the ones used; the boolean argument is stored as notify.
     */
    public LandscapeAsyncTask(YoWindowApp app, String locationId, ValueHolder3 valueHolder3, BooleanRef variant, boolean force) {
        mode = 1;
        target = app;
        this.locationId = locationId;
        payload = valueHolder3;
        extra = variant;
        notify = force;
    }

    /**
     * target, payload and extra hold different types per mode and are cast back in invoke.
     */
    public final Object target;
    public final Object payload;
    public final String locationId;
    public final Serializable extra;
    public final boolean notify;

    public final int mode;

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue unitResult = UnitValue.INSTANCE;
        boolean notify = this.notify;
        Serializable extra = this.extra;
        Object payload = this.payload;
        String locationId = this.locationId;
        Object target = this.target;
        switch (mode) {
            case 0: {
                WallpaperController controller = (WallpaperController) target;
                NativeBannerController banner = (NativeBannerController) payload;
                String landscapeId = (String) extra;
                boolean paused = controller.paused;
                SessionHolder host = controller.host;
                // A paused controller ignores the request entirely.
                if (!paused) {
                    LandscapeController2 landscapeController = host.getGlModel().locationController;
                    SelectLocationTask selectTask = new SelectLocationTask(landscapeController, banner.getScreen().presenter, locationId);
                    selectTask.requestedLandscapeId = landscapeId;
                    host.getView().getWaitScreenController().execute(selectTask, notify);
                    // The new task has just been started but is not stored yet, so only an earlier
                    // pending switch can be found here; it is cancelled and replaced.
                    Task4 pendingSwitch = controller.pendingSwitch;
                    if (pendingSwitch != null) {
                        DebugLog.i("WallpaperController.atomicSelectLocation() SelectLocationTask is running, locationId="
                                .concat(locationId));
                        pendingSwitch.cancel();
                    }

                    controller.pendingSwitch = selectTask;
                    selectTask.onFinishCallback = new TaskCallback3(controller, 2);
                }
                return unitResult;
            }
            default: {
                YoWindowApp app = (YoWindowApp) target;
                ValueHolder3 holder = (ValueHolder3) payload;
                BooleanRef forceRef = (BooleanRef) extra;
                if (!app.disposed) {
                    String landscapeId = (String) holder.value;
                    boolean force = forceRef.value;
                    String homeName = ((LandscapeController2) app.getGlView().model.location).getHomeName();
                    SelectLocationTask selectTask = app.selectTask;
                    // Compares against the location of a selection still running, or against the
                    // home name when none is; e.g. a running selection for an id other than
                    // locationId leads to a new atomic selection.
                    if (!AppUtilsKt.equalsNullSafe(selectTask != null ? selectTask.locationId : homeName, locationId)) {
                        app.atomicSelectLocation(locationId, notify);
                    } else if (app.selectTask == null) {
                        String id = app.getGlView().getMainScreen().getLandscape().getInfo().getId();
                        // A pending preload's landscape id replaces the on-screen one for the
                        // comparison below.
                        OpenLandscapeTask openTask = app.preloadTask;
                        if (openTask != null) {
                            id = openTask.landscapeId;
                            DebugLog.i("Landscape taken from openLandscapeTask(), landscapeId=" + id);
                        }

                        if (!force) {
                            LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                            // Both ids go through normalizeId before comparing, and a match skips
                            // the preload.
                            if (AppUtilsKt.equalsNullSafe(companion.normalizeId(id), companion.normalizeId(landscapeId))) {
                                return unitResult;
                            }
                        }
                        // Reached when forced or when the ids differ; notify is forwarded.
                        app.preloadLocation(landscapeId, notify, true);
                    }
                }

                return unitResult;
            }
        }
    }
}
