/*
 * Settings step that lists forecast providers as checkable rows. populateList builds one row per
 * provider, checks the row matching the stored forecast source, and records that source as both
 * selected and pending. onItemChosen changes only the pending choice. onStop writes the pending
 * choice back and saves the location when shouldSave allows it and the pending string is not the
 * same reference as the selected one.
 */
package unnamed;

import java.util.ArrayList;

import yo.app.R;

public class WeatherForecastPicker extends SettingsStepFragment {
    public MultiPanelController loader;
    public ArrayList forecastItems;
    public String pendingForecast;
    public String selectedForecast;

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final MultiPanelController createHeaderItem() {
        String translate = LocaleManager.translate("Weather forecast");
        return new MultiPanelController(translate, null, getString(R.string.app_name), androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_settings_white_48dp), 6);
    }

    @Override
    public final void populateList(ArrayList arrayList) {
        MultiPanelController multiPanelController = new MultiPanelController(25);
        this.loader = multiPanelController;
        multiPanelController.updateLocationFromSettings();
        // Which providers appear depends on whether the current location supports NWS. The list is
        // kept in forecastItems so that row ids map back to it.
        ArrayList sources = AndroidUtils.buildProviderList(((LocationInfo) this.loader.second).supportsNws());
        String sourceForRequest = WeatherRequestCache.getSourceForRequest("forecast");
        // A missing stored source counts as "default", so the default provider's row gets checked.
        if (sourceForRequest == null) {
            sourceForRequest = "default";
        }
        int size = sources.size();
        for (int i = 0; i < size; i++) {
            TextHolder holder = (TextHolder) sources.get(i);
            String str = holder.title;
            if (str == null) {
                str = "";
            } else {
                str.toString();
            }
            getActivity();
            ItemState itemState = new ItemState();
            itemState.id = -1L;
            new ArrayList();
            // The row id is the list index, which onItemChosen uses to look the provider up in
            // forecastItems.
            itemState.id = i;
            itemState.title = holder.hint;
            itemState.editTitle = null;
            itemState.description = str;
            itemState.editDescription = null;
            itemState.icon = null;
            itemState.inputType = 524289;
            itemState.descriptionInputType = 524289;
            itemState.editInputType = 1;
            itemState.descriptionEditInputType = 1;
            itemState.actionFlags = 112;
            itemState.checkSetId = 1;
            // description holds the provider id compared with the stored source; the row shows
            // hint as its title and the holder's title text as its description.
            if (holder.description.equals(sourceForRequest)) {
                this.selectedForecast = sourceForRequest;
                this.pendingForecast = sourceForRequest;
                itemState.setChecked(true);
            }
            arrayList.add(itemState);
        }
        this.forecastItems = sources;
    }

    @Override
    public final void onItemChosen(ItemState itemState) {
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        String str = ((TextHolder) this.forecastItems.get((int) itemState.id)).description;
        // Both "default" and the empty string become null, meaning the default source.
        this.pendingForecast = "default".equals(str) ? null : "".equals(str) ? null : str;
    }

    @Override
    public final void onStop() {
        if (shouldSave()) {
            String str = this.selectedForecast;
            // The strings are compared by reference, not with equals. A null pending choice is
            // stored as "default".
            if (str != this.pendingForecast) {
                WeatherRequestCache.setSourceId("forecast", this.pendingForecast == null ? "default" : this.pendingForecast);
                this.loader.saveLocation();
            }
        }
        super.onStop();
    }
}
