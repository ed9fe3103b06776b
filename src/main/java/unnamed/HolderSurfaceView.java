package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * GL view that takes its surface holder from the wallpaper engine instead of its own surface.
 */
public final class HolderSurfaceView extends BaseGlSurfaceView {
    public final WallpaperEngine holderProvider;

    public HolderSurfaceView(WallpaperEngine wallpaperEngine, Context context) {
        super(building(wallpaperEngine, context));
        this.holderProvider = wallpaperEngine;
    }

    /** The engine of the view being built: GLSurfaceView's constructor asks for the holder before
     *  the field is set. */
    private static WallpaperEngine building;

    private static Context building(WallpaperEngine engine, Context context) {
        building = engine;
        return context;
    }

    @Override
    public SurfaceHolder getHolder() {
        SurfaceHolder surfaceHolder = (this.holderProvider != null ? this.holderProvider : building).getSurfaceHolder();
        // The engine must already have a surface holder; a null one fails here.
        surfaceHolder.getClass();
        return surfaceHolder;
    }
}
