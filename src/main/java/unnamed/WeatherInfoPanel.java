/*
 * View model for a weather settings panel: each ObservableValue2 holds the view state of one row
 * (current source, forecast source, water, UV, rain, summary, wind), and refresh rebuilds them.
 * Sources come from two places: the global WeatherRequestCache entries for "current" and
 * "forecast", and the provider ids of the LocationInfo held in holder.second. The current and
 * summary rows read that location through getLocation, which fails through
 * Checks.throwIllegalState when it is absent, so a location must be set before refresh. Row ids
 * are 0 current, 1 forecast, 2 water, 3 UV, 4 rain and 5 summary.
 */
package unnamed;

import yo.lib.mp.model.ui.StationsInfoSummaryUtil;

public final class WeatherInfoPanel extends ViewModelBase {
    public DialogAction currentProvider;
    public DialogAction forecastProvider;
    public final ObservableValue2 currentItem;
    public final ObservableValue2 forecastItem;
    public final ObservableValue2 windItem;
    public final ObservableValue2 waterItem;
    public final ObservableValue2 uvItem;
    public final ObservableValue2 rainItem;
    public final ObservableValue2 summaryItem;
    public final Signal visibleChange;
    public final MultiPanelController holder;

    public WeatherInfoPanel() {
        this.currentItem = new ObservableValue2(new PropertyViewState());
        this.forecastItem = new ObservableValue2(new PropertyViewState());
        this.windItem = new ObservableValue2(new ViewStateBase(false));
        this.waterItem = new ObservableValue2(new SwitchState(false));
        this.uvItem = new ObservableValue2(new SwitchState(false));
        this.rainItem = new ObservableValue2(new SwitchState(false));
        this.summaryItem = new ObservableValue2(new PropertyViewState());
        this.visibleChange = new Signal(false);
        this.holder = new MultiPanelController(25);
    }

    /**
     * True only for the two ids compared here; null gives false.
     */
    public static boolean isForecaSource(String source) {
        if (!"foreca".equals(source) && !"foreca-nowcasting".equals(source)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * With clear, the holder's "current" and "forecast" preferences are dropped first; the global
     * sources are then set to fixed ids before the rows are rebuilt, detail switches first and
     * summary last.
     */
    public final void refresh(boolean clear) {
        if (clear) {
            MultiPanelController holder = this.holder;
            holder.clearPreference("current");
            holder.clearPreference("forecast");
        }

        WeatherRequestCache.setSourceId("current", "foreca-nowcasting");
        WeatherRequestCache.setSourceId("forecast", "foreca");
        this.updateDetailItems();
        this.updateCurrentItem();
        this.updateForecastItem();
        this.updateSummaryItem();
    }

    public final LocationInfo getLocation() {
        LocationInfo holder = (LocationInfo) this.holder.second;
        if (holder == null) {
            Checks.throwIllegalState("Required value was null.");
        }

        return holder;
    }

    /**
     * Extra text is the station summary when the location has a station, otherwise the mapped
     * label of the global current source, an empty string when that source has no label, or the
     * translated "Default" when no source is set.
     */
    public final void updateCurrentItem() {
        PropertyViewState item = new PropertyViewState(0, LocaleManager.translate("Current weather"));
        String mapped = WeatherRequestCache.getSourceForRequest("current");
        LocationInfo info = getLocation();
        info.assertThread();
        String suffix;
        if (info.station != null) {
            suffix = StationsInfoSummaryUtil.INSTANCE.buildStationSummary(info.station);
        } else {
            if (mapped != null) {
                mapped = WeatherRequestCache.getMappedSource(mapped);
                if (mapped == null) {
                    mapped = "";
                }
            } else {
                mapped = LocaleManager.translate("Default");
            }

            suffix = mapped;
        }

        item.extra = suffix;
        this.currentItem.setValue(item);
    }

    /**
     * Unlike the current row, a source with no mapped label shows "Default" here instead of an
     * empty string.
     */
    public final void updateForecastItem() {
        String forecastProvider = WeatherRequestCache.getSourceForRequest("forecast");
        String value = LocaleManager.translate("Default");
        if (forecastProvider != null) {
            value = WeatherRequestCache.getMappedSource(forecastProvider);
            if (value == null) {
                value = LocaleManager.translate("Default");
            }
        }

        PropertyViewState forecastItem = new PropertyViewState(1, LocaleManager.translate("Weather forecast"));
        forecastItem.extra = value;
        this.forecastItem.setValue(forecastItem);
    }

    /**
     * Extra reads "<current> / <forecast>" built from the location's own provider ids, e.g. no
     * current provider and a forecast provider labelled "Y" give "Default / Y"; only when the
     * location has neither provider nor a station is it just "Default". The title tolerates a
     * missing location, but the getLocation calls still require one.
     */
    public final void updateSummaryItem() {
        LocationInfo location = (LocationInfo) this.holder.second;
        PropertyViewState item = new PropertyViewState(5, location != null ? location.getName() : null);
        StringBuilder builder = new StringBuilder();
        String currentMapped = this.getLocation().getProviderId("current");
        String forecastMapped = this.getLocation().getProviderId("forecast");
        if (currentMapped == null && forecastMapped == null) {
            LocationInfo info = this.getLocation();
            info.assertThread();
            if (info.station == null) {
                builder.append(LocaleManager.translate("Default"));
                item.extra = builder.toString();
                this.summaryItem.setValue(item);
                return;
            }
        }

        StringBuilder inner = new StringBuilder();
        String currentSource = this.getLocation().getProviderId("current");
        LocationInfo info = this.getLocation();
        info.assertThread();
        String mapped = "";
        String suffix;
        // The current half prefers the station summary; otherwise a null provider shows "Default"
        // and one without a label an empty string, and the forecast half follows the same rule.
        if (info.station != null) {
            suffix = StationsInfoSummaryUtil.INSTANCE.buildStationSummary(info.station);
            inner.append(suffix);
        } else {
            if (currentSource == null) {
                mapped = LocaleManager.translate("Default");
            } else {
                mapped = WeatherRequestCache.getMappedSource(currentSource);
                if (mapped == null) {
                    mapped = "";
                }
            }

            inner.append(mapped);
        }

        builder.append(inner.toString());
        builder.append(" / ");
        if (forecastMapped == null) {
            suffix = LocaleManager.translate("Default");
        } else {
            String forecastLabel = WeatherRequestCache.getMappedSource(forecastMapped);
            suffix = forecastLabel != null ? forecastLabel : "";
        }

        builder.append(suffix);
        item.extra = builder.toString();
        this.summaryItem.setValue(item);
    }

    /**
     * Water and UV switches are checked and locked (isEnabled false) only when both global sources
     * pass isForecaSource and the location sets no provider that fails it; otherwise they are
     * unchecked and editable.
     */
    public final void updateDetailItems() {
        boolean forecaForecast = isForecaSource(WeatherRequestCache.getSourceForRequest("forecast"));
        boolean forecaCurrent = false;
        if (forecaForecast && isForecaSource(WeatherRequestCache.getSourceForRequest("current"))) {
            forecaCurrent = true;
        }

        String sourceForCurrent = null;
        LocationInfo location = (LocationInfo) this.holder.second;
        if (location != null) {
            sourceForCurrent = location.getProviderId("current");
        }

        String sourceForForecast = null;
        location = (LocationInfo) this.holder.second;
        if (location != null) {
            sourceForForecast = location.getProviderId("forecast");
        }

        // Null provider ids and a missing location count as passing, e.g. a location whose current
        // provider fails isForecaSource makes this false even when both global sources pass.
        boolean forecaOnly = sourceForCurrent != null && !isForecaSource(sourceForCurrent) || sourceForForecast != null && !isForecaSource(sourceForForecast) ? false : true;
        boolean waterUvEnabled = forecaCurrent && forecaOnly;

        SwitchState state = new SwitchState(true);
        state.id = 2;
        state.title = LocaleManager.translate("Water temperature");
        state.isChecked = waterUvEnabled;
        state.isEnabled = !waterUvEnabled;
        this.waterItem.setValue(state);
        state = new SwitchState(true);
        state.id = 3;
        state.title = LocaleManager.translate("UV index");
        state.isChecked = waterUvEnabled;
        state.isEnabled = !waterUvEnabled;
        this.uvItem.setValue(state);
        state = new SwitchState(true);
        state.id = 4;
        state.title = LocaleManager.translate("Rain chance");
        // The rain switch is looser: it is checked and locked when either the resolved global
        // forecast source or the location's forecast provider is one of the two accepted ids.
        String resolvedForecast = WeatherRequestCache.resolveSourceOrDefault("forecast");
        boolean rainEnabled = false;
        String holderForecast = null;
        if ("foreca".equals(resolvedForecast) || "foreca-nowcasting".equals(resolvedForecast)) {
            rainEnabled = true;
        }

        LocationInfo forecastLocation = (LocationInfo) this.holder.second;
        if (forecastLocation != null) {
            holderForecast = forecastLocation.getProviderId("forecast");
        }

        if (holderForecast != null && ("foreca".equals(holderForecast) || "foreca-nowcasting".equals(holderForecast))) {
            rainEnabled = true;
        }

        state.isChecked = rainEnabled;
        state.isEnabled = !rainEnabled;
        this.rainItem.setValue(state);
    }

    /**
     * Disposes all seven row values, clears visibleChange and drops both provider actions.
     */
    @Override
    public final void onDispose() {
        this.waterItem.dispose();
        this.uvItem.dispose();
        this.rainItem.dispose();
        this.currentItem.dispose();
        this.forecastItem.dispose();
        this.windItem.dispose();
        this.visibleChange.clear();
        this.currentProvider = null;
        this.forecastProvider = null;
        this.summaryItem.dispose();
    }
}
