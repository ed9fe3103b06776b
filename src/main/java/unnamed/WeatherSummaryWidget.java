/*
 * View model that lists two settings rows, current weather and forecast, each showing the name of
 * its data source. The constructor asks cache to update its location from settings, and the
 * location is then read from cache.second. refreshItems rebuilds both rows and publishes them
 * through itemList, and onDispose releases the two observable values.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.model.ui.StationsInfoSummaryUtil;

public final class WeatherSummaryWidget extends ViewModelBase {
    public SettingsCallback presenter;
    public final ObservableValue2 itemList = new ObservableValue2(java.util.Collections.emptyList());
    public final ObservableValue2 appName = new ObservableValue2("YoWindow");
    public final MultiPanelController cache = new MultiPanelController(25);

    public WeatherSummaryWidget() {
        this.cache.updateLocationFromSettings();
    }

    /**
     * Throws when cache.second holds no LocationInfo, so refreshItems fails the same way until a
     * location is known.
     */
    public final LocationInfo getModel() {
        LocationInfo locationInfo = (LocationInfo) this.cache.second;
        if (locationInfo != null) {
            return locationInfo;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public final void refreshItems() {
        ArrayList arrayList = new ArrayList();
        PropertyViewState propertyViewState = new PropertyViewState(0, LocaleManager.translate("Current weather"));
        LocationInfo model = getModel();
        model.assertThread();
        ObservationStation observationStation = model.station;
        String str = "";
        String sourceId;
        // Without an observation station, the current row shows the provider name for "current".
        // It falls back to the default provider id when none is set, and to an empty string when
        // no name is found. With a station it shows the station summary instead.
        if (observationStation == null) {
            String currentProviderId = getModel().getProviderId("current");
            sourceId = WeatherRequestCache.getProviderName("current", currentProviderId == null ? WeatherRequestCache.getDefaultProviderId("current") : currentProviderId);
            if (sourceId == null) {
                sourceId = "";
            }
        } else {
            sourceId = StationsInfoSummaryUtil.INSTANCE.buildStationSummary(observationStation);
        }
        propertyViewState.extra = sourceId;
        arrayList.add(propertyViewState);
        PropertyViewState propertyViewState2 = new PropertyViewState(1, LocaleManager.translate("Weather forecast"));
        // The forecast row reads cache.second directly and tolerates null by falling back to the
        // default forecast provider. It shows that provider's name, or "" when there is none.
        LocationInfo locationInfo = (LocationInfo) this.cache.second;
        String resolveOrDefault = locationInfo == null ? null : locationInfo.getProviderId("forecast");
        String forecastSource = WeatherRequestCache.getProviderName("forecast", resolveOrDefault == null ? WeatherRequestCache.getDefaultProviderId("forecast") : resolveOrDefault);
        if (forecastSource != null) {
            str = forecastSource;
        }
        propertyViewState2.extra = str;
        arrayList.add(propertyViewState2);
        // The rows, ordered 0 then 1, are published as a new list on every refresh.
        this.itemList.setValue(arrayList);
    }

    @Override
    public final void onDispose() {
        this.itemList.dispose();
        this.appName.dispose();
    }
}
