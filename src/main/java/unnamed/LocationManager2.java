package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rs.core.MpLoggerKt;

/**
 * The app's locations: the home location (fixed, or followed from the geo location when geo
 * location is on), the selected location ("#home" stands for home), the recent and favorite
 * locations, the geo and IP locations. Changes gather in pendingFlags and go out on onChange once
 * per validation; the store writes them to disk. Runs on the main thread controller.
 */
public class LocationManager2 {
    public static final String ID_HOME = "#home";
    public static final int MAX_RECENTS = 70;

    public boolean enabled;
    public boolean started;
    public boolean autoSave = true;
    public boolean geoLocationEnabled;
    public String homeLocationId;
    public String selectedId = ID_HOME;
    public ArrayList<String> recents = new ArrayList<>();
    public final HashMap<String, RecentEntry> recentMap = new HashMap<>();
    public final ArrayList<String> pendingIds = new ArrayList<>();
    public final LocationInfo3 geoLocationInfo = new LocationInfo3();
    public TaskEntry ipLocation;
    public LocationInfoLoadTask ipLocationTask;
    public DirtyFlags pendingFlags;
    public final Signal onChange = new Signal(false);
    public final Signal changeSignal = onChange;
    public final Signal signal = onChange;
    /**
     * Location ids for YoModel's listener (onLocationSelected), which takes an id where onChange
     * carries change events; nothing in the tree names the event that fires it.
     */
    public final Signal locationIdSignal = new Signal(false);
    // Dispatched once, when the stored locations are loaded (isReady() turns true).
    public final Signal onReady = new Signal(false);
    public final LocationStore store;
    public final LocationStore locationStore;
    public final LocationTracker visitedLocations;
    public final LocationTracker tracker;
    public final LocationTracker geoLocations;
    public final LocationInfo3 geoLocationMonitor = geoLocationInfo;
    // The geo location's info under the name that the home change's reselect reads (LocationEventHandler2
    // kind 0) for the location model's ready (a search is needed while it is null), as the select reads
    // geoLocationInfo (DispatchTask 9).
    public final LocationInfo3 pendingRequest = geoLocationInfo;
    public LocationManagerLoadTask loadTask;
    public final LocationManagerLoadTask locationLoadTask;
    public final ThreadBoundObject threadController;
    /**
     * The location update timer: a weather controller that failed to load listens to its ticks to
     * try again (MomentWeatherController's error listener, SelectionToggleAction). It ticks every
     * minute once started; updateTimer is the name that its listeners read.
     */
    public final RsTimer timer = new RsTimer(60000L, 0);
    public final RsTimer updateTimer = timer;
    // Set by the host model: the worker that downloads the geo location's info in the background,
    // and the logger of location downloads.
    public GeoLocationInfoWorker locationInfoWorker;
    public LoggerImpl logger;
    private final HomeState homeState = new HomeState();
    private final DispatchedTask validator;

    public LocationManager2() {
        threadController = EngineLocator.main();
        validator = new DispatchedTask(new ReceiverInvoker(0, this, LocationManager2.class, "validate", "validate()V", 0, 24), "LocationManager.validate()", null);
        store = new LocationStore(this);
        locationStore = store;
        visitedLocations = new LocationTracker(this);
        tracker = visitedLocations;
        geoLocations = visitedLocations;
        locationLoadTask = new LocationManagerLoadTask(this);
    }

    // The manager lives on the main thread controller; every entry point checks it.
    public static void checkThread() {
        EngineLocator.main().checkThread();
    }

    public static void assertMainThread() {
        checkThread();
    }

    public static void checkMainThread() {
        checkThread();
    }

    public static void checkAccess() {
        checkThread();
    }

    public static void ensureInitialized() {
        checkThread();
    }

    public static void ensureReady() {
        checkThread();
    }

    public static void init() {
        checkThread();
    }

    /**
     * Recent ids are full ids: "gn:" and the number.
     */
    public static void validateId(String id) {
        if (id == null || !id.startsWith("gn:")) {
            throw new IllegalArgumentException("Invalid location id=" + id);
        }
    }

    public final DirtyFlags getPendingChange() {
        checkThread();
        DirtyFlags flags = pendingFlags;
        if (flags == null) {
            flags = new DirtyFlags();
            pendingFlags = flags;
        }
        validator.postUpdate();
        return flags;
    }

    public final void invalidate() {
        getPendingChange().all = true;
    }

    public final void apply() {
        checkThread();
        validator.flush();
    }

    public final void dispatchChanges() {
        apply();
    }

    public final void dispatchChange() {
        apply();
    }

    public final void notifyListeners() {
        invalidate();
        apply();
    }

    public final void refresh() {
        notifyListeners();
    }

    /** Marks every area changed; the listeners hear it at the next validation. */
    public final void update() {
        invalidate();
    }

    /** Whether a change is written to disk without being asked (autoSave). */
    public final boolean isActive() {
        return autoSave;
    }

    /** The store that writes the locations; a set changed flag asks it to write. */
    public final LocationStore getSettings() {
        return store;
    }

    /** Sends the pending change to the listeners now (apply). */
    public final void notifyChanged() {
        apply();
    }

    /**
     * Asks the store to write the locations.
     */
    public final void save() {
        checkThread();
        store.changed = true;
        store.validator.postUpdate();
    }

    public final void persist() {
        save();
    }

    public final void commit() {
        apply();
        save();
    }

    public final void initialize() {
        checkThread();
        recents.clear();
        recentMap.clear();
        homeLocationId = null;
        selectedId = ID_HOME;
        geoLocationEnabled = false;
    }

    public final void restore() {
        checkThread();
        started = true;
        updateSelection();
        invalidate();
    }

    public final void reset() {
        checkThread();
        recents.clear();
        recentMap.clear();
        getPendingChange().recents = true;
    }

    // Home

    public final String getHomeLocationId() {
        checkThread();
        return homeLocationId;
    }

    // The home that requests and widgets use: the resolved home (a fresh install has no fixed one).
    public final String getHomeId() {
        return resolveHomeId();
    }

    // The home location's info; null while home is not known.
    public final LocationInfo getHomeLocation() {
        String id = resolveHomeId();
        return id == null ? null : LocationInfoCache.get(id);
    }

    public final void setHomeLocationId(String id) {
        checkThread();
        if (Checks.equalsNullSafe(homeLocationId, id)) return;
        homeLocationId = id;
        DirtyFlags flags = getPendingChange();
        flags.home = true;
        flags.all = true;
        save();
    }

    public final void setHomeId(String id) {
        setHomeLocationId(id);
    }

    public final void setHomeLocation(LocationInfo info) {
        setHomeLocationId(info.getId());
    }

    // The home the user fixed (null while home follows the geo location or the IP).
    public final String getFixedHomeId() {
        return homeLocationId;
    }

    // The geo location detector: the platform provider and its monitoring.
    public final LocationTracker getLocationDetector() {
        return tracker;
    }

    public final ArrayList<String> getRecentIds() {
        return recents;
    }

    // The IP location entry, kept while its id is in use.
    public final TaskEntry getPendingLocation() {
        return ipLocation;
    }

    public final boolean hasFixedHome() {
        return homeLocationId != null;
    }

    public final HomeState getHomeState() {
        return homeState;
    }

    /**
     * Home is known: followed from the geo location, or fixed.
     */
    public final boolean isHomeDetected() {
        checkThread();
        return homeLocationId != null || geoLocationInfo.locationId != null;
    }

    /**
     * The home: the geo location while it is on and known, else the chosen home, else the geo
     * location's last id (a reset points it at the fallback city), else the fallback city, whose
     * info the location load always keeps (the host's finish requires a home).
     */
    public final String resolveHomeId() {
        checkThread();
        if (geoLocationEnabled && geoLocationInfo.locationId != null) {
            return geoLocationInfo.locationId;
        }
        if (homeLocationId != null) {
            return homeLocationId;
        }
        return geoLocationInfo.locationId != null ? geoLocationInfo.locationId : ViewBridge.ensureGnPrefix("2640729");
    }

    // Geo location

    public final boolean isGeoLocationEnabled() {
        checkThread();
        return geoLocationEnabled;
    }

    public final boolean isGeoLocationHome() {
        return isGeoLocationEnabled();
    }

    public final boolean isAutoDetected() {
        return isGeoLocationEnabled();
    }

    /**
     * Whether the device's location is on (its providers), as callers read it
     * beside the rejected permission (the widget setup's isProviderEnabled).
     */
    public final boolean isEnabled() {
        return DeviceQuirks.isLocationEnabled();
    }

    /** True when the app holds neither location permission: the user rejected it. */
    public final boolean isPermissionRejected() {
        android.content.Context context = AppContextHolder.getAppContext();
        return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0;
    }

    /**
     * Whether location is blocked for the app: the user rejected the location permission
     * (isPermissionRejected); the widget setup then explains that its current location cannot be
     * shown (LocationClickListener).
     */
    public final boolean isBlocked() {
        return isPermissionRejected();
    }

    public final void setGeoLocationEnabled(boolean value) {
        checkThread();
        if (geoLocationEnabled == value) return;
        geoLocationEnabled = value;
        DirtyFlags flags = getPendingChange();
        flags.home = true;
        flags.all = true;
        save();
    }

    public final void setGeoEnabled(boolean value) {
        setGeoLocationEnabled(value);
    }

    public final boolean isGeoLocationAvailable() {
        checkThread();
        return geoLocationInfo.locationId != null;
    }

    /**
     * A new location service may give a different geo location: listeners re-read it.
     */
    public final void onLocationSourceChanged() {
        getPendingChange().lastGeoLocation = true;
    }

    public final String getGeoLocationId() {
        checkThread();
        return geoLocationInfo.locationId;
    }

    /**
     * A location found by a geo request becomes the geo location.
     */
    public final void update(LocationInfo info) {
        checkThread();
        geoLocationInfo.setLocationId(info.getId());
        geoLocationInfo.dispatchPendingUpdate();
        getPendingChange().lastGeoLocation = true;
    }

    /**
     * Without a home yet, the IP location stands for home.
     */
    public final void onIpLocationChanged() {
        checkThread();
        TaskEntry entry = ipLocation;
        if (entry == null || homeLocationId != null || geoLocationEnabled) return;
        homeLocationId = ViewBridge.ensureGnPrefixOrNull(entry.locationId);
        getPendingChange().home = true;
        save();
    }

    // Selection

    public final String getSelectedId() {
        checkThread();
        return selectedId;
    }

    /** The selected location's id as LocationInfoCache keys it: "#home" resolved to the home's id. */
    public final String getSelectedLocationId() {
        return resolveId(getSelectedId());
    }

    /**
     * The home's resolved id: the rain and temperature-leap notifications read the home's info
     * through it once a home is known.
     */
    public final String getLocationId() {
        return resolveHomeId();
    }

    /** The selected location's resolved id: the home's id for "#home" (null while unknown). */
    public final String getCurrentLocationId() {
        return resolveId(getSelectedId());
    }

    // Whether the selected location resolves to a known id ("#home" only once the home is known).
    public final boolean hasLocation() {
        return resolveId(getSelectedId()) != null;
    }

    // Whether the IP location detection is running.
    public final boolean isDetecting() {
        checkThread();
        return ipLocationTask != null;
    }

    // The IP location detection: kind 1 of LocationListener2 keeps its result as ipLocation.
    public final LocationInfoLoadTask createIpLocationTask() {
        checkThread();
        Location2 request = new Location2(Float.NaN, Float.NaN);
        request.byIp = true;
        request.clientItem = "ipLocation";
        LocationInfoLoadTask task = new LocationInfoLoadTask(request);
        task.onFinishSignal.add(new LocationListener2(this, 1));
        ipLocationTask = task;
        task.start();
        return task;
    }

    public final void selectLocation(String id, boolean isHome) {
        checkThread();
        if (isHome) {
            id = ID_HOME;
        }
        if (Checks.equalsNullSafe(selectedId, id)) return;
        MpLoggerKt.p("LocationManager", "selectLocation: " + id);
        selectedId = id;
        getPendingChange().selection = true;
        save();
    }

    public final void setLocation(String id, boolean isHome) {
        selectLocation(id, isHome);
    }

    public final void setLocationId(String id, boolean isHome) {
        selectLocation(id, isHome);
    }

    /**
     * The user's own location, confirmed or picked (onboarding, the TV's "Is this your location?"):
     * it becomes the fixed home, and home is selected.
     */
    public final void select(LocationInfo info) {
        setHomeLocationId(info.getId());
        selectLocation(ID_HOME, true);
    }

    /**
     * Selects home when nothing is selected or the selection is gone; true when the selection
     * changed.
     */
    public final boolean updateSelection() {
        checkThread();
        String id = selectedId;
        if (id != null && (ID_HOME.equals(id) || recents.contains(id))) {
            return false;
        }
        selectedId = ID_HOME;
        getPendingChange().selection = true;
        return true;
    }

    // Ids

    /**
     * "#home" gives the home id (null while unknown); other ids get the "gn:" prefix where they
     * lack one.
     */
    public final String resolveId(String id) {
        if (id == null) return null;
        if (ID_HOME.equals(id)) {
            return resolveHomeId();
        }
        return ViewBridge.ensureGnPrefix(id);
    }

    public final String resolveLocationId(String id) {
        return resolveId(id);
    }

    public final String getLocation(String id) {
        return resolveId(id);
    }

    public final String resolveLocation(String id) {
        return resolveId(id);
    }

    public final String findLocation(String id) {
        return resolveId(id);
    }

    public final String getInfo(String id) {
        return resolveId(id);
    }

    // The id under which LocationInfoCache keeps the location's info.
    public final String findInfoId(String id) {
        return resolveId(id);
    }

    public final String resolveCityId(String id) {
        return resolveId(id);
    }

    public final String lookupProvider(String id) {
        return resolveId(id);
    }

    // Recents and favorites

    public final String getLocationIdAt(int index) {
        checkThread();
        if (index < 0 || index >= recents.size()) return null;
        return recents.get(index);
    }

    /** Drops the recent location at index (the caller saves). */
    public final void removeRecent(int index) {
        checkThread();
        if (index < 0 || index >= recents.size()) return;
        String id = recents.remove(index);
        recentMap.remove(id);
        getPendingChange().recents = true;
    }

    public final void addLocations(List<String> ids, boolean isFavorite) {
        checkThread();
        for (String id : ids) {
            String fullId = ViewBridge.ensureGnPrefix(id);
            if (recentMap.containsKey(fullId)) continue;
            if (recents.size() >= MAX_RECENTS) break;
            recents.add(fullId);
            recentMap.put(fullId, new RecentEntry(isFavorite));
        }
        getPendingChange().recents = true;
        save();
    }

    /**
     * Sets the favorite flag of a recent location and moves the location to the border between the
     * favorites (which lead the list) and the other recents: a new favorite goes after the last
     * favorite, a location that stops being one becomes the first non-favorite.
     * LocationSearchController.setFavorite reads its index before and after to animate the move,
     * moves a selected new favorite on to the top itself, and saves.
     */
    public final void setFavorite(String id, boolean isFavorite) {
        checkThread();
        RecentEntry entry = recentMap.get(id);
        int from = recents.indexOf(id);
        if (entry == null || from == -1) return;
        entry.isFavorite = isFavorite;
        recents.remove(from);
        int border = 0;
        while (border < recents.size()) {
            RecentEntry other = recentMap.get(recents.get(border));
            if (other == null || !other.isFavorite) break;
            border++;
        }
        recents.add(border, id);
        getPendingChange().recents = true;
    }

    public final void registerLocation(LocationInfo info) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(info.getId());
        addLocations(ids, false);
    }

    /**
     * Replaces the recent list with ids, in their order; entries of ids already known are kept.
     */
    public final void setLocations(List<String> ids, boolean keepEntries) {
        checkThread();
        HashMap<String, RecentEntry> old = new HashMap<>(recentMap);
        recents.clear();
        recentMap.clear();
        for (String id : ids) {
            if (recentMap.containsKey(id)) continue;
            RecentEntry entry = keepEntries ? old.get(id) : null;
            recents.add(id);
            recentMap.put(id, entry != null ? entry : new RecentEntry(false));
        }
        getPendingChange().recents = true;
        save();
    }

    public final void setPendingId(String id) {
        checkThread();
        if (!pendingIds.contains(id)) {
            pendingIds.add(id);
        }
    }

    public final void setDirty(boolean value) {
        checkThread();
        store.changed = value;
    }

    /**
     * Drops an automatically added location that is neither favorite, home nor selected.
     */
    public final void evictProvider(String id) {
        checkThread();
        if (id == null) return;
        RecentEntry entry = recentMap.get(id);
        if (entry == null || entry.isFavorite) return;
        if (id.equals(resolveHomeId()) || id.equals(selectedId)) return;
        recents.remove(id);
        recentMap.remove(id);
        getPendingChange().recents = true;
        save();
    }

    /**
     * Whether the manager has loaded its locations.
     */
    public final boolean isReady() {
        return store.active;
    }

    public final boolean isInitialized() {
        return isReady();
    }

    public static final class HomeState {
        public boolean reloadRequired;
    }
}
