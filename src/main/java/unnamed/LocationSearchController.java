/*
 * Holds the state of a location list screen and turns the location store's home, selected,
 * favourite and recent locations into the LocationItem list the UI shows. Lists are built by
 * composeItemList2 and published through the itemsState, stateFlow, titleState and homeSearchFlag
 * observable values, while the Signal and ActionDispatcher fields carry one-off events such as
 * close, select, scroll, move, permission and snackbar requests. Background work (geo request,
 * info load, search and weather loads) runs as tasks whose finish or error signals reach the
 * EventDispatcher2 handlers built in the constructor. Each cancel method detaches those handlers
 * before cancelling and then nulls the task field. Favourite and recent edits go to the store, set
 * changed and are saved, and leaving the screen goes through selectLocationAndClose, which sends
 * closeEvent before selectEvent.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;

/**
 * Controller of the location search list.
 */
public final class LocationSearchController {

    /**
     * When true, onBackPressed2 returns to the default list instead of closing the screen;
     * enterDefaultState2 clears it.
     */
    public boolean inSearch;
    public boolean isBusy;
    /**
     * Search results; clearSearch resets this to null.
     */
    public ArrayList searchResults;
    /**
     * Called by removeRecent with the item-list position the removed item had before the list was
     * recomposed (-1 if it was not listed), and with the item itself.
     */
    public BinaryFunction recentRemoved;
    /**
     * Running suggestions request; cancelSearch removes all of its finish listeners, cancels it
     * and nulls this field.
     */
    public GeoSuggestionsRequest searchRequest;
    /**
     * When true, trackHome2 checks the permission rationale and the granted location permission
     * before switching Home to the current location; when false it switches at once.
     */
    public boolean homeTrackingEnabled;
    public boolean isApi30OrHigher;
    public boolean isStarted;
    /**
     * In edit mode, items lose their menus, actions and local times, weather is hidden
     * (updateWeatherVisibility) and startTimeTicker does not start the ticker.
     */
    public boolean editMode;
    /**
     * When set, the screen only picks Home: composeItemList2 lists just the fixed home item,
     * selectLocationAndClose treats every selection as a home selection, and
     * updateLocationPermission leaves canUseLocation false unless geo location is enabled without
     * usable location.
     */
    public boolean homeSearchMode;
    public SearchResponse searchResponse;
    public RsError error;
    /** The error event of the last failed search or info load (LocationSearchCallback2 kinds 1 and 4 keep it); a retry answers it. */
    public PendingResponse lastResponse;
    public String searchQuery;
    public boolean isSearchPending;
    /**
     * cancelSearch does not stop this invoker through a method; it only sets its cancelled flag
     * and then drops the reference.
     */
    public SearchInvoker searchTask;
    /**
     * Running location info load; cancelInfoLoadTask detaches both infoErrorHandler and
     * infoFinishHandler before cancelling it.
     */
    public LocationInfoLoadTask infoTask;
    public LocationItem selectedItem;
    /**
     * Set by any edit of favourites, recents or Home; selectLocationAndClose saves the store on a
     * close with a null id only when this is true.
     */
    public boolean changed;
    /**
     * At most one geo request is held: requestGeoLocation fails its check when this is non-null,
     * and createHomeItem shows progress on the Home item while it is set.
     */
    public GeoRequestTask geoTask;
    /**
     * Decides whether the Home item offers the "Use current location" action; computed by
     * updateLocationPermission and cleared by resetToCurrentLocation.
     */
    public boolean canUseLocation;

    /**
     * The location ID to be returned when the Activity is closed.
     */
    public String selectedId;
    /**
     * Passed as isHomeSelection, together with selectedId, when back closes the screen
     * (onBackPressed2).
     */
    public boolean pendingSelect;
    public boolean hasPendingGeo;

    public final ActionDispatcher recentsTrigger = new ActionDispatcher(false);
    public final ActionDispatcher weatherTrigger = new ActionDispatcher(false);

    /**
     * Fired when the controller wants the Activity to close.
     */
    public final Signal closeEvent = new Signal(false);

    /**
     * Fired with the selected location when the Activity is closed.
     */
    public final Signal selectEvent = new Signal(false);

    /**
     * Notifies UI that location permission is requested.
     */
    public final Signal permissionEvent = new Signal(false);

    /**
     * trackHome2 sends a TypeDescriptor2 message here when the device does not support location.
     */
    public final Signal snackbarEvent = new Signal(false);

    /**
     * Delay in milliseconds (500) before a typed query is searched, unless searchImmediately is
     * set.
     */
    public final long debounceMs;
    /**
     * Chooses whether enterDefaultState2 fires recentsVisibleTrigger or recentsHiddenTrigger;
     * starts as true.
     */
    public boolean recentsVisible;
    /**
     * Its state map holds one WeatherLoadTask per location id; loadWeatherForItem and setFavorite
     * read that map and detach its listenerSlot from old tasks.
     */
    public final WeatherController weatherCache;
    /**
     * Gates weather loading for favourites in composeItemList2; recomputed by
     * updateWeatherVisibility.
     */
    public boolean weatherVisible;
    /**
     * Resolved by getLocationStore on every call, so the store is created on its first use and not
     * in the constructor.
     */
    public final LazyValue lazyRecents;

    /**
     * The list of location items shown in the UI.
     */
    public final ObservableValue2 itemsState;

    /**
     * The current state of the location list.
     */
    public final ObservableValue2 stateFlow;

    /**
     * The title of the location list page.
     */
    public final ObservableValue2 titleState;

    /**
     * <code>true</code> when used to choose the Home location, <code>false</code> when used as the main location list.
     */
    public final ObservableValue2 homeSearchFlag;

    /**
     * LocationPickerModel bound to this controller.
     */
    public final LocationPickerModel geoListener;
    public final Signal recentsChangedEvent;
    public final Signal progressEvent;
    public final Signal noRecentsEvent;
    public final Signal weatherEvent;
    public final Signal focusEvent;
    public final ActionDispatcher emptyTrigger;
    public final ActionDispatcher homeTrigger;
    /**
     * Carries Integer item positions for the UI to scroll to: 0 when a geo request starts, and
     * positions of moved items from handleRecentMoved and setFavorite.
     */
    public final Signal scrollEvent;
    public final Signal pendingSignal;
    public final Signal clearEvent;
    /**
     * Carries an Integer[] of {old position, new position} of an item that handleRecentMoved found
     * at a different place after recomposing.
     */
    public final Signal movedEvent;
    public final ActionDispatcher recentsVisibleTrigger;
    public final ActionDispatcher recentsHiddenTrigger;
    public final Signal tickEvent;
    public final ActionDispatcher permissionTrigger;
    /**
     * Starts as a RecentsList; trackHome2 asks it shouldShowRationale before requesting the
     * location permission.
     */
    public AnalyticsHolder analytics;
    /**
     * Its host dispatcher is connected to tickHandler in startTimeTicker, and its active flag
     * keeps the ticker from being started twice.
     */
    public final TickerDialogHost timeTicker;
    /**
     * Each handler wraps a LocationSearchCallback2 whose kind number picks the reaction: 0 geo
     * finish, 1 info error, 2 info finish, 3 search finish, 4 weather, 5 search error.
     */
    public final EventDispatcher2 geoFinishHandler;
    public final EventDispatcher2 infoErrorHandler;
    public final EventDispatcher2 infoFinishHandler;
    public final EventDispatcher2 searchFinishHandler;
    /**
     * Connected to the ticker host in startTimeTicker, so each tick calls back into this
     * controller.
     */
    public final SwitchTask tickHandler;
    public final EventDispatcher2 weatherHandler;
    public final EventDispatcher2 searchErrorHandler;

    /**
     * Only builds fields and wiring; no task starts and the location store is not created until
     * getLocationStore is first called.
     */
    public LocationSearchController() {
        debounceMs = 500L;
        recentsVisible = true;
        weatherCache = new WeatherController(4);
        weatherVisible = true;
        LocationStoreFactory factory = new LocationStoreFactory(25);
        lazyRecents = new LazyValue(factory);
        itemsState = new ObservableValue2(new ArrayList<>());
        stateFlow = new ObservableValue2(SearchState.STATE_DEFAULT);
        // Placeholder title until updateTitle or startHomeSearch sets a translated one.
        titleState = new ObservableValue2("?");
        homeSearchFlag = new ObservableValue2(Boolean.FALSE);
        geoListener = new LocationPickerModel(this);
        recentsChangedEvent = new Signal(false);
        progressEvent = new Signal(false);
        noRecentsEvent = new Signal(false);
        weatherEvent = new Signal(false);
        focusEvent = new Signal(false);
        emptyTrigger = new ActionDispatcher(false);
        homeTrigger = new ActionDispatcher(false);
        scrollEvent = new Signal(false);
        pendingSignal = new Signal(false);
        clearEvent = new Signal(false);
        movedEvent = new Signal(false);
        recentsVisibleTrigger = new ActionDispatcher(false);
        recentsHiddenTrigger = new ActionDispatcher(false);
        tickEvent = new Signal(false);
        permissionTrigger = new ActionDispatcher(false);
        analytics = new RecentsList();
        TickerDialogHost ticker = new TickerDialogHost();
        // The ticker gets its own dispatcher as host, and its entries runner refers back to the
        // ticker.
        ticker.host = new ActionDispatcher(false);
        ticker.entries = new ActionRunner4(ticker, 4);
        timeTicker = ticker;
        // Every task event handler is built here once, so the same instance can be added to a
        // task's signal and later removed from it.
        geoFinishHandler = new EventDispatcher2(new LocationSearchCallback2(this, 0), 20);
        infoErrorHandler = new EventDispatcher2(new LocationSearchCallback2(this, 1), 20);
        infoFinishHandler = new EventDispatcher2(new LocationSearchCallback2(this, 2), 20);
        searchFinishHandler = new EventDispatcher2(new LocationSearchCallback2(this, 3), 20);
        tickHandler = new SwitchTask(this, 0);
        weatherHandler = new EventDispatcher2(new LocationSearchCallback2(this, 4), 20);
        searchErrorHandler = new EventDispatcher2(new LocationSearchCallback2(this, 5), 20);
    }

    /**
     * Get menu entries for the list item depending on item type.
     * @param item ListItem to get menu items for.
     */
    public static ArrayList buildMenuItems(LocationItem item) {
        // Entry ids are fixed: 0 Change, 1 Delete, 2 Properties, 3 Set as Home, and only
        // Properties is added for every item. A home item that is not deletable gets [0, 2]; a
        // deletable recent gets [1, 2, 3]. A home item never gets Set as Home and a non-home item
        // never gets Change.
        ArrayList<MenuItem2> items = new ArrayList<>();
        if (item.isHome) {
            items.add(new MenuItem2(0, LocaleManager.translate("Change")));
        }

        if (item.isDeletable) {
            items.add(new MenuItem2(1, LocaleManager.translate("Delete")));
        }

        items.add(new MenuItem2(2, LocaleManager.translate("Properties")));

        if (!item.isHome) {
            items.add(new MenuItem2(3, LocaleManager.translate("Set as Home")));
        }
        return items;
    }

    /**
     * Replace the content of the item list with a freshly composed one, without notifying observers.
     */
    public final void updateItemList() {
        // The contents are swapped in place, so observers that hold the list object still see it;
        // callers that need a notification dispatch it themselves, as removeRecent does.
        ArrayList list = this.composeItemList2();
        ObservableValue2 listMutable = this.itemsState;
        ((List) listMutable.value).clear();
        ((List) listMutable.value).addAll(list);
    }

    public final void updateLocationPermission() {
        // First guess: the action is usable only outside home search mode while Home does not
        // follow geo location.
        this.canUseLocation = !this.homeSearchMode && !this.getLocationStore().isGeoLocationEnabled();
        boolean hasAccessFineLocation;
        Context context = AppContextHolder.getContext();
        // From API level 31 either the fine or the coarse permission counts as granted (0 is the
        // granted result); before that only the fine permission counts.
        if (Build.VERSION.SDK_INT >= 31) {
            hasAccessFineLocation = (
                    context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                    || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
            );
        } else {
            hasAccessFineLocation = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
        }
        boolean isSupported = DeviceQuirks.isLocationSupported();
        // When Home follows geo location but permission is missing or location is unsupported, the
        // action is offered again; for example a revoked permission with geo enabled gives true.
        if (this.getLocationStore().isGeoLocationEnabled() && (!hasAccessFineLocation || !isSupported)) {
            this.canUseLocation = true;
        }
    }

    public final void updateWeatherVisibility() {
        // The remote config flag decides visibility when remote config is present; otherwise
        // weather is shown.
        YoModel model = YoModel.INSTANCE;
        boolean value;
        if (model.getHaveRemoteConfig()) {
            value = model.getRemoteConfig().getBoolean("show_weather_in_location_search");
        } else {
            value = true;
        }
        // Edit mode always hides weather, whatever the config says.
        boolean visible = value && !this.editMode;

        // The field is only assigned on a change; the log line prints the config value, not the
        // combined result.
        if (weatherVisible != visible) {
            MpLoggerKt.d("LocationSearchController", "location weather visible - " + value);
            this.weatherVisible = visible;
        }
    }

    /**
     * Cancel the geo location request or do nothing if nothing was started.
     * It clears the geo request variable.
     */
    public final void cancelGeoRequest() {
        // The finish handler is detached before cancel, so no finish event of this task reaches
        // geoFinishHandler afterwards.
        ListUtils.checkThread();
        Task4 task = this.geoTask;
        if (task != null) {
            MpLoggerKt.p("LocationSearchController", "cancelGeoRequest: task cancelled");
            task.onFinishSignal.remove(this.geoFinishHandler);
            task.cancel();
            this.geoTask = null;
        }
    }

    /**
     * The geo request for 'Home' has finished (LocationSearchCallback2 case 0, the geoFinishHandler):
     * the finished task is released, so that requestGeoLocation may start a new one.
     */
    public final void onGeoRequestDone() {
        // Unlike cancelGeoRequest there is no cancel call here, because the task has already
        // finished.
        Task4 task = this.geoTask;
        if (task != null) {
            task.onFinishSignal.remove(this.geoFinishHandler);
            this.geoTask = null;
        }
    }

    /**
     * Cancel loading location info and clear the info task.
     */
    public final void cancelInfoLoadTask() {
        if (this.infoTask != null) {
            MpLoggerKt.p("LocationSearchController", "cancelInfoLoadTask: task cancelled");
            LocationInfoLoadTask task = this.infoTask;
            if (task != null) {
                // Both handlers are detached before cancel, so neither an error nor a finish of
                // the cancelled load reaches the controller.
                task.onErrorSignal.remove(this.infoErrorHandler);
                task.onFinishSignal.remove(this.infoFinishHandler);
                task.cancel();
                this.infoTask = null;
            }
        }
    }

    /**
     * Cancel search task and search request if they were started.
     * Clear search task and search request variables.
     */
    public final void cancelSearch() {
        Task4 task = this.searchRequest;
        if (task != null) {
            MpLoggerKt.p("LocationSearchController", "cancelSearch: task canceled");
            // clearListeners removes every listener on the request, not only the controller's.
            task.onFinishSignal.clearListeners();
            task.cancel();
            this.searchRequest = null;
        }
        SearchInvoker request = this.searchTask;
        if (request != null) {
            request.cancelled = true;
        }
        this.searchTask = null;
    }

    public final ArrayList composeItemList2() {
        // In home search mode the list holds at most the fixed home item, titled "full name -
        // subtitle" when a subtitle exists and not selectable; with no fixed home id the list is
        // empty.
        if (this.homeSearchMode) {
            ArrayList<LocationItem> result = new ArrayList<>();

            LocationManager2 store = this.getLocationStore();
            LocationManager2.checkMainThread();
            String fixedHomeId = store.getFixedHomeId();
            if (fixedHomeId != null) {
                String id = fixedHomeId;
                if (id != null) {
                    LocationInfo info = LocationInfoCache.get(id);
                    LocationItem item = new LocationItem(info.getId());
                    item.title = info.getFullName();
                    final String location2 = info.getSubtitle();
                    if (location2 != null) {
                        item.title = StringConcat.concat(item.title, " - ", location2);
                    }
                    item.isSelectable = false;

                    result.add(item);
                    return result;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
            }
            return result;
        }

        // Order of the main list: Home, then the selected location if it is a non-favourite recent
        // other than Home, then the remaining recents in store order, then possibly an ad entry at
        // position 4.
        LocationManager2 store = this.getLocationStore();
        LocationManager2.checkMainThread();
        ArrayList<String> recentLocations = store.recents;

        MpLoggerKt.p("composeItemList(), recents...\n" + recentLocations);
        ArrayList<LocationItem> result = new ArrayList<>(recentLocations.size());

        // Always add 'Home' item at first position.
        LocationItem homeItem = this.createHomeItem();
        if (this.editMode) {
            // In edit mode the 'Home' item offers no actions.
            homeItem.showMenuButton = false;
            homeItem.isActionVisible = false;
            homeItem.kind = ListItemKind.NONE;
            homeItem.menuItems = buildMenuItems(homeItem);
        }
        result.add(homeItem);
        String home = homeItem.id;
        LocationItem fixedItem = null;

        LocationManager2 store1 = this.getLocationStore();
        LocationManager2.checkMainThread();
        // The selected location is shown right after 'Home' unless it is a favorite.
        if (!AppUtilsKt.equalsNullSafe(home, store1.selectedId)) {

            LocationManager2 store3 = this.getLocationStore();
            LocationManager2 store4 = this.getLocationStore();
            LocationManager2.checkMainThread();
            String selected = store4.selectedId;
            LocationManager2.checkMainThread();
            LocationManager2.checkMainThread();
            if (CollectionUtils.indexOf(store3.recents, selected) != -1) {
                LocationManager2 store5 = this.getLocationStore();
                LocationManager2.checkMainThread();
                if (!AppUtilsKt.equalsNullSafe(store5.selectedId, "#home")) {
                    LocationManager2 store6 = this.getLocationStore();
                    LocationManager2 store7 = this.getLocationStore();
                    LocationManager2.checkMainThread();
                    String selected1 = store7.selectedId;
                    LocationManager2.checkMainThread();
                    // The map lookup needs an entry for the selected id; it is reached only after
                    // the id was found in recents.
                    if (!store6.recentMap.get(selected1).isFavorite) {
                        boolean quirksEnabled = DeviceQuirks.enabled;

                        LocationManager2 store8 = this.getLocationStore();
                        LocationManager2.checkMainThread();
                        LocationInfo info = LocationInfoCache.get(store8.selectedId);
                        fixedItem = new LocationItem(info.getId());
                        fixedItem.title = info.getName();
                        fixedItem.isSelectable = true;
                        fixedItem.isFavorite = false;
                        fixedItem.isDraggable = false;
                        fixedItem.isDeletable = true;
                        fixedItem.showMenuButton = true;
                        fixedItem.kind = ListItemKind.RECENT;
                        fixedItem.menuItems = buildMenuItems(fixedItem);
                        result.add(fixedItem);
                    }
                }
            }
        }

        // Recents without cached info are logged and skipped, and the home id and the fixed
        // selected item are skipped so that neither is listed twice.
        int size = recentLocations.size();
        for (int i = 0; i < size; ++i) {
            String id = recentLocations.get(i);
            LocationInfo info = LocationInfoCache.find(id);
            if (info == null) {
                MpLoggerKt.severe("collectRecents: info null for id " + id);
            } else {
                if (!AppUtilsKt.equalsNullSafe(id, this.getLocationStore().getHomeId())
                        && (fixedItem == null || !AppUtilsKt.equalsNullSafe(fixedItem.id, id))) {
                    LocationItem item = new LocationItem(id);
                    String name = info.getName();
                    item.title = name;
                    item.isSelectable = true;

                    LocationManager2 store3 = this.getLocationStore();
                    LocationManager2.checkMainThread();
                    boolean isFavorite = store3.recentMap.get(id).isFavorite;

                    // Favourites get the DRAG_HANDLE kind and other recents RECENT; edit mode
                    // overrides this with NONE further down.
                    if (isFavorite) {
                        item.kind = ListItemKind.DRAG_HANDLE;
                    } else {
                        item.kind = isFavorite ? ListItemKind.FAVORITE : ListItemKind.RECENT;
                    }

                    // Only favourites can be dragged, and not in edit mode.
                    item.isDraggable = isFavorite && !this.editMode;

                    item.isDeletable = true;
                    item.isFavorite = isFavorite;

                    // Build menu items for the location.
                    ArrayList menuItems;
                    menuItems = buildMenuItems(item);

                    item.menuItems = menuItems;
                    // Favourites show no menu button; their weather and local time are filled in
                    // below instead.
                    item.showMenuButton = !isFavorite;
                    if (isFavorite) {
                        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                        if (analytics3 != null) {
                            analytics3.logEvent2("favourite_location_weather_required", null);
                        }
                        // Each recompose asks for weather again; loadWeatherForItem decides from
                        // the cache whether a load actually starts.
                        if (this.weatherVisible) {
                            this.loadWeatherForItem(item);
                        }

                        // Local time is computed by applying the favourite's time zone offset to
                        // the current time; for example Home at 2.0 and a favourite at 5.5 shows
                        // the favourite's time, while equal offsets leave localTime unset.
                        float timeOffset = info.getTimeZone();
                        String homeId = this.getLocationStore().resolveId("#home");
                        if (homeId != null) {
                            LocationInfo homeInfo = LocationInfoCache.get(homeId);
                            // Local time is shown only when it differs from the 'Home' time zone
                            if (!this.editMode && homeInfo.getTimeZone() != timeOffset) {
                                HourMinuteFormat formatter = FormatterProvider.getTimeFormat();
                                item.localTime = HourMinuteFormat.formatTime(
                                        formatter, Clock2.applyTimeOffset(System.currentTimeMillis(), timeOffset), true);
                            }
                        } else {
                            // Listing a favourite needs a resolvable Home id, otherwise an illegal
                            // state is raised.
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }
                    } else {
                        // Non-favourites carry no weather, loading flag or local time.
                        item.weather = null;
                        item.isWeatherLoading = false;
                        item.localTime = null;
                    }

                    // Edit mode applies last, so it overrides the kind, menu, deletion, selection
                    // and local time set above.
                    if (this.editMode) {
                        item.kind = ListItemKind.NONE;
                        item.showMenuButton = false;
                        item.isDeletable = false;
                        item.isSelectable = false;
                        item.localTime = null;
                    }
                    result.add(item);
                }
            }
        }

        // The ad entry goes into a copy so result keeps only location items. With six location
        // items, no unlimited or trial license, a store type other than the excluded one, and a
        // session count of at least 50 (or MpLogger's getRd() true), the ad lands at index 4 and
        // the items that were at 4 and 5 move to 5 and 6.
        ArrayList<ListEntry> augmentedList = new ArrayList<>(result);
        LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
        if (!licenseManager.isUnlimited()
                && !licenseManager.isTrial()
                && StoreFeatures.storeType != StoreType.HUAWEI
                && (SessionPrefs.getSessionCount() >= 50L || MpLogger.INSTANCE.getRd())
                && result.size() > 4) {
            // Insert an ad unit item at position 4 in the list
            augmentedList.add(4, new InterstitialAdUnit());
        }

        return augmentedList;
    }

    /**
     * Create LocationItem for "Home" location.
     */
    public final LocationItem createHomeItem() {
        // The item keeps the resolved "#home" id even when Home follows geo location; only the
        // title then uses the geo location's info.
        String homeLocationId = this.getLocationStore().resolveId("#home");
        if (homeLocationId != null) {
            LocationItem homeItem = new LocationItem(homeLocationId);
            homeItem.kind = ListItemKind.TARGET;
            homeItem.description = LocaleManager.translate("\"Home\" is opened on app launch");

            // When Home follows coordinates, the geo location id, if one is known, is used for the
            // title and the kind becomes GEO_LOCATION.
            boolean usesCoordinates = this.getLocationStore().isGeoLocationEnabled();
            if (usesCoordinates) {
                LocationManager2 lm = this.getLocationStore();
                String geoLocationId = lm.getGeoLocationId();
                if (geoLocationId != null) {
                    homeLocationId = geoLocationId;
                }
                homeItem.kind = ListItemKind.GEO_LOCATION;
            }

            LocationInfo locationInfo = LocationInfoCache.get(homeLocationId);
            homeItem.title = LocaleManager.translate("Home").concat(": ").concat(locationInfo.getFullName());
            homeItem.isSelectable = !this.editMode;
            homeItem.isHome = true;
            // The menu button is hidden while Home follows coordinates, and progress shows while a
            // geo request is held.
            homeItem.showMenuButton = !usesCoordinates;
            if (!usesCoordinates && this.geoTask != null) {
                homeItem.isProgressVisible = true;
            }

            // The "Use current location" action is shown only when Home does not follow
            // coordinates and canUseLocation is true.
            boolean hasAction = !usesCoordinates && this.canUseLocation;
            homeItem.isActionVisible = hasAction;

            if (hasAction) {
                homeItem.actionText = LocaleManager.translate("Use current location");
                homeItem.actionKind = ListItemKind.GEO_LOCATION;
                // The longer "Change \"Home\"" label is used only when a translation for it
                // exists; otherwise the plain "Change" is translated.
                homeItem.secondaryActionText = LocaleManager.translate(
                        LocaleManager.lookupTranslation("Change \"Home\"") == null ? "Change" : "Change \"Home\"");
            }

            homeItem.menuItems = buildMenuItems(homeItem);
            return homeItem;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }

    /**
     * Remove LocationItem from recent locations.
     * @param item item to remove.
     */
    public final void removeRecent(final LocationItem item) {
        // Removing a favourite only takes away its favourite mark and leaves it in recents,
        // through setFavorite.
        if (item.isFavorite) {
            DebugLog.logWithTag("removing location from favorites: ", item.id, "LocationSearchController");
            this.setFavorite(item, false);
            return;
        }

        MpLoggerKt.p("LocationSearchController", "removing from recents " + item);
        String itemId = item.id;
        if (itemId != null) {
            ObservableValue2 listMutable = this.itemsState;
            // Find index of item in the list, -1 if absent
            Iterator iterator = ((List) listMutable.value).iterator();
            int removedItemIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    removedItemIndex = -1;
                    break;
                }
                ListEntry entry = (ListEntry) iterator.next();
                boolean equals;
                if (entry instanceof LocationItem) {
                    equals = AppUtilsKt.equalsNullSafe(((LocationItem) entry).id, itemId);
                } else {
                    equals = false;
                }
                if (equals) {
                    break;
                }
                removedItemIndex++;
            }

            // The item position is turned into the store's recent index. Then the store removes
            // and saves, the list is recomposed in place, and observers are notified with the same
            // list object.
            int recentIndex = this.mapToRecentIndex(removedItemIndex);
            this.getLocationStore().removeRecent(recentIndex);
            this.getLocationStore().save();
            this.updateItemList();
            this.changed = true;
            listMutable.dispatch(listMutable.value);

            BinaryFunction callback = this.recentRemoved;
            if (callback != null) {
                // The callback receives the position from before the removal, which the UI needs
                // to locate the row that is gone.
                callback.invoke(removedItemIndex, item);
            }
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Start a geo location request for the 'Home' item.
     */
    public final void requestGeoLocation() {
        // With an empty list nothing happens; otherwise the first entry is taken as the Home item,
        // which composeItemList2 puts first.
        ObservableValue2 listMutable = this.itemsState;
        if (((List) listMutable.value).isEmpty()) {
            return;
        }
        LocationItem homeItem = (LocationItem) CollectionUtils.first((List) listMutable.value);
        homeItem.isProgressVisible = true;
        homeItem.isActionVisible = true;
        Integer top = 0;
        // The list scrolls to the top so the Home item's progress is visible.
        this.scrollEvent.dispatch(top);
        // A second call while a geo task is held fails the check below, after the progress flags
        // were already set.
        if (this.geoTask == null) {
            LocationTracker source = this.getLocationStore().tracker;
            GeoRequestTask task = new GeoRequestTask(source);
            task.onFinishSignal.add(this.geoFinishHandler);
            // The request gives up after 10 seconds; geoFinishHandler then runs onGeoRequestDone
            // through LocationSearchCallback2.
            task.timeoutMs = 10000L;
            task.start();
            this.geoTask = task;
            return;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
    }

    public final void enterDefaultState2() {
        // Order matters: the home search flag is cleared before updateTitle, so the title becomes
        // "Location Search", and startTimeTicker recomposes the list before the search is
        // cancelled and the recents trigger fires.
        MpLoggerKt.p("enterDefaultState()");
        this.stateFlow.setValue(SearchState.STATE_DEFAULT);
        ObservableValue2 flag = this.homeSearchFlag;
        if ((Boolean) flag.value) {
            flag.setValue(Boolean.FALSE);
        }
        this.updateTitle();
        this.emptyTrigger.fireEmpty();
        this.startTimeTicker();
        this.cancelSearch();
        if (this.recentsVisible) {
            this.recentsVisibleTrigger.fireEmpty();
        } else {
            this.recentsHiddenTrigger.fireEmpty();
        }
        this.inSearch = false;
    }

    /**
     * The default list (home, favourites and recents) for a query that was emptied: the field is
     * empty already, so the view is not reset (its reset empties the field again).
     */
    public final void showInitialList() {
        // Unlike enterDefaultState2, this keeps the home search flag, the title and inSearch as
        // they are.
        this.stateFlow.setValue(SearchState.STATE_DEFAULT);
        this.cancelSearch();
        this.startTimeTicker();
    }

    public final int mapToItemIndex(int recentIndex) {
        // Entries are matched by label against the recent's id. An unlisted recent throws
        // IllegalStateException, whereas findRecentIndex returns -1, and an index outside recents
        // throws from the list lookup.
        LocationManager2 store = this.getLocationStore();
        LocationManager2.checkMainThread();
        String locationId = store.recents.get(recentIndex);
        int index = 0;
        for (Object entry : (Iterable) this.itemsState.value) {
            if (AppUtilsKt.equalsNullSafe(((ListEntry) entry).getLabel(), locationId)) {
                return index;
            }
            index++;
        }
        throw new IllegalStateException("recentIndex not found, value=" + recentIndex + ", locationId=" + locationId);
    }

    public final LocationManager2 getLocationStore() {
        // Every call goes through the LazyValue, so all callers share the one store the factory
        // creates.
        return (LocationManager2) this.lazyRecents.getValue();
    }

    public final void handleRecentMoved(int from, int to, String locationId) {
        // from and to are only logged; the positions that matter are found in the displayed list
        // before and after recomposing.
        MpLoggerKt.p("LocationSearchController",
                MathUtils.newBuilderWithInt("handleRecentMoved: ", locationId, "  ", from, " -> ").append(to).toString());
        ObservableValue2 listMutable = this.itemsState;
        Iterator iterator = ((List) listMutable.value).iterator();
        int oldIndex = 0;
        int newIndex = -1;
        while (true) {
            if (!iterator.hasNext()) {
                oldIndex = -1;
                break;
            }
            ListEntry entry = (ListEntry) iterator.next();
            if (entry instanceof LocationItem ? AppUtilsKt.equalsNullSafe(((LocationItem) entry).id, locationId) : false) {
                break;
            }
            oldIndex++;
        }
        // The list is recomposed in place without notifying itemsState; the UI learns of the
        // change through movedEvent and scrollEvent.
        this.updateItemList();
        int index = 0;
        for (Object entry : (List) listMutable.value) {
            if (entry instanceof LocationItem ? AppUtilsKt.equalsNullSafe(((LocationItem) entry).id, locationId) : false) {
                newIndex = index;
                break;
            }
            index++;
        }
        SignalDispatcher scroll = this.scrollEvent;
        // For example, old position 3 and new position 2 send movedEvent [3, 2], then scroll to 3
        // and to 2; with no move, only the scroll to the new position is sent (-1 if the item is
        // gone).
        if (newIndex != oldIndex) {
            Integer[] indices = {oldIndex, newIndex};
            this.movedEvent.dispatch(indices);
            scroll.dispatch(oldIndex);
        }
        scroll.dispatch(newIndex);
    }

    public final void clearSearch() {
        // A new empty list object replaces the shown one, unlike updateItemList, which refills the
        // same object.
        this.searchResults = null;
        this.cancelSearch();
        ArrayList searchedList = new ArrayList();
        this.itemsState.setValue(searchedList);
        ObservableValue2 flag = this.homeSearchFlag;
        boolean isHomeSearch = (Boolean) flag.value;
        // In home search mode the state is kept as it is; only the title is refreshed.
        if (!isHomeSearch) {
            this.stateFlow.setValue(SearchState.STATE_DEFAULT);
        }
        this.updateTitle();
    }

    public final void loadWeatherForItem(LocationItem item) {
        // While a load for this id is still running, the item only gets the loading flag and no
        // weather, not even cached weather.
        String recentId = item.id;
        boolean loading;
        WeatherController cache = this.weatherCache;
        ListUtils.checkThread();
        HashMap tasks = (HashMap) cache.state;
        Task4 task = (WeatherLoadTask) tasks.get(recentId);
        if (task == null) {
            loading = false;
        } else {
            loading = !task.isFinished();
        }
        boolean error = cache.hasError(recentId);
        WeatherInfo weather = cache.getCurrentWeather(recentId);
        item.weather = null;
        item.isWeatherLoading = false;
        if (loading) {
            item.isWeatherLoading = true;
            return;
        }
        boolean hasWeather = weather != null;
        boolean updated = weather != null && weather.isUpdated;
        MpLoggerKt.d("LocationSearchController", "loading weather, recent: " + recentId + " loading=" + loading + ", error=" + error + ", hasWeather=" + hasWeather + ", isUpdated=" + updated);
        // With no weather: an earlier error stops here with nothing shown; otherwise a load
        // starts. With weather present, it is shown, and a load starts only when it is not updated
        // and there was no error. Stale weather with an error stays on screen without a reload.
        if (weather == null) {
            if (error) {
                return;
            }
            item.isWeatherLoading = true;
            cache.loadWeather(recentId);
        } else {
            item.weather = weather;
            if (!weather.isUpdated) {
                if (error) {
                    return;
                }
                item.isWeatherLoading = true;
                ListUtils.checkThread();
                // Drop the previous task before loading again
                Task4 oldTask = (WeatherLoadTask) tasks.get(recentId);
                if (oldTask != null) {
                    SignalDispatcher onFinishSignal = oldTask.onFinishSignal;
                    WeatherListener listener = (WeatherListener) cache.listenerSlot;
                    onFinishSignal.removeListener(listener);
                    tasks.remove(recentId);
                }
                cache.loadWeather(recentId);
            }
        }
        Task4 newTask = (WeatherLoadTask) tasks.get(recentId);
        // If the load ended at once (no task in the map or a finished one), the loading flag is
        // dropped and the weather is taken from the cache straight away.
        if (item.isWeatherLoading && (newTask == null || newTask.isFinished())) {
            MpLoggerKt.d("LocationSearchController", "loadWeatherAndUpdateItem: task already finished: ".concat(recentId));
            item.isWeatherLoading = false;
            item.weather = cache.getCurrentWeather(recentId);
        }
    }

    public final void onBackPressed2() {
        ObservableValue2 isHomeSearch = this.homeSearchFlag;

        MpLoggerKt.p("onBackPressed(), isInHomeSearchMode=" + isHomeSearch);
        // Back leaves home search or search mode first; only from the default list does it close,
        // handing over selectedId and pendingSelect.
        if ((Boolean) isHomeSearch.value) {
            this.enterDefaultState2();
        } else if (this.inSearch) {
            this.enterDefaultState2();
        } else {
            this.selectLocationAndClose(this.selectedId, this.pendingSelect);
        }
    }

    public final void onHomePermissionResult(boolean granted) {
        // A denied permission changes nothing.
        if (!granted) {
            return;
        }
        /*
        Location permission granted:
        set 'Home' as current location;
        make search dialog result.
         */
        if (!this.homeSearchMode) {
            // Outside home search mode, Home is first switched to the current location and the
            // list refreshed. Then the store is updated and the screen closes with a null id, so
            // the store is saved (changed is true) and the selection is a home selection.
            this.resetToCurrentLocation();
        }
        this.changed = true;
        this.pendingSelect = true;
        this.selectedId = "#home";
        String geoLocationName = this.getLocationStore().getGeoLocationId();

        MpLoggerKt.p("LocationSearchController", "onInitialHomeSearchPermissionResult: fixedId=" + geoLocationName);
        this.getLocationStore().setHomeLocationId(geoLocationName);
        this.getLocationStore().setGeoLocationEnabled(true);
        this.selectLocationAndClose(null, true);
    }

    public final void selectLocationAndClose(String id, boolean isHomeSelection) {
        DebugLog.logWithTag("selectLocationAndClose: id=", id, "LocationSearchController");
        // Home search mode turns every selection into a home selection; for example
        // resetToCurrentLocation passes false here but selectEvent still carries true.
        if (this.homeSearchMode) {
            isHomeSelection = true;
        }
        this.cancelInfoLoadTask();
        SignalDispatcher select = this.selectEvent;
        SignalDispatcher close = this.closeEvent;
        // A null id saves pending changes and sends closeEvent with TRUE; a real id sends FALSE
        // without saving. In both cases selectEvent follows closeEvent.
        if (id == null) {
            if (this.changed) {
                this.getLocationStore().save();
            }
            close.dispatch(Boolean.TRUE);
            select.dispatch(new LocationInfo2(null, isHomeSelection));
            return;
        }
        close.dispatch(Boolean.FALSE);
        select.dispatch(new LocationInfo2(id, isHomeSelection));
    }

    public final void setSelectedLocation(String id) {
        // Pins Home to the id and stops following geo location; the store is not saved here.
        this.pendingSelect = true;
        this.selectedId = id;
        this.getLocationStore().setHomeLocationId(id);
        this.getLocationStore().setGeoLocationEnabled(false);
    }

    public final void showProgress() {
        MpLoggerKt.p("LocationSearchController", "showProgress");
        this.stateFlow.setValue(SearchState.STATE_PROGRESS);
    }

    public final void startTimeTicker() {
        // The list is recomposed and set on every call, even in edit mode or with the ticker
        // already running.
        ArrayList items = this.composeItemList2();
        this.itemsState.setValue(items);
        if (this.editMode) {
            return;
        }
        TickerDialogHost ticker = this.timeTicker;
        if (ticker.active) {
            return;
        }

        ((ActionDispatcher) ticker.host).connect((NoArgAction) this.tickHandler::invoke);
        MpLoggerKt.d("TimeTicker", "start");
        boolean running = ticker.active;
        if (running) {
            ThrowHelpers.throwIllegalState("Check failed.");
        } else {
            if (!running) {
                ticker.active = true;
                ticker.scheduleNextTick();
            }
        }
    }

    public final void startHomeSearch() {
        // Switches to picking Home: the list is emptied and the title set to "Home", but stateFlow
        // is left unchanged.
        MpLoggerKt.p("LocationSearchController", "startHomeSearch");
        this.homeSearchFlag.setValue(Boolean.TRUE);
        this.homeTrigger.fireEmpty();
        String home = LocaleManager.translate("Home");
        this.titleState.setValue(home);
        ArrayList<ListEntry> items = new ArrayList<>();
        this.itemsState.setValue(items);
        this.emptyTrigger.fireEmpty();
        this.recentsVisibleTrigger.fireEmpty();
    }

    /**
     * The inverse of mapToRecentIndex: the position in the item list of the recent location at
     * recentIndex (the entry whose label is that recent's id), or -1 when it is not listed.
     * LocationListAction sends these positions on movedEvent for a drag between recents.
     */
    public final int findRecentIndex(int recentIndex) {
        // For example, with recents [a, b] and items [Home, a, b], findRecentIndex(1) returns 2
        // and findRecentIndex(5) returns -1.
        LocationManager2 store = this.getLocationStore();
        LocationManager2.checkMainThread();
        if (recentIndex < 0 || recentIndex >= store.recents.size()) {
            return -1;
        }
        String recentId = store.recents.get(recentIndex);
        List items = (List) this.itemsState.value;
        for (int i = 0; i < items.size(); i++) {
            if (Checks.equalsNullSafe(((ListEntry) items.get(i)).getLabel(), recentId)) {
                return i;
            }
        }
        return -1;
    }

    public final int mapToRecentIndex(int itemIndex) {
        // For example, with items [Home, b, a] and recents [a, b], mapToRecentIndex(1) returns 1.
        // An entry whose label is not in recents throws IllegalStateException, and an index
        // outside the list throws from the lookup.
        ListEntry entry = (ListEntry) ((List) this.itemsState.value).get(itemIndex);
        String itemId = entry.getLabel();
        LocationManager2 store = this.getLocationStore();
        LocationManager2.checkMainThread();
        int recentIndex = store.recents.indexOf(itemId);
        if (recentIndex == -1) {
            throw new IllegalStateException("recent not found, index=" + itemIndex + ", locationId=" + itemId);
        }
        return recentIndex;
    }

    public final void trackHome2() {
        MpLoggerKt.p("trackHome()");

        // Without location support only a snackbar message is sent and Home is left as it is.
        if (!DeviceQuirks.isLocationSupported()) {
            TypeDescriptor2 message = new TypeDescriptor2(11, 2);
            this.snackbarEvent.dispatch(message);
            return;
        }

        if (this.homeTrackingEnabled) {
            // When the rationale is to be shown, permissionTrigger fires and the flow stops there.
            if (this.analytics.shouldShowRationale()) {
                this.permissionTrigger.fireEmpty();
                return;
            }
            boolean hasAccessFineLocation;
            Context context = AppContextHolder.getContext();
            // Is location permission granted?
            if (Build.VERSION.SDK_INT >= 31) {
                hasAccessFineLocation = (
                        context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                        || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
                );
            } else {
                hasAccessFineLocation = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
            }
            // A missing permission sends a PermissionRequest for LOCATION through permissionEvent,
            // with PermissionCallback(this, 1) to receive the answer; nothing else changes until
            // then.
            if (!hasAccessFineLocation) {
                PermissionCallback callback = new PermissionCallback(this, 1);
                PermissionType[] permissions = new PermissionType[] { PermissionType.LOCATION };
                PermissionRequest request = new PermissionRequest();
                request.permissions = permissions;
                request.callback = callback;
                this.permissionEvent.dispatch(request);
                return;
            }
        }

        // Reached with permission granted, or when home tracking is not enabled.
        this.resetToCurrentLocation();
    }

    /**
     * Make the current geo location the Home location.
     */
    public final void resetToCurrentLocation() {
        // Geo location is enabled, then the store is applied and saved before any UI reaction, so
        // Home follows the current location even if the screen closes right after.
        this.getLocationStore().setGeoLocationEnabled(true);
        this.getLocationStore().apply();
        this.getLocationStore().save();
        this.canUseLocation = false;

        // In home search mode the screen closes straight away; otherwise the list is refreshed and
        // the geo location id is recorded for the back press.
        if (this.homeSearchMode) {
            this.selectLocationAndClose(null, false);
            return;
        }
        if ((Boolean) this.homeSearchFlag.value) {
            this.enterDefaultState2();
        } else {
            this.startTimeTicker();
        }

        this.selectedId = this.getLocationStore().getGeoLocationId();
        this.pendingSelect = true;
    }

    public final void updateTitle() {
        // The title follows homeSearchFlag, not homeSearchMode.
        if ((Boolean) this.homeSearchFlag.value) {
            String homeTitle = LocaleManager.translate("Home");
            this.titleState.setValue(homeTitle);
            return;
        }
        String title = LocaleManager.translate("Location Search");
        this.titleState.setValue(title);
    }

    /**
     * Update the favorite status of the item and move it in the locations list to its new position.
     * @param item item to update
     */
    public final void setFavorite(final LocationItem item, boolean isFavorite) {
        // A request for the state the item already has is an error: with asserts off it is only
        // reported to the crash reporter and ignored, otherwise an illegal state is raised.
        if (item.isFavorite == isFavorite) {
            String s = "Location " + item.id + " already isFavorite=" + isFavorite;
            if (!AnalyticsAsserts.assertsEnabled) {
                CrashlyticsReporter handler = Registry.sharedInstance;
                CrashlyticsReporter.logException(new RuntimeException(s));
                return;
            }
            Assert.throwIllegalState(s);
            return;
        }
        this.changed = true;
        item.isFavorite = isFavorite;
        item.kind = isFavorite ? ListItemKind.FAVORITE : ListItemKind.RECENT;

        LocationManager2 store = this.getLocationStore();
        LocationManager2.checkMainThread();
        // Favouriting the currently selected location moves it to the top of recents; every other
        // change lets the store reorder and the list follows.
        boolean isCurrent = AppUtilsKt.equalsNullSafe(store.selectedId, item.id);

        String movedId = item.id;
        if (movedId == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        if (isFavorite && isCurrent) {
            // Move the selected location to the top of recent locations
            this.getLocationStore().setFavorite(movedId, true);

            LocationManager2 store1 = this.getLocationStore();
            HashMap flags = store1.recentMap;
            LocationManager2.checkMainThread();
            // "#home" itself can never be moved to the top; the id must resolve, be in recents and
            // have a map entry.
            if ("#home".equals(movedId)) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            String targetId = store1.resolveId(movedId);
            if (targetId == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            LocationManager2.checkMainThread();
            if (!store1.recents.contains(targetId)) {
                Assert.throwIllegalState("Unknown location id=".concat(targetId));
                return;
            }
            if (!flags.containsKey(targetId)) {
                Checks.throwIllegalState(StringConcat.concat("Location id=", targetId, " is not present in map"));
                return;
            }
            LocationManager2.checkMainThread();
            if (store1.recents.isEmpty()) {
                ThrowHelpers.throwIllegalState("Recent location list is empty");
                return;
            }
            Object previous = flags.get(movedId);
            if (previous == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            RecentEntry movedItem = (RecentEntry) previous;
            LocationManager2.checkMainThread();
            int from = store1.recents.indexOf(targetId);
            MpLoggerKt.p("LocationManager", "moveToTop: " + movedId + ", from=" + from);
            // Nothing moves when the item is already first. For example, recents [x, y, s] with s
            // favourited become [s, x, y]. A non-favourite being moved above a favourite at the
            // top throws IllegalStateException.
            if (from != 0) {
                LocationManager2.checkMainThread();
                // Take the top item
                Object topRecord = flags.get((String) CollectionUtils.first(store1.recents));
                if (topRecord == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                RecentEntry topItem = (RecentEntry) topRecord;

                boolean movedFavorite = movedItem.isFavorite;
                if (!movedFavorite) {
                    boolean topFavorite = topItem.isFavorite;
                    if (topFavorite) {
                        String message = "Invalid recent locations state: movedRecent.isFavorite=" + movedFavorite
                                + ", topRecent.isFavorite=" + topFavorite;
                        throw new IllegalStateException(message);
                    }
                }

                LocationManager2.checkMainThread();
                store1.recents.remove(from);

                LocationManager2.checkMainThread();
                store1.recents.add(0, movedId);
            }
            // handleRecentMoved recomposes and scrolls; the list is then composed once more into
            // the same object so the scroll goes to the moved item's final position, or -1 if it
            // is not listed.
            this.handleRecentMoved(0, 0, movedId);
            final ArrayList list = this.composeItemList2();
            ObservableValue2 listMutable = this.itemsState;
            ((List) listMutable.value).clear();
            ((List) listMutable.value).addAll(list);
            int index = -1;
            int size = list.size();
            for (int j = 0; j < size; j++) {
                ListEntry entry = (ListEntry) list.get(j);
                boolean equal;
                if (entry instanceof LocationItem) {
                    equal = AppUtilsKt.equalsNullSafe(((LocationItem) entry).id, movedId);
                } else {
                    equal = false;
                }
                if (equal) {
                    index = j;
                    break;
                }
            }
            this.scrollEvent.dispatch(index);
        } else {
            LocationManager2 store1 = this.getLocationStore();
            LocationManager2.checkMainThread();
            // from and to are recent indexes before and after the store change; handleRecentMoved
            // only logs them.
            int from = store1.recents.indexOf(movedId);
            this.getLocationStore().setFavorite(movedId, isFavorite);

            LocationManager2 store3 = this.getLocationStore();
            LocationManager2.checkMainThread();
            int to = store3.recents.indexOf(movedId);
            this.handleRecentMoved(from, to, movedId);
        }

        // Unfavouriting drops any weather task for the id and detaches the cache listener, since
        // non-favourites show no weather.
        if (!isFavorite) {
            // Weather is not needed for non-favorites anymore
            WeatherController cache = this.weatherCache;
            ListUtils.checkThread();
            HashMap tasks = (HashMap) cache.state;
            Task4 task = (WeatherLoadTask) tasks.get(movedId);
            if (task != null) {
                SignalDispatcher onFinishSignal = task.onFinishSignal;
                WeatherListener listener = (WeatherListener) cache.listenerSlot;
                onFinishSignal.removeListener(listener);
                tasks.remove(movedId);
            }
        }

        // The store is saved after either branch.
        this.getLocationStore().save();
    }

    /** Whether a typed query is searched at once rather than after debounceMs (LocationSearchAction); nothing in the tree sets it yet, so searches wait for the delay. */
    public boolean searchImmediately;

    /** Sent with an item's menu entries when its menu button is pressed; the fragment connects once for the chosen entry (LocationSearchAction cases 14). */
    public final Signal onMenuRequest = new Signal(false);

    /** Sent when the list's popups (an item's menu) are to close; the fragment dismisses its menu. */
    public final Signal popupDismissEvent = new Signal(false);
    /** Sent when the UI is to show the details or the options of the list's items (LocationSearchAction cases 17 and 18). */
    public final Signal itemDetailsEvent = new Signal(false);
    public final Signal itemOptionsEvent = new Signal(false);

    public final void dismissPopups() {
        // Fired with no payload; the fragment dismisses the open item menu.
        this.popupDismissEvent.fire();
    }

    public final void showItemDetails() {
        this.itemDetailsEvent.fire();
    }

    public final void showItemOptions() {
        this.itemOptionsEvent.fire();
    }

    /** Sent with a MessageEvent (text, isError) for the UI to show, e.g. when the geo request fails (LocationSearchCallback2). */
    public final Signal messageSignal = new Signal(false);

    /** Set when home detection sent the user to the location settings (LocationSearchAction case 16); the detection resumes when they come back. */
    public boolean waitingForLocationSettings;

    /** Whether the permission rationale is explained before the location permission is requested again (LocationSearchAction case 16); nothing in the tree sets it yet. */
    public boolean explainPermission;

    /** Set while the query text is written into searchText from outside (MainFragmentCallback), so that change starts no search. */
    public boolean ignoreTextChange;

    /** The query text the search field shows; set from outside (a voice result) under ignoreTextChange (MainFragmentCallback). */
    public final ObservableValue2 searchText = new ObservableValue2("");
}
