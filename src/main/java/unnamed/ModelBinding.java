package unnamed;

/**
 * The wallpaper session's models bound to its view controller, with the layout kind the controller
 * was built for (2 for the compact layout, 3 for the other one); the view controller keeps it.
 */
public final class ModelBinding {
    public final WallpaperModels models;
    public final int kind;

    public ModelBinding(WallpaperModels models, int kind) {
        this.models = models;
        this.kind = kind;
    }
}
