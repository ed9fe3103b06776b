package unnamed;

/**
 * The wallpaper's inspector controller (WallpaperViewController.inspectorController): it keeps the
 * landscape nest whose moment model the wallpaper's weather inspector shows; LandscapeLoadTask4
 * hands the nest in once the nest is built.
 */
public final class LandscapeInspector {
    public LandscapePresenter landscapeNest;
}
