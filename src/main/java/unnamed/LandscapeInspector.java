package unnamed;

/**
 * The wallpaper's inspector controller (WallpaperViewController.inspectorController): it keeps the
 * landscape nest whose moment model the wallpaper's weather inspector shows; LandscapeLoadTask4
 * hands the nest in once the nest is built.
 */
public final class LandscapeInspector {
    public LandscapePresenter landscapeNest;

    /**
     * The inspector panel WallpaperViewController builds from the nest's moment model on its first
     * layout pass with the inspector on (a PhoneInspectorPanel or a WeatherInspector, by layout mode)
     * and caches here; later passes only toggle its visibility.
     */
    public Object second;
}
