/*
 * Backs two selectable weather lists. The constructor that takes a location and an id builds the
 * current-weather provider list: source ids go in stations, entries in activeLoader, one item per
 * entry in items and results in resultsById, and changes are dispatched through the dataStore
 * signal. The constructor that takes a preference store backs a nearby-station list:
 * loadStationsAsync fills items, onWeatherLoaded attaches each station's weather, and dataStore is
 * a map of options by id. Several fields hold different types in each role, so each method works
 * only on an instance built by the matching constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class WeatherProviderListController {
    /**
     * Provider role: the list of source entries. Station role: the running station load task,
     * which is cancelled before each new load.
     */
    public Object activeLoader;
    /**
     * Provider role: the id of the selected item. Station role: a callback invoked when loadState
     * changes.
     */
    public Object progressCallback;
    public final Object settings;
    public List items;
    public final Object dataStore;
    public final WeatherIconPicker converter;
    public HashMap resultsById;
    /**
     * Provider role: source ids in display order, with "default" first. Station role: the
     * WeatherInfo2 that each response is parsed into.
     */
    public Object stations;
    /**
     * Provider role: true when the sun was below the horizon at construction, and used to choose
     * night icons. Station role: whether the selected station id differs from defaultId.
     */
    public boolean selectionChanged;
    public String defaultId;
    public final Object loadListener;
    public Object loadState;
    public Object itemCallback;

    public WeatherProviderListController(LocationInfo locationInfo, String str) {
        locationInfo.getClass();
        this.settings = locationInfo;
        EmptyList emptyList = EmptyList.a;
        this.items = emptyList;
        this.dataStore = new Signal(false);
        this.converter = new WeatherIconPicker();
        this.resultsById = new LinkedHashMap();
        SwitchSupplier scriptStep2 = new SwitchSupplier(18);
        LazyValue lazyValue = new LazyValue(scriptStep2);
        this.stations = emptyList;
        this.activeLoader = emptyList;
        this.progressCallback = "default";
        final int i = 0;
        this.loadState = new WeatherTaskFinishHandler(this, i);
        this.loadListener = new WeatherTaskFinishHandler(this, 1);
        // The sun's position for this location at the current time decides day or night. A
        // negative elevation, meaning the sun is below the horizon, selects night icons for every
        // later update.
        long currentTime = Clock2.getCurrentTime();
        SunPositionCalculator sunPositionCalculator = (SunPositionCalculator) lazyValue.getValue();
        sunPositionCalculator.updateTime(currentTime);
        ValuePair2 computeRotation = ((SunPositionCalculator) lazyValue.getValue()).computePosition(locationInfo.getEarthPosition());
        this.selectionChanged = computeRotation.sun.elevation < 0.0d;
        String[] strArr = WeatherRequestCache.defaultSources;
        // Source ids are "default" followed by WeatherRequestCache.defaultSources, so index 0 is
        // always the default entry. updateItemWeather relies on these positions matching the
        // entries in activeLoader.
        ArrayList arrayList = new ArrayList();
        arrayList.add("default");
        arrayList.addAll(CollectionUtils2.asCollection(Arrays.copyOf(strArr, strArr.length)));
        this.stations = arrayList;
        this.activeLoader = ViewBridge.buildWeatherSourceList();
        this.resultsById = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = ((List) this.activeLoader).iterator();
        while (it.hasNext()) {
            TextHolder textHolder = (TextHolder) it.next();
            String str2 = textHolder.description;
            String str3 = textHolder.hint;
            String str4 = textHolder.title;
            // Keeps an absent title as null instead of the text "null" that String.valueOf would
            // give.
            String valueOf = String.valueOf(str4);
            if (str4 == null) {
                valueOf = null;
            }
            ShowcaseSymbolItem showcaseSymbolItem = new ShowcaseSymbolItem(ItemTypes.TYPE_PROVIDER, str2, str3, valueOf);
            arrayList2.add(showcaseSymbolItem);
            if (this.resultsById.containsKey(textHolder.description)) {
                showcaseSymbolItem.option = (ChoiceOption) this.resultsById.get(textHolder.description);
            }
        }
        this.items = arrayList2;
        // Selection runs after items has been filled, so the requested id can be found.
        selectItem(str);
        CommonUtils.logWithIndex(arrayList2.size(), "init: items count=", "CurrentWeatherProviderListController");
        String findLocationId = YoModel.INSTANCE.getLocationManager().resolveId(locationInfo.getId());
        String str5 = WeatherRequestCache.debugRequestId;
        EngineLocator.main().checkThread();
        // The location id is resolved twice, first through the location manager and then through
        // the scene store. A missing result here, or a location missing from LocationInfoCache,
        // ends construction with an error.
        String resolve = StoreFeatures.sceneStore.resolveId(findLocationId);
        if (resolve == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            throw null;
        }
        LocationInfo locationInfo2 = LocationInfoCache.getLocationInfo(resolve);
        if (locationInfo2 == null) {
            Preconditions2.throwIllegalState(resolve.concat(" not found in LocationInfoCache"));
            throw null;
        }
        // defaultId is the location's own "current" source, or the global default when the
        // location sets none. updateItemWeather mirrors that source's result under "default".
        String requestValue = locationInfo2.getLocation().getRequestValue("current");
        if (requestValue == null) {
            requestValue = WeatherRequestCache.resolveSourceOrDefault("current");
        }
        this.defaultId = requestValue;
        MpLoggerKt.p("CurrentWeatherProviderListController", "init: default=" + requestValue + ", selected=" + str);
    }

    /**
     * Adds one selected item for the extra city's station. Nothing is added when that city has no
     * station.
     */
    public void addExtraCityItems(ArrayList arrayList) {
        PreferenceStore clock = (PreferenceStore) this.settings;
        String string = clock.getString("extraCityResolvedId");
        if (string == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            return;
        }
        LocationInfo findLocationInfo = LocationInfoCache.find(string);
        findLocationInfo.assertThread();
        ObservationStation observationStation = findLocationInfo.station;
        if (observationStation == null) {
            return;
        }
        String string2 = clock.getString("extraCityResolvedId");
        if (string2 == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            return;
        }
        // Uses the extra city's "current" source, or metar when it sets none.
        String requestValue = LocationInfoCache.find(string2).getLocation().getRequestValue("current");
        if (requestValue == null) {
            requestValue = "metar";
        }
        String str = observationStation.stationName;
        String normalizedId = observationStation.getNormalizedId();
        // Blanks the normalized id when it equals the station name, so the label never repeats the
        // name.
        if (Intrinsics.areEqual(str, normalizedId)) {
            normalizedId = "";
        }
        String str2 = observationStation.stationId;
        if (str2 == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            return;
        }
        StationItem stationItem = new StationItem(str2, str == null ? "" : str, requestValue, observationStation);
        stationItem.label = normalizedId;
        stationItem.selected = true;
        // Flags a station as official when it is neither PWS nor MADIS.
        stationItem.isOfficial = !observationStation.isPwsOrMadis();
        stationItem.distance = observationStation.distance;
        arrayList.add(stationItem);
    }

    /**
     * Works only when assertions are on: it counts the selected items and fails once two or more
     * are selected, since at most one may be.
     */
    public void validateSingleSelection() {
        if (ClockFlags.assertsEnabled) {
            Iterable<ShowcaseSymbolItem> iterable = this.items;
            ArrayList arrayList = new ArrayList();
            for (ShowcaseSymbolItem showcaseSymbolItem : iterable) {
                if (showcaseSymbolItem.selected) {
                    arrayList.add(showcaseSymbolItem);
                }
            }
            if (arrayList.size() >= 2) {
                Preconditions2.throwIllegalState("Check failed.");
            }
        }
    }

    /**
     * Replaces the station list. It cancels any running load and empties items, then either fills
     * the list at once or starts a server request whose finish is handled by loadListener.
     */
    public void loadStationsAsync() {
        PreferenceStore clock = (PreferenceStore) this.settings;
        ArrayList arrayList = (ArrayList) this.items;
        MpLoggerKt.p("StationListController", "loadStationsAsync");
        ServerLoadTask tokenRequest = (ServerLoadTask) this.activeLoader;
        if (tokenRequest != null) {
            tokenRequest.cancel();
        }
        arrayList.clear();
        Double valueOf = Double.valueOf(Double.NaN);
        // NaN is the fallback for a missing coordinate. If either coordinate is missing or NaN,
        // only the extra city's own station is listed and the state goes straight to SUCCESS.
        if (Double.isNaN(((Number) clock.valueOr(valueOf, "extraLatitudeId")).doubleValue()) || Double.isNaN(((Number) clock.valueOr(valueOf, "extraLongitudeId")).doubleValue())) {
            MpLoggerKt.p("StationListController", "loadStationsAsync: invalid lat and lan");
            addExtraCityItems(arrayList);
            this.loadState = LoadState.SUCCESS;
            WeatherSettingsAction itemSwipeCallback = (WeatherSettingsAction) this.progressCallback;
            if (itemSwipeCallback != null) {
                itemSwipeCallback.invoke();
            }
        } else {
            String buildStationListUrl = WeatherUtils.buildStationListUrl(((Number) clock.valueOr(valueOf, "extraLatitudeId")).doubleValue(), ((Number) clock.valueOr(valueOf, "extraLongitudeId")).doubleValue());
            // With valid coordinates, a manual task fetches the stations near them. The state
            // becomes PROGRESS, and the callback is told before the task starts.
            ServerLoadTask tokenRequest2 = new ServerLoadTask(buildStationListUrl, false);
            tokenRequest2.setManual(true);
            tokenRequest2.onFinishSignal.addListener((ActionDispatcher3) this.loadListener);
            this.loadState = LoadState.PROGRESS;
            WeatherSettingsAction itemSwipeCallback2 = (WeatherSettingsAction) this.progressCallback;
            if (itemSwipeCallback2 != null) {
                itemSwipeCallback2.invoke();
            }
            tokenRequest2.start();
            this.activeLoader = tokenRequest2;
        }
    }

    /**
     * Makes the item with this id the only selected one, dispatching each item whose flag changes.
     * Example: with A selected, selectItem(B) clears A and dispatches it, then sets B and
     * dispatches it, while selectItem(A) changes and dispatches nothing. An id that is not in
     * items clears the old selection and leaves nothing selected.
     */
    public void selectItem(String id) {
        Signal signal = (Signal) this.dataStore;
        id.getClass();
        this.progressCallback = id;
        ShowcaseSymbolItem showcaseSymbolItem = null;
        for (Object obj : (Iterable) this.items) {
            if (Intrinsics.areEqual(((ShowcaseSymbolItem) obj).id, (String) this.progressCallback)) {
                showcaseSymbolItem = (ShowcaseSymbolItem) obj;
                break;
            }
        }
        if (showcaseSymbolItem != null && showcaseSymbolItem.selected) {
            validateSingleSelection();
            return;
        }
        ShowcaseSymbolItem showcaseSymbolItem2 = null;
        for (Object obj2 : (Iterable) this.items) {
            if (((ShowcaseSymbolItem) obj2).selected) {
                showcaseSymbolItem2 = (ShowcaseSymbolItem) obj2;
                break;
            }
        }
        if (showcaseSymbolItem2 != null) {
            showcaseSymbolItem2.selected = false;
            signal.dispatch(showcaseSymbolItem2);
        }
        ShowcaseSymbolItem showcaseSymbolItem3 = null;
        for (Object obj3 : (Iterable) this.items) {
            if (Intrinsics.areEqual(((ShowcaseSymbolItem) obj3).id, (String) this.progressCallback)) {
                showcaseSymbolItem3 = (ShowcaseSymbolItem) obj3;
                break;
            }
        }
        if (showcaseSymbolItem3 != null) {
            showcaseSymbolItem3.selected = true;
            signal.dispatch(showcaseSymbolItem3);
        }
        validateSingleSelection();
    }

    /**
     * Builds a label-and-icon option for one source from its cache entry and stores it under the
     * entry's description. A null id means "default", and an id not in stations falls back to
     * index 0, the default entry. Without a loaded entry, the option keeps a null label and the
     * UNKNOWN icon.
     */
    public void updateItemWeather(String str, WeatherCacheEntry entry) {
        String id = str == null ? "default" : str;
        int indexOf = ((List) this.stations).indexOf(id);
        if (indexOf == -1) {
            indexOf = 0;
        }
        TextHolder textHolder = (TextHolder) ((List) this.activeLoader).get(indexOf);
        ChoiceOption option = new ChoiceOption();
        option.label = null;
        option.icon = IconType.UNKNOWN;
        if (entry != null && entry.loaded) {
            WeatherAlertsData weatherAlertsData = (WeatherAlertsData) entry;
            WeatherInfo2 weatherInfo2 = weatherAlertsData.dataStore;
            option.label = WeatherUtils.formatTemperatureValue(weatherInfo2, weatherInfo2.temperature, false, false);
            this.converter.getClass();
            option.icon = WeatherIconPicker.iconIndexForState(weatherInfo2, this.selectionChanged);
            // For the default entry, the title becomes the name of the source that the entry's
            // location actually uses, when that location sets one.
            if (id.equals("default")) {
                LocationInfo locationInfo = LocationInfoCache.getLocationInfo(weatherAlertsData.locationId);
                if (locationInfo != null) {
                    Location4 location = locationInfo.getLocation();
                    if (location.getRequestValue("current") != null) {
                        textHolder.title = WeatherRequestCache.resolveSourceWithFallback("current", location.getRequestValue("current"));
                    }
                }
            }
        }
        this.resultsById.put(textHolder.description, option);
        // The source that is the default also fills the "default" slot. With defaultId "metar",
        // updateItemWeather("metar", e) stores the option under metar's description and under
        // "default".
        if (Intrinsics.areEqual(this.defaultId, str)) {
            this.resultsById.put("default", option);
        }
        MpLoggerKt.d("CurrentWeatherProviderListController", "updateItemWithWeather: " + id + ", w=" + option);
        ChoiceItem showcaseSymbolItem = null;
        for (Object obj : (Iterable) this.items) {
            if (Intrinsics.areEqual(((ShowcaseSymbolItem) obj).id, id)) {
                showcaseSymbolItem = (ShowcaseSymbolItem) obj;
                break;
            }
        }
        // The matching item gets the option and is dispatched to dataStore listeners. Results for
        // sources without an item are kept only in resultsById.
        if (showcaseSymbolItem != null) {
            showcaseSymbolItem.option = option;
            ((Signal) this.dataStore).dispatch(showcaseSymbolItem);
        }
    }

    /**
     * Attaches a loaded response to a station item. The target is the first item unless providerId
     * is non-empty and some item's station has the given stationId. items must hold at least one
     * StationItem, and only StationItems. A null response leaves the option with a null label and
     * the UNKNOWN icon and sets no age.
     */
    public void onWeatherLoaded(String providerId, String stationId, kotlinx.serialization.json.JsonObject response) {
        WeatherInfo2 weatherInfo2 = (WeatherInfo2) this.stations;
        ArrayList arrayList = (ArrayList) this.items;
        ChoiceItem choiceItem = (ChoiceItem) arrayList.get(0);
        if (providerId != null && providerId.length() != 0) {
            StationItem found = null;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                StationItem stationItem = (StationItem) arrayList.get(i);
                ObservationStation observationStation = stationItem.station;
                if (observationStation != null && Intrinsics.areEqual(observationStation.stationId, stationId)) {
                    found = stationItem;
                    break;
                }
            }
            if (found != null) {
                choiceItem = found;
            }
        }
        ChoiceOption option = new ChoiceOption();
        option.label = null;
        option.icon = IconType.UNKNOWN;
        if (response != null) {
            // Parses the response into the shared WeatherInfo2, then reads it for the temperature
            // and the icon. The night flag comes from the extraIsNight preference.
            weatherInfo2.updateFromJson(response);
            option.label = WeatherUtils.getTemperatureText(weatherInfo2);
            boolean isNight = ((PreferenceStore) this.settings).getBoolean("extraIsNight", false);
            this.converter.getClass();
            option.icon = WeatherIconPicker.iconIndexForState(weatherInfo2, isNight);
            long updateTime = weatherInfo2.updateTime.duration;
            // A zero update time is reported, and the item's age is left unset.
            if (updateTime == 0) {
                DebugLog.report("StationsListActivity, updateTime is null");
            } else {
                // The age is in milliseconds and is shown in seconds; more than one hour means
                // outdated. Example: an update 5400000 ms ago gives 5400 seconds and outdated
                // true.
                long age = Clock2.getCurrentTime() - updateTime;
                long ageSeconds = age / 1000L;
                StationItem stationItem2 = (StationItem) choiceItem;
                stationItem2.timeAgo = TimeFormatUtils.formatTimeAgo(ageSeconds);
                stationItem2.outdated = age > 3600000L;
            }
        }
        choiceItem.option = option;
        ((LinkedHashMap) this.dataStore).put(choiceItem.id, option);
        boolean success = response != null;
        MpLoggerKt.d("StationListController", "onWeatherLoaded: " + choiceItem + ", success=" + success);
    }

    /**
     * Station-role constructor: reads the extra city's station id, empty when the city has none,
     * and makes that id the selected one. It ends with an error when the extra city id preference
     * is missing.
     */
    public WeatherProviderListController(PreferenceStore clock) {
        this.settings = clock;
        this.items = new ArrayList();
        this.stations = new WeatherInfo2();
        this.converter = new WeatherIconPicker();
        this.resultsById = new HashMap();
        this.dataStore = new LinkedHashMap();
        this.defaultId = "";
        this.loadState = LoadState.DEFAULT;
        String string = clock.getString("extraCityResolvedId");
        if (string == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            throw null;
        }
        LocationInfo findLocationInfo = LocationInfoCache.find(string);
        findLocationInfo.assertThread();
        ObservationStation observationStation = findLocationInfo.station;
        String str = observationStation != null ? observationStation.stationId : null;
        if (str == null) {
            str = "";
        }
        // defaultId is still empty at this point, so selectionChanged is set for any non-empty
        // station id.
        if (!str.equals(this.defaultId)) {
            this.selectionChanged = true;
        }
        // Clears every selected item and selects the one with the station id. Each changed item is
        // passed to itemCallback when one is set.
        if (this.selectionChanged) {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((ArrayList) this.items).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((StationItem) next).selected) {
                    arrayList.add(next);
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                StationItem listItem2 = (StationItem) it2.next();
                listItem2.selected = false;
                DispatchLambda dispatchLambda = (DispatchLambda) this.itemCallback;
                if (dispatchLambda != null) {
                    dispatchLambda.invoke(listItem2);
                }
            }
            StationItem listItem22 = null;
            Iterator it3 = ((ArrayList) this.items).iterator();
            while (it3.hasNext()) {
                Object next2 = it3.next();
                if (Intrinsics.areEqual(((StationItem) next2).id, str)) {
                    listItem22 = (StationItem) next2;
                    break;
                }
            }
            if (listItem22 != null) {
                listItem22.selected = true;
                DispatchLambda dispatchLambda2 = (DispatchLambda) this.itemCallback;
                if (dispatchLambda2 != null) {
                    dispatchLambda2.invoke(listItem22);
                }
            }
        }
        this.defaultId = str;
        MpLoggerKt.p("StationListController", "init: selectedStationId=".concat(str));
        // The load-finish listener is created last, after the selection state is settled.
        this.loadListener = new ActionDispatcher3(this, 28);
    }
}
