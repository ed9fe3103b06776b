package unnamed;

/**
 * A location model's options (WeatherModel.options): whether the model serves the live wallpaper
 * (WallpaperPreloadTask sets it for the wallpaper's own model), and the signal that the panels
 * showing the model listen to for option changes (ThreadedComponent).
 */
public final class WeatherModelOptions {
    public boolean isWallpaper;
    public final Signal changed = new Signal(false);
}
