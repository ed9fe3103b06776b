package unnamed;

import android.app.WallpaperColors;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import yo.wallpaper.Wallpaper;

/**
 * One live wallpaper session: the WallpaperService engine that the system asks for (Wallpaper,
 * one engine per home screen or preview). It draws the landscape in its GL surface view, runs the
 * wallpaper preload (WallpaperPreloadTask) once the surface exists, lets WallpaperController follow
 * the home location, the landscape and the settings, pans with the home screen's offset and hands
 * the landscape's colours to the system.
 */
public final class SessionHolder extends WallpaperEngine {
    /** The system destroyed the engine; late work for it is dropped. */
    public boolean destroyed;
    /** The engine's content was released on the engine thread after destroy. */
    public boolean engineReleased;
    /** Background weather downloads may be aggressive (remote config), see DispatchingTask 25. */
    public boolean paused;
    /** The landscape stage is built (WallpaperPreloadTask). */
    public boolean preloaded;
    /** The wallpaper screen is built and shown (LandscapeLoadTask4). */
    public boolean visibleToUser;
    /** The home screen's horizontal offset, 0 (first page) to 1 (last page). */
    public float offsetX = 0.5f;
    /** The colours reported to the system (API 27+), from the landscape. */
    public WallpaperColors wallpaperColors;
    public WallpaperModels models;
    /** The landscape context of the session's stage (WallpaperPreloadTask makes it). */
    public LandscapeContext landscapeController;
    /** The preload of this session. */
    public WallpaperPreloadTask renderer;
    public WallpaperController controller;
    /** The GL view of the session: its renderer, stage layers and screen. */
    public NativeBannerController view;
    public final RemoteConfigListener stateListener = new RemoteConfigListener(this);
    public final WallpaperEngineAction stateBListener = new WallpaperEngineAction(this, 5);
    public final WallpaperEngineAction stateCListener = new WallpaperEngineAction(this, 6);
    /** The session's state (a GameStateModel), whose changes the wallpaper's clock label follows. */
    public final ObservableValue2<GameStateModel> state = new ObservableValue2<>(new GameStateModel());

    public SessionHolder(Wallpaper wallpaper) {
        super(wallpaper);
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        DebugLog.info("Wallpaper", "SessionHolder.onCreate(), isPreview=" + isPreview());
        setTouchEventsEnabled(true);
        setOffsetNotificationsEnabled(true);
        // The session's GL view: the landscape's renderer draws into the engine's surface (its
        // thread controller is the active scene, its stage the wallpaper stage).
        NativeBannerController view = new NativeBannerController();
        AndroidPixiRenderer renderer = new AndroidPixiRenderer("wallpaper", getGlSurfaceView(), new TileProcessor(10));
        view.view = renderer;
        view.host = this;
        this.view = view;
        renderer.surfaceSignal.add(new WallpaperEngineAction(this, 8));
        getGlSurfaceView().setEGLContextClientVersion(2);
        getGlSurfaceView().setPreserveEGLContextOnPause(true);
        getGlSurfaceView().setRenderer(renderer);
        this.controller = new WallpaperController(this);
        Wallpaper.isActive = true;
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        getGlSurfaceView().surfaceCreated(holder);
        // The preload starts with the first surface; its "Surface Created" step waits for it.
        if (this.renderer == null) {
            WallpaperPreloadTask task = new WallpaperPreloadTask(this);
            this.renderer = task;
            task.start();
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        getGlSurfaceView().surfaceChanged(holder, format, width, height);
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder holder) {
        getGlSurfaceView().surfaceDestroyed(holder);
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        if (this.offsetX == xOffset) {
            return;
        }
        this.offsetX = xOffset;
        EngineLocator.main().post(new WallpaperEngineAction(this, 2));
    }

    @Override
    public final Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
        // A tap on the home screen is played to the stage as a touch down and up.
        if ("android.wallpaper.tap".equals(action) && this.visibleToUser) {
            getActiveScene().post(new TouchEventLambda(x, this, y, 1));
        }
        return super.onCommand(action, x, y, z, extras, resultRequested);
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
    }

    @Override
    public final WallpaperColors onComputeColors() {
        return this.wallpaperColors;
    }

    @Override
    public final void onDestroy() {
        DebugLog.info("Wallpaper", "SessionHolder.onDestroy()");
        this.destroyed = true;
        Task4 task = this.renderer;
        if (task != null && task.isRunning()) {
            task.cancel();
        }
        EngineLocator.main().post(new WallpaperEngineAction(this, 0));
        super.onDestroy();
    }

    /**
     * The wallpaper screen is built: visibility changes reach it from now on. Its controller starts
     * after this (LandscapeLoadTask4) and applies the animation setting then (onReady).
     */
    public final void onPreloaded() {
        this.engineVisible = true;
    }

    /** Without the location permission the wallpaper cannot follow the current location: say so once. */
    public final void showLocationPermissionNotification() {
        if (isPreview() || ContextCompat.checkSelfPermission(this.wallpaper, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            return;
        }
        EngineLocator.main().post(new WallpaperEngineAction(this, 7));
    }

    public final NativeBannerController getView() {
        NativeBannerController view = this.view;
        if (view != null) {
            return view;
        }
        Checks.throwUninitialized("view");
        throw null;
    }

    /** The GL thread's controller: landscape work of the session runs there. */
    public final ThreadBoundObject getActiveScene() {
        return ((AndroidPixiRenderer) getView().view).getThreadController();
    }

    public final WallpaperModels getGlModel() {
        WallpaperModels models = this.models;
        if (models != null) {
            return models;
        }
        Checks.throwUninitialized("models");
        throw null;
    }

    /** The session's model context: its live moment model, over the location's weather model. */
    public final LiveMomentModel getContext() {
        return getGlModel().momentModel;
    }

    public final WallpaperController getController() {
        WallpaperController controller = this.controller;
        if (controller != null) {
            return controller;
        }
        Checks.throwUninitialized("controller");
        throw null;
    }

    public final LandscapeContext getLandscapeController() {
        LandscapeContext controller = this.landscapeController;
        if (controller != null) {
            return controller;
        }
        Checks.throwUninitialized("landscapeController");
        throw null;
    }

    public final LandscapeContext getLandscapeContext() {
        return getLandscapeController();
    }

    public final HolderSurfaceView getSurfaceView() {
        return getGlSurfaceView();
    }

    /** The session's sound: the landscape's sounds play through it (made on first use). */
    public SoundManager soundManager;

    /** The session's sound manager, made for the wallpaper service on first use. */
    public final SoundManager getSoundManager() {
        SoundManager manager = this.soundManager;
        if (manager == null) {
            manager = new SoundManager(this.wallpaper);
            this.soundManager = manager;
        }
        return manager;
    }
}
