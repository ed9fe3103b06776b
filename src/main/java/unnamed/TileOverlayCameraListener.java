/*
 * Camera-change and timer callback for a RadarTileOverlayController, selected by kind. Kind 0
 * handles a camera move. It records a new target and marks hidden overlays dirty. It forces the
 * minimum zoom when the map cannot enforce it. On an integer zoom change it notifies the frame
 * binding, calls stop() and checks the radar history. It then stamps the time and starts the idle
 * timer if not playing. Any other kind is the timer tick, which refreshes or launches a step
 * coroutine once the camera has rested.
 */
package unnamed;

import java.util.Collection;

@SuppressWarnings("unchecked")
public final class TileOverlayCameraListener implements EventHandler5 {
    public final int kind;
    public final RadarTileOverlayController controller;

    public TileOverlayCameraListener(RadarTileOverlayController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object event) {
        switch (kind) {
            case 0: {
                YoCameraPosition change = (YoCameraPosition) event;
                RadarSource radarState = controller.radarState;
                MapController map = controller.googleMap;
                GeoPoint previousTarget = controller.cameraTarget;
                GeoPoint position = change.position;
                float zoom = change.zoom;
                // Only a changed target enters this block; a pure zoom change skips it.
                if (!AppUtilsKt.equalsNullSafe(previousTarget, position)) {
                    // The log is written only while pendingReset is still false, so consecutive
                    // moves log once until it is reset.
                    if (!controller.pendingReset) {
                        ViewBridge.logDebug("TileOverlayController", "onCameraChange: pos=" + position);
                    }

                    controller.cameraTarget = position;
                    controller.pendingReset = true;
                    for (TileOverlayWrapper wrapper : (Collection<TileOverlayWrapper>) controller.overlays.values()) {
                        TileOverlay2 overlay = wrapper.tileOverlay;
                        // Only an overlay that exists and is not visible is marked dirty; a null
                        // overlay fails the second test.
                        if ((overlay != null ? !overlay.isVisible() : true) && wrapper.tileOverlay != null) {
                            wrapper.dirty = true;
                        }
                    }
                }

                // The cast truncates, e.g. zoom 7.9 becomes level 7, so movement within one level
                // is not a zoom change.
                int newZoom = (int) zoom;
                // The map cannot enforce its minimum zoom itself, so the camera is moved back here.
                if (!map.getSupportsSettingMinMaxZoom() && newZoom < map.getMinZoom()) {
                    // The listener is detached around moveCamera so the corrective move is not
                    // handled here, then a fresh kind-0 listener is attached; this path skips the
                    // time stamp below.
                    map.setOnCameraChangeListener((EventHandler5) null);
                    map.moveCamera(position, map.getMinZoom());
                    map.setOnCameraChangeListener(new TileOverlayCameraListener(controller, 0));
                } else {
                    boolean zoomChanged;
                    if (newZoom != controller.lastZoom) {
                        zoomChanged = true;
                    } else {
                        zoomChanged = false;
                    }

                    if (zoomChanged) {
                        Callback2 callback = controller.frameBinding;
                        if (callback != null) {
                            callback.invoke(newZoom);
                        }

                        ViewBridge.logDebug("TileOverlayController", "onCameraChange: currentZoom=%d, newZoom=%d (original=%f), zoomChanged=%b", controller.lastZoom, newZoom, zoom, zoomChanged);
                        controller.lastZoom = newZoom;
                        controller.stop();
                        // Below the initial zoom the time-moment callback is dropped.
                        if (newZoom < controller.initialZoom) {
                            controller.timeMomentCallback = null;
                        }

                        // The current moment must be in the history; if it is not, the handler
                        // throws with the moment and the history size.
                        if (radarState.history.indexOf(radarState.getCurrentMoment()) == -1) {
                            TimeValue current = radarState.getCurrentMoment();
                            int momentCount = radarState.history.size();
                            throw new IllegalStateException("Current moment index -1, current=" + current + ", momentCount=" + momentCount);
                        }
                    }

                    // Every handled move restarts the two-second quiet period that the timer tick
                    // checks.
                    controller.lastTileTime = System.currentTimeMillis();
                    if (!controller.playing) {
                        controller.startIdleTimer();
                    }
                }
                return;
            }
            default: {
                // Timer tick: refresh once the camera has been still for two seconds.
                if (controller.idleTimer != null) {
                    // Needs 2000 ms since the last move and no tiles loading; e.g. lastTileTime
                    // 10000 waits at 11500 and proceeds at 12000.
                    if (System.currentTimeMillis() - controller.lastTileTime >= 2000L && !controller.tilesLoading) {
                        if (controller.isReady()) {
                            controller.refresh();
                        } else {
                            CoroutineUtils.launch(controller.coroutineScope, null, new StepCoroutine(controller, null, 2), 3);
                        }
                    }
                } else {
                    // The tick requires the idle timer to exist; a null timer throws.
                    throw new IllegalStateException("RsTimer null");
                }
                return;
            }
        }
    }
}
