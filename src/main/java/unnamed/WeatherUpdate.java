package unnamed;

/**
 * What changed in a location model (LandscapeController2, the WeatherModel) since its last change
 * event: the model collects it in pendingChange (getOrCreatePendingChange) and clearPendingChange
 * sends it as the data of its "change" Event. Its readers: TaskEventHandler kind 0 (time state on a
 * full or time update, info changed on a forecast change), and the forecast panel's listener on the
 * location's onChange (ArenaEventHandler kind 1), which reads it as a LocationDelta.
 */
public final class WeatherUpdate extends LocationDelta {
    // Everything changed (e.g. another location was selected); the model is updated in full.
    public boolean fullUpdate;
    public boolean home;
    public boolean changed;
    public boolean dirty;
    public boolean forceUpdate;
    public boolean timeChanged;
    // The weather parts that changed (null: no weather change).
    public WeatherFlags weatherFlags;
    // Set when the forecast changed.
    public Object forecast;

    @Override
    public String toString() {
        return "WeatherUpdate(fullUpdate=" + this.fullUpdate + ", all=" + this.all + ", home=" + this.home
                + ", changed=" + this.changed + ", dirty=" + this.dirty + ", forceUpdate=" + this.forceUpdate
                + ", timeChanged=" + this.timeChanged + ", weatherFlags=" + this.weatherFlags + ", forecast=" + this.forecast + ")";
    }
}
