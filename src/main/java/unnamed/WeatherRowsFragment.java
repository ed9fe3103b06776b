/*
 * Shows a TV settings list with two rows, current weather (id 1) and weather forecast (id 2), each
 * described by the name of its weather source. Clicking a row opens the provider screen for id 1
 * or the forecast picker for id 2. Between onStart and onStop it refreshes the descriptions and
 * listens on weatherChangeSignal, and both the subscribe and unsubscribe are gated by shouldLoad.
 */
package unnamed;

import java.util.ArrayList;

import yo.app.R;

public class WeatherRowsFragment extends ListFragmentBase {
    public final WorkerEventHandler listener = new WorkerEventHandler(this, 3);

    @Override
    public final boolean hasPendingChanges() {
        // Always false, since the rows hold no editable values.
        return false;
    }

    @Override
    public final MultiPanelController createHeader() {
        String title = LocaleManager.translate("Weather");
        String text = getString(R.string.app_name);
        return new MultiPanelController(title, null, text, androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_settings_white_48dp), 6);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When shouldLoad is false, the descriptions aren't refreshed and no listener is added.
        if (!shouldLoad()) {
            return;
        }
        updateForecastDescriptions();
        WeatherRequestCache.weatherChangeSignal.add(this.listener);
    }

    @Override
    public final void onStop() {
        // super.onStop runs on both paths, after the listener is removed when loading is on.
        if (!shouldLoad()) {
            super.onStop();
            return;
        }
        WeatherRequestCache.weatherChangeSignal.remove(this.listener);
        super.onStop();
    }

    @Override
    public final void onItemClicked(ItemState itemState) {
        // The row id is cut to an int: 1 opens WeatherProviderFragment, 2 opens
        // WeatherForecastPicker, and other ids do nothing.
        int id = (int) itemState.id;
        if (id != 1) {
            if (id != 2) {
                return;
            }
            androidx.leanback.app.GuidedStepSupportFragment.add(getParentFragmentManager(), new WeatherForecastPicker());
            return;
        }
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        androidx.leanback.app.GuidedStepSupportFragment.add(getParentFragmentManager(), new WeatherProviderFragment());
    }

    @Override
    public final void fillItems(ArrayList items) {
        getActivity();
        String currentWeather = LocaleManager.translate("Current weather");
        ItemState item = new ItemState();
        item.id = -1L;
        new ArrayList<>();
        // The -1 set just above is replaced here, so the row's id is 1.
        item.id = 1L;
        item.title = currentWeather;
        int i = 0;
        item.editTitle = null;
        item.description = "";
        item.icon = null;
        item.editDescription = null;
        item.inputType = 524289;
        item.descriptionInputType = 524289;
        item.editInputType = 1;
        item.descriptionEditInputType = 1;
        item.actionFlags = 112;
        item.checkSetId = i;
        items.add(item);

        getActivity();
        String forecastWeather = LocaleManager.translate("Weather forecast");
        ItemState item2 = new ItemState();
        item2.id = -1L;
        new ArrayList<>();
        // Id 2 marks this row as the forecast row for clicks and description updates.
        item2.id = 2L;
        item2.title = forecastWeather;
        int i2 = 0;
        item2.editTitle = null;
        item2.description = "";
        item2.icon = null;
        item2.editDescription = null;
        item2.inputType = 524289;
        item2.descriptionInputType = 524289;
        item2.editInputType = 1;
        item2.descriptionEditInputType = 1;
        item2.actionFlags = 112;
        item2.checkSetId = i2;
        items.add(item2);
    }
    
    /**
     * Row 1 resolves the "current" source and row 2 the "forecast" source, falling back to a
     * default source. Each description becomes the mapped name of that source, and rows with other
     * ids are skipped.
     */
    public final void updateForecastDescriptions() {
        int i = 0;
        for (ArrayList<ItemState> items = this.actions; i < items.size(); i++) {
            ItemState item = items.get(i);
            String sourceId;
            long id = item.id;
            if (id == 1) {
                sourceId = WeatherRequestCache.resolveSourceOrDefault("current");
            } else if (id != 2) {
                continue;
            } else {
                sourceId = WeatherRequestCache.resolveSourceOrDefault("forecast");
            }
            String newDescription = WeatherRequestCache.getMappedSource(sourceId);
            item.description = newDescription;
        }
    }
}
