/*
 * Hosts the screen for choosing where current weather comes from, either app-wide or for one
 * location named in the launch extras. onActivityReady gets the shared view model and binds its
 * callbacks and the list adapter's callbacks to this activity. It then fills the view model: it
 * resolves the location, builds a provider list controller, and starts one forced, parallel
 * weather load per provider. It also builds a station list controller, whose load starts unless
 * the extras forbid it. refreshItems rebuilds the adapter rows from the view model's state, and
 * onBackPressed decides whether leaving applies the choice, prompts first, or just closes.
 */
package yo.weather.ui.mp;

import unnamed.Threads;

import unnamed.Assert;

import yo.app.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.ClassRefs;
import unnamed.ClickActionListener3;
import unnamed.ClickableHeaderItem;
import unnamed.CompositeTask;
import unnamed.CurrentWeatherSettingsViewModel;
import unnamed.DispatchLambda;
import unnamed.DispatchingClickListener;
import unnamed.ErrorEvent;
import unnamed.Signal;
import unnamed.GeoPoint;
import unnamed.ItemMoveCallback;
import unnamed.ItemTypes;
import unnamed.KClassRef;
import unnamed.Lazy;
import unnamed.LazyValue;
import unnamed.ListUtils;
import unnamed.LoadState;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.MixedListAdapter;
import unnamed.MultiPanelController;
import unnamed.ObservableValue2;
import unnamed.PreferenceStore;
import unnamed.SelectableItem;
import unnamed.Signal;
import unnamed.StationItem;
import unnamed.SunPositionCalculator;
import unnamed.ThrowHelpers;
import unnamed.Clock2;
import unnamed.WeatherCacheEntry;
import unnamed.WeatherLoadTask;
import unnamed.WeatherProviderListController;
import unnamed.WeatherRequest;
import unnamed.WeatherRequestCache;
import unnamed.WeatherSettingsAction;
import unnamed.WeatherTaskFinishHandler;

import yo.lib.mp.model.YoModel;
import unnamed.Checks;

public final class CurrentWeatherSettingsActivity extends BaseActivity {
    public static final int FLAGS;
    /**
     * Held in a field so that onBeforeDestroy can detach the same listener instance that
     * onActivityReady attaches to the view model's title value.
     */
    public final ClickActionListener3 loadingObserver = new ClickActionListener3(this, 0);
    public CurrentWeatherSettingsViewModel viewModel;
    /**
     * Snapshot of the unlimited-license state taken during setup; onStart compares it with the
     * live state to notice a change.
     */
    public boolean hasUnlimitedLicense;

    static {
        FLAGS = 0;
    }

    public CurrentWeatherSettingsActivity() {
        super(YoModel.buildAsyncAccess());
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        setContentView(2131558490);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 7));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        hasUnlimitedLicense = YoModel.INSTANCE.getLicenseManager().isUnlimited();

        // The key has the same form that ViewModelProvider uses for a class-only get, so an
        // instance already in this ViewModelStore is reused across activity re-creation; the
        // default factory creates one only when none is stored.
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef kClass = ClassRefs.getOrCreateKotlinClass(CurrentWeatherSettingsViewModel.class);
        String str = kClass.getQualifiedName();
        // A class without a qualified name cannot be keyed, so that case falls to the
        // illegal-argument branch at the very end instead of creating a view model.
        if (str != null) {
            viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + str, CurrentWeatherSettingsViewModel.class);
            // Attached here and removed in onBeforeDestroy, because the view model can outlive
            // this activity and would otherwise keep calling into it.
            viewModel.logTag.addListener(loadingObserver);

            viewModel.onStationChanged = new ClickActionListener3(this, 10);
            viewModel.onForecastPrompt = new ClickActionListener3(this, 1);
            viewModel.onProviderPrompt = new ClickActionListener3(this, 2);
            viewModel.onSettingsCleared = new ClickActionListener3(this, 3);
            viewModel.onStationsCleared = new ClickActionListener3(this, 4);
            viewModel.onErrorShown = new ClickActionListener3(this, 5);
            viewModel.listener = new WeatherSettingsAction(this, 0);
            viewModel.onLockedStation = new ClickActionListener3(this, 6);
            viewModel.listener2 = new WeatherSettingsAction(this, 1);

            View listView = findViewById(R.id.list);
            // Calling getClass() on the result works as a null check: a missing list view throws a
            // NullPointerException here rather than at a later use.
            listView.getClass();
            RecyclerView list = (RecyclerView) listView;
            list.setLayoutManager(new LinearLayoutManager(this, 1, false));

            // All adapter callbacks are assigned before the adapter is attached, so they are in
            // place before any row is bound.
            MixedListAdapter adapter = new MixedListAdapter();
            adapter.onBound = new ItemMoveCallback(adapter, this, 0);
            adapter.onItemMoved = new ItemMoveCallback(adapter, this, 1);
            adapter.onItemBound = new ClickActionListener3(this, 7);
            adapter.onItemSwiped = new WeatherSettingsAction(this, 2);
            adapter.onHeaderClick = new ClickActionListener3(this, 8);
            adapter.onFooterClick = new ClickActionListener3(this, 9);

            // The adapter set here is the one getListAdapter later reads back from the
            // RecyclerView and casts.
            View adapterView = findViewById(R.id.list);
            adapterView.getClass();
            ((RecyclerView) adapterView).setAdapter(adapter);

            CurrentWeatherSettingsViewModel viewModel1 = this.viewModel;
            // Launch extras are copied into a PreferenceStore; with no extras args stays null,
            // which the reads below treat as no location id and as station settings allowed.
            Bundle extras = getIntent().getExtras();
            PreferenceStore args;
            if (extras != null) {
                LinkedHashMap extrasMap = BundleUtils.toMap(extras);
                args = new PreferenceStore();
                args.values.putAll(extrasMap);
            } else {
                args = null;
            }

            ObservableValue2 logTag = viewModel1.logTag;
            MultiPanelController settingsStore = viewModel1.settingsStore;
            // Stored on the view model so that the allow_station_settings check further down reads
            // the same launch arguments.
            viewModel1.settingsLogger = args;
            // Without extra_location_id, the app-wide setting is edited: the location comes from
            // settings and the title is plain. With an id, the screen works on that location, sets
            // forecastRequired and appends the location name to the title, as in "Current weather
            // - <name>". An id that resolves to no location aborts through throwIllegalState.
            if ((args != null ? args.getString("extra_location_id") : null) == null) {
                settingsStore.updateLocationFromSettings();
                logTag.setValue(LocaleManager.translate("Current weather"));
            } else {
                viewModel1.forecastRequired = true;
                settingsStore.updateLocation(args.getString("extra_location_id"));
                LocationInfo info = (LocationInfo) settingsStore.second;
                if (info == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }

                logTag.setValue(LocaleManager.translate("Current weather") + " - " + info.getName());
            }

            MultiPanelController settingsStore2 = viewModel1.settingsStore;
            ArrayList items = viewModel1.providerItems;

            // The settings store's third and second slots must both be filled here: the third
            // feeds the provider list controller, and the second decides the provider filter.
            LocationInfo loc = (LocationInfo) settingsStore2.third;
            if (loc == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            LocationInfo locationInfo2 = (LocationInfo) settingsStore2.second;
            if (locationInfo2 == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            // The provider filter starts from the app-wide current-weather source. In per-location
            // mode it is replaced by the location's own current provider, even when that is null.
            // A null result becomes "default", and if the location has a weather station the
            // filter becomes the empty string regardless. Example: per-location mode with no
            // provider of its own and no station gives "default".
            String filteredSource = WeatherRequestCache.getSourceForRequest("current");
            if (viewModel1.forecastRequired) {
                filteredSource = locationInfo2.getProviderId("current");
            }

            if (filteredSource == null) {
                filteredSource = "default";
            }

            locationInfo2.assertThread();
            if (locationInfo2.station != null) {
                filteredSource = "";
            }

            WeatherProviderListController controller = new WeatherProviderListController(loc, filteredSource);
            viewModel1.providerListController = controller;

            Signal dataStore = (Signal) controller.dataStore;
            DispatchLambda providerListener = new DispatchLambda(viewModel1, 0);
            dataStore.connect(providerListener);

            // providerItems is emptied and refilled from the controller's items, so it holds a
            // copy of that list's membership at this moment.
            items.clear();

            WeatherProviderListController providerController = viewModel1.providerListController;
            if (providerController == null) {
                AppUtilsKt.throwUninitialized("providerListController");
                return;
            }

            items.addAll((Collection) providerController.items);

            WeatherProviderListController controller2 = viewModel1.providerListController;
            if (controller2 == null) {
                AppUtilsKt.throwUninitialized("providerListController");
                return;
            }

            MpLoggerKt.p("CurrentWeatherProviderListController", "loadWeatherAsync");
            // Loading may start only once per controller: a non-null itemCallback means a load was
            // already started, and the check aborts.
            if (controller2.itemCallback != null) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }

            // The composite task is stored in itemCallback before any child is added; that
            // assignment is what the check above looks for.
            CompositeTask compositeTask = new CompositeTask();
            controller2.itemCallback = compositeTask;

            // Requests the current weather of every provider in parallel
            for (String provider : (List<String>) controller2.stations) {
                // The location id is resolved again for each provider from the controller's
                // settings; an unresolved id aborts the whole setup, including providers not yet
                // queued.
                String locationId = YoModel.INSTANCE.getLocationManager().resolveId(((LocationInfo) controller2.settings).getId());
                if (locationId == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }

                String providerForRequest = provider;
                // "default" and the empty string both mean no explicit provider, so the request
                // carries null for them. Example: providers ["default", "p"] produce requests with
                // provider null and "p".
                if (AppUtilsKt.equalsNullSafe(provider, "default") || AppUtilsKt.equalsNullSafe(provider, "")) {
                    providerForRequest = null;
                }

                WeatherRequest request = new WeatherRequest(locationId, "current", providerForRequest);
                WeatherCacheEntry data = WeatherRequestCache.getCache().findEntry(request, false);

                // A cached entry that passes isValid(-1L) is shown at once, so the row has data
                // before the forced load below finishes.
                if (data != null && data.isValid(-1L)) {
                    controller2.updateItemWeather(providerForRequest, data);
                }

                // forceUpdate is set only after the cache lookup, so the lookup used the plain
                // request while the queued task loads fresh data regardless of the cache.
                request.forceUpdate = true;
                request.clientItem = "currentProviders";

                WeatherLoadTask task = new WeatherLoadTask(request);
                // Each child task reports its finish to the controller's loadListener.
                task.onFinishSignal.addListener((WeatherTaskFinishHandler) controller2.loadListener);
                MpLoggerKt.d("CurrentWeatherProviderListController", "loadWeatherAsync: provider=" + (String) controller2.progressCallback);
                compositeTask.add(task, true, "parallel");
            }

            // The composite's finish listener is attached after all children are queued and before
            // start, so it is in place before anything runs.
            compositeTask.onFinishSignal.addListener((WeatherTaskFinishHandler) controller2.loadState);
            compositeTask.start();

            // These are the arguments for the station list controller: the location's coordinates,
            // its resolved id, and whether the sun is below the horizon now. Example: a sun
            // elevation of -4.0 stores extraIsNight=true, while 0.0 stores false, because the test
            // is strictly below zero.
            PreferenceStore preferences = new PreferenceStore();
            GeoPoint location = settingsStore2.getCoordinates();
            Double latitude = location.latitude;
            Map values = preferences.values;
            values.put("extraLatitudeId", latitude);
            values.put("extraLongitudeId", location.longitude);

            LocationInfo resolvedLocation = (LocationInfo) settingsStore2.second;
            if (resolvedLocation != null) {
                values.put("extraCityResolvedId", resolvedLocation.getId());
                // The sun calculator is moved to the current time before the position is computed,
                // so extraIsNight reflects the present moment.
                long time = Clock2.getCurrentTime();
                Lazy sunCalculator = (Lazy) settingsStore2.fourth;
                ((SunPositionCalculator) sunCalculator.getValue()).updateTime(time);
                values.put("extraIsNight", ((SunPositionCalculator) sunCalculator.getValue()).computePosition(resolvedLocation.getEarthPosition()).sun.elevation < 0.0);
            }

            WeatherProviderListController listController = new WeatherProviderListController(preferences);
            viewModel1.stationListController = listController;
            listController.itemCallback = new DispatchLambda(viewModel1, 1);

            PreferenceStore launchArgs = viewModel1.settingsLogger;
            // Station loading is skipped only when the launch arguments hold
            // allow_station_settings as false; without launch extras the condition is true, and
            // getBoolean is given true as its fallback.
            if (launchArgs != null ? launchArgs.getBoolean("allow_station_settings", true) : true) {
                WeatherProviderListController stationController = viewModel1.stationListController;
                if (stationController == null) {
                    AppUtilsKt.throwUninitialized("stationListController");
                    return;
                }

                stationController.loadStationsAsync();
            }

            CurrentWeatherSettingsViewModel currentViewModel = this.viewModel;
            WeatherProviderListController stationListController;
            if (currentViewModel != null) {
                stationListController = currentViewModel.stationListController;
                if (stationListController == null) {
                    AppUtilsKt.throwUninitialized("stationListController");
                    return;
                }

                // The progress callback is attached after the station load was started;
                // refreshItems then builds the first row set from the load state the controller
                // holds at that moment.
                stationListController.progressCallback = new WeatherSettingsAction(this, 3);
                this.refreshItems();
                View content = this.findViewById(16908290);
                content.getClass();
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, new Assert(6));
            } else {
                AppUtilsKt.throwUninitialized("viewModel");
            }
        } else {
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onBeforeDestroy() {
        CurrentWeatherSettingsViewModel vm = this.viewModel;
        if (vm != null) {
            // Detaches the title listener so that the longer-lived view model stops calling into
            // this activity, then empties the adapter's rows.
            vm.logTag.removeListener(this.loadingObserver);
            this.getListAdapter().items.clear();
        } else {
            AppUtilsKt.throwUninitialized("viewModel");
        }
    }

    /**
     * The adapter is read back from the RecyclerView on each call instead of being kept in a
     * field. A missing list or adapter throws a NullPointerException at getClass(), and any other
     * adapter type fails the cast.
     */
    public final MixedListAdapter getListAdapter() {
        View listView = this.findViewById(R.id.list);
        listView.getClass();
        RecyclerView.Adapter adapter = ((RecyclerView) listView).getAdapter();
        adapter.getClass();
        return (MixedListAdapter) adapter;
    }

    public final void refreshItems() {
        ListUtils.checkThread();
        CurrentWeatherSettingsViewModel vm = this.viewModel;
        if (vm != null) {
            WeatherProviderListController controller = vm.stationListController;
            if (controller != null) {
                // The station load state is read once, before the rows are cleared, and it selects
                // one of the three layouts below.
                LoadState loadState = (LoadState) controller.loadState;
                ArrayList listItems = this.getListAdapter().items;
                // Rows are rebuilt from scratch on each call: the title, then every provider item,
                // then a station section shaped by the load state.
                listItems.clear();
                vm = this.viewModel;
                if (vm != null) {
                    listItems.add(vm.title);
                    vm = this.viewModel;
                    if (vm != null) {
                        listItems.addAll(vm.providerItems);
                        vm = this.viewModel;
                        if (vm != null) {
                            List stations = vm.getStationItems();
                            // While stations are loading, the station section is a single loading
                            // row and no station items are shown.
                            if (loadState == LoadState.PROGRESS) {
                                listItems.add(new SelectableItem(ItemTypes.TYPE_LOADING));
                            } else if (loadState == LoadState.ERROR) {
                                listItems.addAll(stations);
                                vm = this.viewModel;
                                if (vm != null) {
                                    listItems.add((SelectableItem) vm.stationListObservable.getValue());
                                    listItems.add(new ErrorEvent(LocaleManager.translate("Retry"), LocaleManager.translate("Error")));
                                } else {
                                    AppUtilsKt.throwUninitialized("viewModel");
                                }
                            } else {
                                // In any other state, no stations means only the station-list item
                                // follows; otherwise a header row, the stations and the
                                // station-list item. Example: 3 providers and 2 stations give
                                // 1+3+1+2+1 = 8 rows.
                                vm = this.viewModel;
                                if (vm != null) {
                                    if (vm.getStationItems().isEmpty()) {
                                        vm = this.viewModel;
                                        if (vm != null) {
                                            listItems.add((SelectableItem) vm.stationListObservable.getValue());
                                        } else {
                                            AppUtilsKt.throwUninitialized("viewModel");
                                        }
                                    } else {
                                        vm = this.viewModel;
                                        if (vm != null) {
                                            listItems.add((ClickableHeaderItem) vm.providerListObservable.getValue());
                                            listItems.addAll(stations);
                                            vm = this.viewModel;
                                            if (vm != null) {
                                                listItems.add((SelectableItem) vm.stationListObservable.getValue());
                                            } else {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                            }
                                        } else {
                                            AppUtilsKt.throwUninitialized("viewModel");
                                        }
                                    }
                                } else {
                                    AppUtilsKt.throwUninitialized("viewModel");
                                }
                            }

                            // A single full notify follows the rebuild, so every visible row is
                            // rebound.
                            this.getListAdapter().notifyDataSetChanged();
                            return;
                        } else {
                            AppUtilsKt.throwUninitialized("viewModel");
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("viewModel");
                    }
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                }
            } else {
                AppUtilsKt.throwUninitialized("stationListController");
            }

        } else {
            AppUtilsKt.throwUninitialized("viewModel");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than -1 is dropped without reaching super.
        if (resultCode != -1) {
            return;
        }

        // args is never null below. It is an empty store when there is no result intent or the
        // intent has no extras, so no station_id is found in those cases.
        PreferenceStore args = new PreferenceStore();
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                uri.toString();
            }

            data.getType();
            Bundle extras = data.getExtras();
            if (extras != null) {
                LinkedHashMap extrasMap = BundleUtils.toMap(extras);
                args = new PreferenceStore();
                args.values.putAll(extrasMap);
            } else {
                args = new PreferenceStore();
            }
        }

        CurrentWeatherSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Request code 11 carries a station choice. The first station whose identifier matches
            // station_id under equalsNullSafe is selected and passed to the onErrorShown callback;
            // if nothing matches, nothing changes.
            if (requestCode == 11) {
                StationItem station = null;
                String stationId = args.getString("station_id");
                WeatherProviderListController controller = viewModel.stationListController;

                if (controller != null) {
                    ArrayList items = (ArrayList) controller.items;
                    for (Object obj : items) {
                        StationItem item = (StationItem) obj;
                        if (Checks.equalsNullSafe(item.identifier, stationId)) {
                            station = item;
                            break;
                        }
                    }

                    if (station != null) {
                        viewModel.selectStation(station);
                        ClickActionListener3 stationCallback = viewModel.onErrorShown;
                        if (stationCallback != null) {
                            stationCallback.invoke(station);
                        }
                    }
                } else {
                    AppUtilsKt.throwUninitialized("stationListController");
                    return;
                }
            }

            // Once the result code has passed, super runs for every request code.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        AppUtilsKt.throwUninitialized("viewModel");
    }

    @Override
    public final void onBackPressed() {
        CurrentWeatherSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MpLoggerKt.p("CurrentWeatherSettingsViewModel", "onBackPressed: providerChanged=" + viewModel.stationSelectionPending + ", stationSelected=" + viewModel.hasStationSelected());
            // Per-location mode (forecastRequired): if a station is selected or a selection is
            // pending, leaving applies the current provider and hands off to listener2 without
            // calling super. The exception is when no station is selected and the forecast option
            // is usable; then the forecast prompt opens and the screen stays. With neither a
            // selection nor a pending one, the screen closes normally.
            boolean stationSelected = viewModel.hasStationSelected();
            if (viewModel.forecastRequired) {
                if (stationSelected || viewModel.stationSelectionPending) {
                    if (!stationSelected) {
                        if (viewModel.canUseForecast()) {
                            viewModel.promptForecaForecast();
                            return;
                        }
                    }
                    viewModel.applyCurrentProvider();
                    WeatherSettingsAction afterApply = viewModel.listener2;
                    if (afterApply != null) {
                        afterApply.invoke();
                        return;
                    }
                    return;
                }
            } else {
                MpLoggerKt.p("applyChanges(), providerChanged=" + viewModel.stationSelectionPending + ", stationSelected=" + stationSelected + ", shouldShowForecaRecommendation=" + viewModel.canUseForecast());

                // App-wide mode: only a pending selection with no selected station can stop the
                // close. It stops first through the forecast prompt, otherwise when
                // checkCurrentProviderPrompt returns false. Example: pending, no station, forecast
                // not usable, and the check returns true, so super.onBackPressed runs.
                if (viewModel.stationSelectionPending) {
                    if (!stationSelected) {
                        if (viewModel.canUseForecast()) {
                            viewModel.promptForecaForecast();
                            return;
                        } else if (!viewModel.checkCurrentProviderPrompt()) {
                            return;
                        }
                    }
                }
            }

            // Reached when no branch above consumed the press.
            super.onBackPressed();
            return;
        }

        AppUtilsKt.throwUninitialized("viewModel");
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.isTaskReady()) {
            return;
        }

        // When the live license state differs from the cached one, the cache is updated and every
        // row is rebound so the rows reflect the new license.
        if (this.hasUnlimitedLicense != YoModel.INSTANCE.getLicenseManager().isUnlimited()) {
            this.hasUnlimitedLicense = YoModel.INSTANCE.getLicenseManager().isUnlimited();
            this.getListAdapter().notifyDataSetChanged();
        }
    }
}
