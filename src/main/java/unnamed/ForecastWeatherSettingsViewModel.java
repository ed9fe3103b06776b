package unnamed;

/**
 * The forecast provider screen's model: the location (or the global setting) it edits, the
 * provider chosen, and the provider rows (built on first use by ContinuationDispatcher kind 22,
 * with the chosen one selected).
 */
public final class ForecastWeatherSettingsViewModel extends ViewModelBase {
    public ForecastSettingsCallback onForecastSelected;
    public ContinuationDispatcher onFinished;
    public final ObservableValue2 title = new ObservableValue2("");
    public final MultiPanelController settingsStore = new MultiPanelController(25);
    public final Lazy items = new Lazy(new ContinuationDispatcher(this, 22));
    public String providerId;
    public boolean forLocation;
    public boolean selectionChanged;

    /**
     * Makes the chosen provider the global forecast source; clearing first drops the location's own
     * "forecast" choice so the global one is in effect there too.
     */
    public final void applyChanges(boolean clearLocationProvider) {
        if (clearLocationProvider) {
            this.settingsStore.clearPreference("forecast");
        }
        WeatherRequestCache.setSourceId("forecast", this.providerId);
    }

    @Override
    public final void onDispose() {
        this.title.clear();
        this.onForecastSelected = null;
        this.onFinished = null;
    }
}
