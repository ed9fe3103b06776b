/*
 * Tracks which landscape each location shows and holds the app-wide default, working on the main
 * thread. The default id and the random controller's state are read from the repository's options
 * JSON when LoadTask finishes. They are written back by save whenever validateAction runs
 * validate. Before start, invalidate only sets a flag that start replays; after start, invalidate
 * posts validateAction. Lookups go through findLandscapeIdForLocationId, which applies
 * per-location ids, the home-location override, "#global" and the default. resolveLandscapeId then
 * turns "#random" into the random controller's current id.
 */
package yo.lib.mp.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.ActionDispatcher;
import unnamed.AppUtilsKt;
import unnamed.CommonUtils;
import unnamed.CompositeTask;
import unnamed.DeviceQuirks;
import unnamed.DispatchedTask;
import unnamed.EngineLocator;
import unnamed.JsonUtils;
import unnamed.Location4;
import unnamed.LocationInfo;
import unnamed.LocationInfo3;
import unnamed.LocationInfoCache;
import unnamed.LocationManager2;
import unnamed.NumberFormats;
import unnamed.OrderedMap;
import unnamed.PendingResponse;
import unnamed.ServerParams;
import unnamed.StoreFeatures;
import unnamed.ThreadBoundObject;
import unnamed.ThrowHelpers;

import yo.lib.mp.model.landscape.LandscapeDiskRepository;
import yo.lib.mp.model.landscape.LandscapeFileRepository;
import yo.lib.mp.model.landscape.LandscapeRepository;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.RandomLandscapeController;

public final class LandscapeManager {
    public static final Companion Companion = new Companion(null);

    /**
     * Supplies both the options JSON that readJson parses and the load task that LoadTask wraps.
     */
    public final LandscapeRepository repo;
    /**
     * Becomes null once loading completes, because LoadTask.doAfterFinish clears it, so later
     * callers of getLoadTask see null.
     */
    private LoadTask loadTask;
    private LandscapeDiskRepository diskRepo;
    private String _defaultLandscapeId;

    private final ActionDispatcher onChange = new ActionDispatcher(false);
    /**
     * Set when invalidate is called before start, so the first save is deferred until start
     * replays it.
     */
    private boolean isInvalidatePending;
    private boolean isStarted;
    /**
     * Posting this task ends in validate(), through LandscapeManagerValidateAction.
     */
    private final DispatchedTask validateAction;
    private RandomLandscapeController randomController;

    public LandscapeManager() {
        this.repo = new LandscapeRepository();

        this.diskRepo = new LandscapeFileRepository();
        this.loadTask = new LoadTask(this);
        this.randomController = new RandomLandscapeController(this);
        this.validateAction = new DispatchedTask(new LandscapeManagerValidateAction(this), "LandscapeManager", null);
    }

    public void setDiskRepo(LandscapeDiskRepository diskRepo) {
        this.diskRepo = diskRepo;
    }

    public void setLoadTask(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    public RandomLandscapeController getRandomController() {
        return this.randomController;
    }

    public void setRandomController(RandomLandscapeController randomController) {
        this.randomController = randomController;
    }

    public final ActionDispatcher getOnChange() {
        return this.onChange;
    }

    /**
     * Falls back to "com.yowindow.village2" whenever no default has been set or read.
     */
    public String getDefaultLandscapeId() {
        String str = this._defaultLandscapeId;
        return str != null ? str : "com.yowindow.village2";
    }

    public void setDefaultLandscapeId(String str) {
        // An equal id, including null against null, returns without scheduling a save or notifying
        // onChange listeners.
        if (AppUtilsKt.equalsNullSafe(this._defaultLandscapeId, str)) {
            return;
        }
        this._defaultLandscapeId = str;
        invalidate();
        this.onChange.fireEmpty();
    }

    public void start() {
        // The flag is set first so that the replayed invalidate below posts validateAction instead
        // of just setting the pending flag again.
        this.isStarted = true;
        EngineLocator.main().checkThread();
        this.repo.start();
        this.randomController.start();
        if (this.isInvalidatePending) {
            invalidate();
        }
    }

    public void afterYoModelLoaded() {
        LandscapeServer landscapeServer = LandscapeServer.INSTANCE;
        OrderedMap defaultParams = ServerParams.params;
        defaultParams.getClass();
        // the server gets its own copy of the default params
        OrderedMap paramsCopy = new OrderedMap();
        // Walks the keys list rather than the map so the copy keeps the original key order.
        ArrayList keys = defaultParams.keys;
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            Object key = keys.get(i);
            paramsCopy.put(key, defaultParams.map.get(key));
        }
        landscapeServer.setDefaultParams(paramsCopy);
        this.randomController.afterYoModelLoaded();
    }

    public void apply() {
        // Unlike invalidate, this posts even when start has not been called yet.
        this.validateAction.postStart();
    }

    public void invalidate() {
        if (!this.isStarted) {
            this.isInvalidatePending = true;
        } else {
            this.validateAction.postUpdate();
        }
    }

    /**
     * Saving the options is the only work done when validateAction fires.
     */
    void validate() {
        save();
    }

    public final String findLandscapeIdForLocationId(String locationId) {
        locationId.getClass();
        EngineLocator.main().checkThread();
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        String p = locationManager.resolveLocationId(locationId);
        LocationInfo locationInfoFor2 = LocationInfoCache.findInfo(p);

        // A location with no cached info gets the default landscape directly, skipping the home
        // and "#global" rules.
        if (locationInfoFor2 == null) {
            return getDefaultLandscapeId();
        }

        String findLandscapeId = Companion.findLandscapeId(locationInfoFor2);

        LocationInfo3 homeInfo = locationManager.geoLocationInfo;
        homeInfo.checkSync();
        String str = homeInfo.landscape;

        boolean isHomeLocation = locationId.equals("#home");
        boolean useHomeThermometer = isHomeLocation && locationManager.isGeoLocationEnabled();

        boolean isGlobal = AppUtilsKt.equalsNullSafe(findLandscapeId, "#global");
        // "#global" means use the default, except when geolocation is on, a home landscape is set,
        // and this location resolves to the same id as the home location; then the home landscape
        // wins.
        if (isGlobal) {
            findLandscapeId = getDefaultLandscapeId();
            if (locationManager.isGeoLocationEnabled() && str != null) {
                homeInfo.checkSync();
                boolean equalsNullSafe2 = AppUtilsKt.equalsNullSafe(p, locationManager.resolveLocationId(homeInfo.locationId));
                if (equalsNullSafe2) {
                    findLandscapeId = str;
                }
            }
        }

        // Example: for "#home" with geolocation on, no landscape stored on the location, and home
        // landscape "X", the quirk-free path sets "X", because findLandscapeId is null.
        if (useHomeThermometer) {
            if (DeviceQuirks.useHomeLandscape) {
                return str != null ? str : getDefaultLandscapeId();
            }
            if (str != null && (homeInfo.enabled || findLandscapeId == null || isGlobal)) {
                findLandscapeId = str;
            }
        }

        // Any path that leaves no id ends at the default, so the method never returns null.
        return findLandscapeId != null ? findLandscapeId : getDefaultLandscapeId();
    }


    /**
     * May return "#random"; use resolveSelectedLandscapeId to get a concrete id.
     */
    public final String getSelectedLandscapeId() {
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();

        return this.findLandscapeIdForLocationId(locationManager.selectedId);
    }

    public final String resolveSelectedLandscapeId() {
        String selectedLandscapeId = getSelectedLandscapeId();
        return resolveLandscapeId(selectedLandscapeId);
    }

    public final LandscapeDiskRepository getDiskRepo() {
        return this.diskRepo;
    }

    public final LoadTask getLoadTask() {
        return this.loadTask;
    }

    private void save() {
        // Serializes whatever writeJson puts into the map, that is the default id plus the random
        // controller's fields, and starts a WriteOptionsJsonTask with the resulting string.
        HashMap<String, JsonElement> options = new HashMap<>();
        writeJson(options);
        String result = JsonUtils.jsonToString(new JsonObject(options));
        new LandscapeRepository.WriteOptionsJsonTask(result).start();
    }

    public void readJson() {
        // Replaces the in-memory default without calling invalidate or firing onChange, so loading
        // does not trigger a save.
        this._defaultLandscapeId = JsonUtils.getJsonString(this.repo.getOptionsJson(), "defaultId");
        this.randomController.readJson();
    }

    public void writeJson(HashMap<String, JsonElement> output) {
        output.getClass();
        JsonUtils.putString(output, "defaultId", this._defaultLandscapeId);
        this.randomController.writeJson(output);
    }

    /**
     * Only "#random" is replaced; every other id, "#global" included, is returned unchanged.
     */
    public String resolveLandscapeId(String landscapeId) {
        landscapeId.getClass();
        EngineLocator.main().checkThread();
        if (landscapeId.equals("#random")) {
            return this.randomController.getCurrentId();
        }
        return landscapeId;
    }

    public final String resolveLandscapeIdForLocationId(String locationId) {
        locationId.getClass();
        EngineLocator.main().checkThread();
        String findLandscapeIdForLocationId = findLandscapeIdForLocationId(locationId);
        return resolveLandscapeId(findLandscapeIdForLocationId);
    }

    /**
     * Null-tolerant form of resolveLandscapeId; a null id returns null.
     */
    public final String resolveLandscapeIdOrNull(String landscapeId) {
        EngineLocator.main().checkThread();
        if (landscapeId == null) {
            return null;
        }
        return resolveLandscapeId(landscapeId);
    }

    /**
     * Takes a location id and a landscape id; an unresolvable location id throws
     * IllegalStateException.
     */
    public final void selectLandscape(String str, String str2) {
        str.getClass();
        str2.getClass();
        EngineLocator.main().checkThread();

        LocationManager2 store = StoreFeatures.locationManager;
        String p = store.resolveLocationId(str);
        if (p == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        LocationInfo locationInfo = LocationInfoCache.getInfo(p);
        // When the home location's effective landscape is "#global", the choice is stored on the
        // home geolocation info and the location stays "#global". Otherwise it is stored on the
        // location itself.
        if (str.equals("#home") && store.isGeoLocationEnabled()) {
            String findLandscapeId = Companion.findLandscapeId(locationInfo);
            if (AppUtilsKt.equalsNullSafe(findLandscapeId, "#global")) {
                LocationInfo3 homeInfo = store.geoLocationInfo;
                homeInfo.checkSync();
                if (AppUtilsKt.equalsNullSafe(homeInfo.landscape, str2)) {
                    return;
                }
                locationInfo.setLandscapeId("#global");
                homeInfo.setLandscape(str2);
            } else {
                locationInfo.assertThread();
                if (AppUtilsKt.equalsNullSafe(locationInfo.landscapeId, str2)) {
                    return;
                }
                locationInfo.setLandscapeId(str2);
            }
        } else {
            locationInfo.assertThread();
            if (AppUtilsKt.equalsNullSafe(locationInfo.landscapeId, str2)) {
                return;
            }
            locationInfo.setLandscapeId(str2);
        }

        // Reached only when a value actually changed; equal values return earlier without applying
        // or invalidating the location manager.
        locationInfo.apply();
        store.invalidate();
        store.apply();
    }

    /**
     * Wraps the repository's load task via addOrNot, reads the options into the manager when
     * finished, and then detaches itself from the manager.
     */
    public static final class LoadTask extends CompositeTask {
        private final LandscapeManager manager;

        public LoadTask(LandscapeManager manager) {
            manager.getClass();
            this.manager = manager;
        }

        public final LandscapeManager getManager() {
            return this.manager;
        }

        @Override
        public void doFinish(PendingResponse result) {
            result.getClass();
            this.manager.readJson();
        }

        @Override
        public void doAfterFinish() {
            this.manager.setLoadTask(null);
        }

        @Override
        public void doInit() {
            addOrNot(this.manager.repo.getLoadTask());
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * For a city with a parent, the parent's landscapeId replaces the location's own, even
         * when the parent's is null. The next fallback is the location's landscapeName resolved
         * through LandscapeServer. After that, "com.yowindow.airport" is used for feature code
         * "AIRP", and otherwise null.
         */
        public final String findLandscapeId(LocationInfo info) {
            info.getClass();
            EngineLocator.main().checkThread();
            info.assertThread();

            String landscapeId = info.landscapeId;
            if (info.getLocation().hasCity()) {
                LocationInfo parent = info.parent;
                if (parent != null) {
                    parent.assertThread();
                    landscapeId = parent.landscapeId;
                }
            }

            if (landscapeId != null) {
                return landscapeId;
            }

            Location4 location = info.getLocation();
            location.assertThread();
            String photoLandscape = location.landscapeName;
            if (photoLandscape == null) {
                Location4 currentLocation = info.getLocation();
                currentLocation.assertThread();
                if (AppUtilsKt.equalsNullSafe(currentLocation.featureCode, "AIRP")) {
                    return "com.yowindow.airport";
                }
                return null;
            }
            return LandscapeServer.resolvePhotoLandscapeId(photoLandscape);
        }
    }
}
