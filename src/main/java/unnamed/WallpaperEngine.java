/*
 * Base wallpaper engine that owns a HolderSurfaceView, created in onCreate and detached in
 * onDestroy. Once engineVisible is set, each visibility change resumes or pauses the view and then
 * posts a WallpaperEngineAction to EngineLocator.main(): mode 4 on resume, mode 1 on pause.
 */
package unnamed;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import rs.core.MpLoggerKt;

import yo.wallpaper.Wallpaper;

public abstract class WallpaperEngine extends WallpaperService.Engine {
    public HolderSurfaceView glSurfaceView;
    public boolean engineVisible;
    public final Wallpaper wallpaper;

    public WallpaperEngine(Wallpaper wallpaper) {
        // Engine is an inner class of WallpaperService, so the Wallpaper becomes its enclosing
        // instance.
        wallpaper.super();
        this.wallpaper = wallpaper;
    }

    public final HolderSurfaceView getGlSurfaceView() {
        HolderSurfaceView holderSurfaceView = this.glSurfaceView;
        if (holderSurfaceView != null) {
            return holderSurfaceView;
        }
        AppUtilsKt.throwUninitialized("glSurfaceView");
        // Reached only if the helper returns. It then throws NullPointerException.
        throw null;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        surfaceHolder.getClass();
        super.onCreate(surfaceHolder);
        // Created after super.onCreate. Until then, getGlSurfaceView fails as uninitialized.
        this.glSurfaceView = new HolderSurfaceView(this, this.wallpaper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching goes through the getter, so an onDestroy without a prior onCreate fails there.
        getGlSurfaceView().detachFromWindow();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Visibility changes are ignored until engineVisible is set. This engine must be a
        // SessionHolder, or the cast throws.
        if (this.engineVisible) {
            if (visible) {
                // The view resumes before the action is posted. On pause, the view is paused first
                // as well.
                getGlSurfaceView().onResume();
                SessionHolder engine = (SessionHolder) this;
                MpLoggerKt.p("Wallpaper.onResume(), thread=" + Thread.currentThread());
                EngineLocator.main().post(new WallpaperEngineAction(engine, 4));
                return;
            }
            getGlSurfaceView().onPause();
            SessionHolder engine2 = (SessionHolder) this;
            MpLoggerKt.p("Wallpaper.onPause(), thread=" + Thread.currentThread());
            EngineLocator.main().post(new WallpaperEngineAction(engine2, 1));
        }
    }
}
