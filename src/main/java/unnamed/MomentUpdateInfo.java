package unnamed;

/** The last weather update that reached a moment holder, and whether its info changed since. */
public final class MomentUpdateInfo {
    public WeatherUpdate update;
    public boolean changed;
}
