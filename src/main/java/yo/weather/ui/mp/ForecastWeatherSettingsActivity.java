/*
 * Hosts the screen for picking the weather forecast provider, either app-wide or for a location
 * named in the launch extras. onActivityReady gets the shared view model and sets its title and
 * providerId, taken from that location or from the app-wide forecast source. It then fills a list
 * adapter with a copy of the view model's items. The title value is observed through dataObserver
 * from setup until onBeforeDestroy. onBackPressed applies a changed selection: directly in
 * location mode, or after a Yes/No dialog when the current location has its own forecast provider.
 */
package yo.weather.ui.mp;

import unnamed.Assert;

import yo.app.R;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.ClassRefs;
import unnamed.ContinuationDispatcher;
import unnamed.ForecastSettingsClickListener;
import unnamed.DispatchingClickListener;
import unnamed.ForecastSettingsCallback;
import unnamed.ForecastWeatherSettingsViewModel;
import unnamed.KClassRef;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.MixedListAdapter;
import unnamed.MultiPanelController;
import unnamed.ObservableValue2;
import unnamed.PreferenceStore;
import unnamed.ThrowHelpers;
import unnamed.WeatherRequestCache;

import yo.lib.mp.model.YoModel;

public final class ForecastWeatherSettingsActivity extends BaseActivity {
    public static final int FLAGS;
    /**
     * Held in a field so that onBeforeDestroy removes the same observer instance that
     * onActivityReady adds to the view model's title.
     */
    public final ForecastSettingsCallback dataObserver = new ForecastSettingsCallback(this, 0);
    public ForecastWeatherSettingsViewModel viewModel;
    public RecyclerView recyclerView;

    static {
        FLAGS = 0;
    }

    public ForecastWeatherSettingsActivity() {
        super(YoModel.buildAsyncAccess());
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        setContentView(2131558534);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 9));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef kClass = ClassRefs.getOrCreateKotlinClass(ForecastWeatherSettingsViewModel.class);
        String str = kClass.getQualifiedName();
        if (str != null) {
            // Uses the same key form as ViewModelProvider's class-only get, so an instance already
            // in this store is reused; a null qualified name ends in the illegal-argument branch
            // at the bottom.
            ForecastWeatherSettingsViewModel viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + str, ForecastWeatherSettingsViewModel.class);
            this.viewModel = viewModel;

            viewModel.onForecastSelected = new ForecastSettingsCallback(this, 1);
            viewModel.onFinished = new ContinuationDispatcher(this, 21);
            viewModel.title.addListener(this.dataObserver);

            ForecastWeatherSettingsViewModel viewModel1 = this.viewModel;
            Bundle extras = getIntent().getExtras();
            PreferenceStore args;
            // Launch extras are copied into a PreferenceStore; with no extras args stays null and
            // the app-wide branch below runs.
            if (extras != null) {
                LinkedHashMap extrasMap = BundleUtils.toMap(extras);
                args = new PreferenceStore();
                args.values.putAll(extrasMap);
            } else {
                args = null;
            }

            ObservableValue2 logTager = viewModel1.title;
            MultiPanelController settingsStore = viewModel1.settingsStore;
            // Location mode loads the location and appends its name to the title, as in "Weather
            // forecast - <name>". providerId becomes the location's own forecast provider, or
            // "default", and forLocation is set. An id that resolves to no location aborts through
            // throwIllegalState.
            if (args != null && args.values.containsKey("extra_location_id")) {
                String locationId = args.getString("extra_location_id");
                if (locationId != null) {
                    settingsStore.updateLocation(locationId);
                    String heading = LocaleManager.translate("Weather forecast");
                    LocationInfo location = (LocationInfo) settingsStore.second;
                    if (location != null) {
                        heading = heading + " - " + location.getName();
                        logTager.setValue(heading);
                        LocationInfo currentLocation = (LocationInfo) settingsStore.second;
                        String providerId;
                        if (currentLocation != null) {
                            providerId = currentLocation.getProviderId("forecast");
                        } else {
                            providerId = null;
                        }

                        if (providerId == null) {
                            providerId = "default";
                        }

                        viewModel1.providerId = providerId;
                        viewModel1.forLocation = true;
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                }
            } else {
                // App-wide mode takes the location from settings and uses a plain title.
                // providerId is the app-wide forecast source, or "default" when none is set, and
                // forLocation is left unchanged.
                settingsStore.updateLocationFromSettings();
                logTager.setValue(LocaleManager.translate("Weather forecast"));
                String source = WeatherRequestCache.getSourceForRequest("forecast");
                String providerId;
                if (source == null) {
                    providerId = "default";
                } else {
                    providerId = source;
                }

                viewModel1.providerId = providerId;
            }

            View listView = this.findViewById(R.id.list);
            // Calling getClass() on the result works as a null check, so a missing list view
            // throws a NullPointerException here.
            listView.getClass();
            this.recyclerView = (RecyclerView) listView;
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.setLayoutManager(new LinearLayoutManager(this, 1, false));
                MixedListAdapter adapter = new MixedListAdapter();
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                    ForecastWeatherSettingsViewModel currentViewModel = this.viewModel;
                    if (currentViewModel != null) {
                        // The adapter receives a one-time copy of the view model's current items;
                        // a null items value throws at getClass().
                        List providerItems = (List) currentViewModel.items.getValue();
                        providerItems.getClass();
                        adapter.items.addAll((Collection) providerItems);
                        adapter.notifyDataSetChanged();
                        adapter.onBound = new ForecastSettingsCallback(this, 2);
                        View content = this.findViewById(16908290);
                        content.getClass();
                        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, new Assert(6));
                    } else {
                        AppUtilsKt.throwUninitialized("viewModel");
                    }
                } else {
                    AppUtilsKt.throwUninitialized("recyclerView");
                }
            } else {
                AppUtilsKt.throwUninitialized("recyclerView");
            }
        } else {
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onBeforeDestroy() {
        ForecastWeatherSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Removing the observer stops the view model, which can outlive this activity, from
            // calling into it after destruction.
            viewModel.title.removeListener(this.dataObserver);
        } else {
            AppUtilsKt.throwUninitialized("viewModel");
        }
    }

    @Override
    public final void onBackPressed() {
        ForecastWeatherSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MultiPanelController settings = viewModel.settingsStore;
            MpLoggerKt.p("applyChanges(), selectionChanged=" + viewModel.selectionChanged);
            LocationInfo location;
            // Nothing is applied unless selectionChanged is set; otherwise the press simply closes
            // the screen.
            if (viewModel.selectionChanged) {
                // Location mode hands providerId to the settings store's location, runs onFinished
                // if it is set, then closes.
                if (viewModel.forLocation) {
                    settings.onForecastProviderSelected(viewModel.providerId);
                    ContinuationDispatcher onFinished = viewModel.onFinished;
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                } else {
                    location = (LocationInfo) settings.second;
                    // The location's own forecast provider decides whether confirmation is needed;
                    // when there is none, applyChanges(false) applies the selection and the screen
                    // closes.
                    String forecastProviderId = null;
                    if (location != null) {
                        forecastProviderId = location.getProviderId("forecast");
                    }

                    // The location has its own forecast provider, so ask before applying the selection
                    if (forecastProviderId != null) {
                        // For the dialog text, a null providerId falls back to the default
                        // forecast source, the id is mapped to a display name, and a null mapping
                        // shows as an empty string.
                        String id = viewModel.providerId;
                        if (id == null) {
                            id = WeatherRequestCache.getDefaultSource("forecast");
                        }

                        String provider = WeatherRequestCache.getMappedSource(id);
                        String providerName = provider != null ? provider : "";
                        location = (LocationInfo) settings.second;
                        String displayName = location != null ? location.getName() : null;

                        String message = LocaleManager.format("Do you want to use \"{0}\" for \"{1}\"?", providerName, displayName);
                        ForecastSettingsCallback onForecastSelected = viewModel.onForecastSelected;
                        // The dialog uses the activity held by the callback as its context, with
                        // Yes and No each getting a ForecastSettingsClickListener on it, told
                        // apart by 0 and 1.
                        if (onForecastSelected != null) {
                            ForecastWeatherSettingsActivity where = onForecastSelected.activity;
                            new AlertDialog.Builder(where)
                                    .setMessage(message)
                                    .setPositiveButton(
                                            LocaleManager.translate("Yes"),
                                            new ForecastSettingsClickListener(where, 0)
                                    )
                                    .setNegativeButton(
                                            LocaleManager.translate("No"),
                                            new ForecastSettingsClickListener(where, 1)
                                    )
                                    .create()
                                    .show();
                        }

                        // super.onBackPressed is skipped here, even if no dialog was built, so
                        // what happens next is left to the dialog's buttons.
                        return;
                    }

                    viewModel.applyChanges(false);
                }
            }

            // Reached when the selection was unchanged, applied in location mode, or applied
            // without confirmation.
            super.onBackPressed();
        } else {
            AppUtilsKt.throwUninitialized("viewModel");
        }
    }
}
