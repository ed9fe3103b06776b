package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

/**
 * Work of a wallpaper session on the engine thread; kind picks it: 0 releases the session after
 * the system destroyed it, 1 pauses and 4 resumes it with the engine's visibility, 2 pans the
 * landscape to the home screen's offset, 3 reloads the weather of its location, 5 and 6 redraw it
 * on the host's state signals (AuthorLandscapeState.stateB, stateC), 7 refreshes the ongoing
 * notification, that asks for the location permission the wallpaper lacks. On the renderer's
 * surface signal, 8 (on the GL thread) gives the view its wait screen controller and posts 9, which
 * ends the preload's "Surface Created" step (and starts its GL part if the host was ready first).
 */
public final class WallpaperEngineAction implements NoArgAction, ScopeInitializer {
    public final SessionHolder engine;
    public final int kind;

    public WallpaperEngineAction(SessionHolder engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        return invoke();
    }

    @Override
    public final Object invoke() {
        SessionHolder engine = this.engine;
        switch (this.kind) {
            case 0: {
                if (engine.engineReleased) {
                    break;
                }
                engine.engineReleased = true;
                YoModel.INSTANCE.getRemoteConfig().onChange.remove(engine.stateListener);
                AuthorLandscapeState.stateB.remove(engine.stateBListener);
                AuthorLandscapeState.stateC.remove(engine.stateCListener);
                WallpaperController controller = engine.controller;
                if (controller != null) {
                    controller.started = false;
                    controller.updateOffset();
                }
                break;
            }
            case 1:
            case 4: {
                boolean paused = this.kind == 1;
                WallpaperController controller = engine.controller;
                if (controller == null || controller.paused == paused) {
                    break;
                }
                controller.paused = paused;
                MpLoggerKt.p("Wallpaper, paused=" + paused);
                if (!controller.started) {
                    break;
                }
                LandscapeController landscape = engine.getView().getScreen().host.getLandscapeController();
                if (paused) {
                    landscape.incrementPauseLock();
                } else {
                    landscape.decrementPauseLock();
                    controller.requestRender();
                }
                break;
            }
            case 2: {
                Object screen = engine.view != null ? engine.view.pendingScreen : null;
                if (screen instanceof WallpaperViewController && ((WallpaperViewController) screen).attached) {
                    LandscapeWallpaperLayer layer = ((WallpaperViewController) screen).getLandscapeController();
                    layer.panRatio = engine.offsetX;
                    layer.updatePan();
                }
                break;
            }
            case 3: {
                if (engine.destroyed || engine.models == null) {
                    break;
                }
                // The weather is stale: load the current weather of the session's location again.
                WeatherRequest request = WeatherRequestCache.requestWeather(engine.getGlModel().locationController.getLocationId(), "current");
                new WeatherCacheLoadTask(request).start();
                break;
            }
            case 5:
            case 6: {
                if (!engine.destroyed && engine.controller != null && engine.controller.started) {
                    engine.getController().requestRender();
                }
                break;
            }
            case 8: {
                // The view's wait screen controller (its location loads run under it) is made on
                // the GL thread, where its widget lives.
                NativeBannerController view = engine.getView();
                if (view.loadedMap == null) {
                    view.loadedMap = new TargetInfo((Renderer2) view.view);
                }
                EngineLocator.main().post(new WallpaperEngineAction(engine, 9));
                break;
            }
            case 9: {
                WallpaperPreloadTask preload = engine.renderer;
                if (preload != null && preload.surfaceTask != null && !preload.surfaceTask.isFinished()) {
                    preload.surfaceTask.done();
                    // A host that was ready before the surface (LandscapeLoadTask4.run found no GL
                    // context then) has the GL preload start now.
                    if (preload.hostReadyTask != null && preload.hostReadyTask.isFinished()) {
                        engine.getActiveScene().post(new WallpaperLocationTask(preload, preload.locationId, 0));
                    }
                }
                break;
            }
            default: {
                AuthorLandscapeState.ongoingNotificationController.updateNotification();
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
