/*
 * Runs one of three radar tile-overlay steps on a RadarTileOverlayController, chosen by kind. Kind
 * 0 makes sure capabilities are loaded, kind 1 requests tiles for a window of history moments, and
 * any other kind launches a StepCoroutine. Each branch returns UnitValue.INSTANCE, except when a
 * required overlay is missing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class TileOverlayTask implements NoArgAction {
    public final int kind;
    public final RadarTileOverlayController controller;

    public TileOverlayTask(RadarTileOverlayController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        RadarTileOverlayController controller = this.controller;
        switch (kind) {
            case 0:
                // Without capabilities, it marks "caps" as loading and waits for the radar load
                // task's finish signal; otherwise it proceeds at once.
                if (controller.tileRepository.getCapabilities() == null) {
                    Threads.assertMainThread();
                    controller.loadingTracker.dispatch("caps");
                    Task4 loadTask = YoModel.INSTANCE.getRadar().requestLoadTask();
                    SignalDispatcher onFinishSignal = loadTask.onFinishSignal;
                    CallbackDispatcher2 listener = new CallbackDispatcher2(27, controller, loadTask);
                    onFinishSignal.addListener(listener);
                    // The listener is attached before the start, and start happens only if the
                    // task is not already running, so a shared task is not started twice.
                    if (!loadTask.isRunning()) {
                        loadTask.start();
                    }
                } else {
                    controller.onCapabilitiesLoaded();
                }

                return unit;
            case 1:
                ViewBridge.logVerbose("TileOverlayController", "loadInitialTiles");
                RadarSource radarState = controller.radarState;
                int currentIndex = radarState.history.indexOf(radarState.getCurrentMoment());
                ArrayList moments = radarState.history;
                int limit = moments.size() - 1;
                // A preload count of -1 means no cap. Otherwise the window ends preloadCount
                // frames after the current one. For example, with 10 moments, current index 3 and
                // a preload count of 2, limit = min(9, 5) = 5, so moments 3 to 5 are visited.
                int preloadCount = (int) YoModel.INSTANCE.getRemoteConfig().getLongParameter("radar_preload_frame_count");
                if (preloadCount != -1) {
                    limit = Math.min(limit, preloadCount + currentIndex);
                }
                List visibleTiles = controller.getVisibleTiles();
                if (currentIndex <= limit) {
                    while (true) {
                        TimeValue moment = (TimeValue) moments.get(currentIndex);
                        // Overlays are keyed by the moment's string form; a moment without an
                        // overlay throws "Required value was null."
                        TileOverlayWrapper overlay = (TileOverlayWrapper) controller.overlays.get(String.valueOf(moment));
                        if (overlay == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }

                        // Tiles are requested only for overlays that are neither loaded nor
                        // already waiting on tiles, which avoids duplicate requests.
                        if (!(Boolean) overlay.loadedState.value && !overlay.hasPendingTiles()) {
                            controller.requestTimeMomentTiles(moment, visibleTiles);
                        } else if (radarState.getCurrentMoment().equals(moment) && overlay.shown) {
                            // A loaded, shown overlay for the current moment is only logged;
                            // nothing is reset here.
                            ViewBridge.logVerbose("TileOverlayController", "loadInitialTiles: overlay loaded. Resetting overlay ...");
                        }

                        if (currentIndex == limit) {
                            break;
                        }

                        ++currentIndex;
                    }
                }
                return unit;
            default:
                MpLoggerKt.p("TileOverlayController", "onInitialLiveTilesLoadFinished: ");
                CoroutineUtils.launch(controller.coroutineScope, null, new StepCoroutine(controller, null, 0), 3);
                return unit;
        }
    }
}
