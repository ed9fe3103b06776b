package unnamed;

/**
 * The models of a wallpaper session: the location controller ("wallpaper") and the live moment
 * model over it. kind is the number of sessions they serve (1: one engine).
 */
public final class WallpaperModels {
    public final int kind;
    public LandscapeController2 locationController;
    public LiveMomentModel momentModel;

    public WallpaperModels(int kind) {
        this.kind = kind;
    }
}
