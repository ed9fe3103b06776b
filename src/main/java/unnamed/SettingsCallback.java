/*
 * A callback for the location weather settings screen; its mode, fixed at construction, decides
 * how the argument is handled. Mode 0 sets the screen title. Mode 1 rebuilds the option list in
 * the root ListView. Any other mode opens a settings screen for a TypeDescriptor2 and waits for
 * its result.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import yo.ui.settings.LocationWeatherSettingsActivity;

public final class SettingsCallback implements ScopeInitializer {
    public final int mode;
    public final LocationWeatherSettingsActivity activity;

    public SettingsCallback(LocationWeatherSettingsActivity locationWeatherSettingsActivity, int i) {
        this.mode = i;
        this.activity = locationWeatherSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        LocationWeatherSettingsActivity locationWeatherSettingsActivity = this.activity;
        switch (i) {
            case 0:
                String title = (String) obj;
                int i2 = LocationWeatherSettingsActivity.DEFAULT_ID;
                locationWeatherSettingsActivity.setTitle(title);
                return unitValue;
            case 1:
                List<PropertyViewState> list = (List) obj;
                int i3 = LocationWeatherSettingsActivity.DEFAULT_ID;
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeHint(list, 10));
                for (PropertyViewState viewState : list) {
                    ChoiceItem2 choiceItem2 = new ChoiceItem2(String.valueOf(viewState.id), String.valueOf(viewState.label), null);
                    // Row id 0 shows the station summary when the view model's location has a
                    // station. Otherwise, like every other row, it shows the row's own extra text.
                    if (viewState.id == 0) {
                        WeatherSummaryWidget weatherSummaryWidget = locationWeatherSettingsActivity.viewModel;
                        // A missing viewModel throws through throwUninitialized.
                        if (weatherSummaryWidget == null) {
                            AppUtilsKt.throwUninitialized("viewModel");
                            throw null;
                        }
                        LocationInfo model = weatherSummaryWidget.getModel();
                        model.assertThread();
                        if (model.station != null) {
                            WeatherSummaryWidget weatherSummaryWidget2 = locationWeatherSettingsActivity.viewModel;
                            if (weatherSummaryWidget2 == null) {
                                AppUtilsKt.throwUninitialized("viewModel");
                                throw null;
                            }
                            LocationInfo model2 = weatherSummaryWidget2.getModel();
                            model2.assertThread();
                            ObservationStation station = model2.station;
                            if (station == null) {
                                ThrowHelpers.throwIllegalState("Required value was null.");
                                return null;
                            }
                            choiceItem2.summary = yo.lib.mp.model.ui.StationsInfoSummaryUtil.INSTANCE.buildStationSummary(station);
                        } else {
                            choiceItem2.summary = viewState.extra;
                        }
                    } else {
                        choiceItem2.summary = viewState.extra;
                    }
                    arrayList.add(choiceItem2);
                }
                // The adapter is stored on the activity and set on the root view, which must be a
                // ListView or the cast fails. Item clicks go to the activity's launcherCallback.
                locationWeatherSettingsActivity.settingsHelper = new ChoiceListAdapter((Context) locationWeatherSettingsActivity, arrayList);
                View viewFindViewById = locationWeatherSettingsActivity.findViewById(R.id.root);
                ListView listView = (ListView) viewFindViewById;
                ChoiceListAdapter choiceListAdapter = locationWeatherSettingsActivity.settingsHelper;
                if (choiceListAdapter == null) {
                    AppUtilsKt.throwUninitialized("adapter");
                    throw null;
                }
                listView.setAdapter(choiceListAdapter);
                View viewFindViewById2 = locationWeatherSettingsActivity.findViewById(R.id.root);
                ((ListView) viewFindViewById2).setOnItemClickListener(locationWeatherSettingsActivity.launcherCallback);
                return unitValue;
            default:
                TypeDescriptor2 it = (TypeDescriptor2) obj;
                int i4 = LocationWeatherSettingsActivity.DEFAULT_ID;
                // flags both picks the target and serves as the request code. Value 1 opens
                // current weather settings, with the PreferenceStore values as extras if present.
                // Value 2 builds the intent with SettingsIntents.create. Anything else throws
                // "Unexpected code" followed by the value.
                int i5 = it.flags;
                Intent intent;
                if (i5 != 1) {
                    if (i5 != 2) {
                        ThrowHelpers.throwIllegalArgument(StringHelpers.concatInt(i5, "Unexpected code "));
                        return null;
                    }
                    intent = SettingsIntents.create(it.type);
                } else {
                    PreferenceStore args = it.type;
                    intent = new Intent("yo.lib.mp.ui.ACTION_CURRENT_WEATHER_SETTINGS");
                    if (args != null) {
                        intent.putExtras(BundleUtils.toBundle(args.values));
                    }
                }
                // The result comes back with request code 1 or 2, matching flags.
                locationWeatherSettingsActivity.startActivityForResult(intent, it.flags);
                return unitValue;
        }
    }
}
