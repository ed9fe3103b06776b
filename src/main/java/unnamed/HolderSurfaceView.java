package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * GL view that takes its surface holder from the wallpaper engine instead of its own surface.
 */
public final class HolderSurfaceView extends BaseGlSurfaceView {
    public final WallpaperEngine holderProvider;

    public HolderSurfaceView(WallpaperEngine wallpaperEngine, Context context) {
        super(context);
        this.holderProvider = wallpaperEngine;
    }

    @Override
    public SurfaceHolder getHolder() {
        SurfaceHolder surfaceHolder = this.holderProvider.getSurfaceHolder();
        // The engine must already have a surface holder; a null one fails here.
        surfaceHolder.getClass();
        return surfaceHolder;
    }
}
