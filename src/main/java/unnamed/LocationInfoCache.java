/*
 * A single static registry: every field and method is static, and the three instance names refer
 * to the one object, which holds no state of its own. put and remove attach and detach
 * changeListener on each info's changeBus, so only infos in the map feed descriptors into
 * pendingChanges. Those descriptors leave as one batched onChanged event through changeTask, or at
 * once through flush. Every mutating call first checks the main-thread controller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All known location infos by id ("gn:" ids). onAdded and onRemoved carry the info, onChanged an
 * Event whose data is a LocationChangeData with the change descriptors gathered since the last
 * dispatch. While loading is set (the store is reading them from disk) the store ignores the
 * events.
 */
public final class LocationInfoCache {
    public static final LocationInfoCache INSTANCE = new LocationInfoCache();
    public static final LocationInfoCache instance = INSTANCE;
    public static final LocationInfoCache a = INSTANCE;

    /**
     * One map under three names: writes through any of them are seen through all.
     */
    public static final LinkedHashMap<String, LocationInfo> infoMap = new LinkedHashMap<>();
    public static final LinkedHashMap<String, LocationInfo> cache = infoMap;
    public static final LinkedHashMap<String, LocationInfo> locations = infoMap;

    public static boolean loading;
    public static boolean dirty;
    public static boolean isSuspended;

    public static final Signal onAdded = new Signal(false);
    public static final Signal onRemoved = new Signal(false);
    public static final Signal onChanged = new Signal(false);

    public static final ArrayList<LandscapeDescriptor> pendingChanges = new ArrayList<>();
    /**
     * Sends the batch that changeListener builds up in pendingChanges, so many descriptor changes
     * become one onChanged event.
     */
    public static final DispatchedTask changeTask = new DispatchedTask(new NoArgAction() {
        @Override
        public Object invoke() {
            dispatchChanges();
            return null;
        }
    }, "LocationInfoCache.dispatchChanges()", null);
    // Listens to each cached info's changeBus and queues its change descriptors.
    public static final EventRouter changeListener = new EventRouter(11);

    private LocationInfoCache() {
    }

    private static void dispatchChanges() {
        // An empty batch sends no event.
        if (pendingChanges.isEmpty()) return;
        // The event gets a copy, so the clear below does not empty the list that listeners
        // receive.
        LocationChangeData data = new LocationChangeData(new ArrayList<>(pendingChanges));
        pendingChanges.clear();
        Event event = new Event(EventWrapper.CHANGE);
        event.data = data;
        onChanged.dispatch(event);
    }

    /**
     * Numeric ids get the "gn:" prefix; "#home" and prefixed ids stay.
     */
    public static String normalizeId(String id) {
        return ViewBridge.ensureGnPrefixOrNull(id);
    }

    public static LocationInfo get(String id) {
        // Guards null here, so every lookup alias below returns null for a null id instead of
        // failing.
        if (id == null) return null;
        // The key is normalised first, so get("2640729") and get("gn:2640729") find the same info.
        return infoMap.get(normalizeId(id));
    }

    public static LocationInfo find(String id) {
        return get(id);
    }

    public static LocationInfo getOrNull(String id) {
        return get(id);
    }

    public static LocationInfo getCached(String id) {
        return get(id);
    }

    public static LocationInfo getById(String id) {
        return get(id);
    }

    public static LocationInfo findInfo(String id) {
        return get(id);
    }

    public static LocationInfo findByLocationId(String id) {
        return get(id);
    }

    public static LocationInfo getInfo(String id) {
        return get(id);
    }

    public static LocationInfo getLocationInfo(String id) {
        return get(id);
    }

    public static LocationInfo getLocation(String id) {
        return get(id);
    }

    public static LocationInfo c(String id) {
        return get(id);
    }

    /**
     * Like get, but a missing info is an error.
     */
    public static LocationInfo require(String id) {
        LocationInfo info = get(id);
        if (info == null) {
            // A null id also ends up here, because get returns null for it.
            throw new IllegalStateException("LocationInfo not found, id=" + id);
        }
        return info;
    }

    public static LocationInfo requireLocationInfo(String id) {
        return require(id);
    }

    /**
     * Despite the name, nothing is created: a missing id throws exactly as require does.
     */
    public static LocationInfo getOrCreate(String id) {
        return require(id);
    }

    public static LocationInfo create(String id) {
        return require(id);
    }

    public static LocationInfo of(String id) {
        return require(id);
    }

    public static LocationInfo forLocation(String id) {
        return require(id);
    }

    public static LocationInfo fromLocation(String id) {
        return require(id);
    }

    public static LocationInfo edit(String id) {
        return require(id);
    }

    /** The info to edit, when the caller already holds it (TvResultRunnable). */
    public static LocationInfo edit(LocationInfo info) {
        return info;
    }

    public static HashSet<String> getIds() {
        // A copy, so callers may iterate it while put or remove change the map.
        return new HashSet<>(infoMap.keySet());
    }

    /**
     * Adds the info, or replaces the one with its id.
     */
    public static void put(LocationInfo info) {
        LocationManager2.checkThread();
        // The key is the info's own id, not passed through normalizeId, so lookups only find it if
        // getId already gives the normalised form.
        String id = info.getId();
        LocationInfo old = infoMap.put(id, info);
        // Putting the same instance again fires nothing and does not add changeListener a second
        // time.
        if (old == info) return;
        if (old != null) {
            // A replaced info is detached so its later changes no longer queue; replacement fires
            // onAdded for the new one but no onRemoved for the old.
            old.changeBus.remove(changeListener);
        }
        info.changeBus.add(changeListener);
        onAdded.dispatch(info);
    }

    public static void addInfo(LocationInfo info) {
        put(info);
    }

    public static void update(LocationInfo info) {
        put(info);
    }

    public static void remove(String id) {
        LocationManager2.checkThread();
        LocationInfo info = infoMap.remove(normalizeId(id));
        // An unknown id is ignored without an event.
        if (info == null) return;
        info.changeBus.remove(changeListener);
        onRemoved.dispatch(info);
    }

    public static void clear() {
        LocationManager2.checkThread();
        // Iterates over a copy because remove changes infoMap; each removal fires its own
        // onRemoved.
        for (Map.Entry<String, LocationInfo> entry : new ArrayList<>(infoMap.entrySet())) {
            remove(entry.getKey());
        }
    }

    /**
     * Sends the gathered change descriptors now.
     */
    public static void flush() {
        LocationManager2.checkThread();
        // Sends synchronously, ahead of changeTask's own run; if nothing is queued, nothing is
        // sent.
        dispatchChanges();
    }

    public static void commit() {
        flush();
    }

    public static void save() {
        flush();
    }
}
