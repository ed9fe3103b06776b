/*
 * Keeps weather cache entries in an insertion-ordered map, keyed by location name, language and
 * request path, and saves changed entries. markChanged sets dirty and requests the validator,
 * which calls onValidate through a DispatchedTask bound to the main thread controller. onValidate
 * starts one save task at a time with the entries flagged loaded. A request that arrives during a
 * save only sets the pending mark, for cleanupTask to act on when the task finishes. fillResponse
 * reads the HTTP max age from a JSON response, caps it at one day, stamps the entry and stores it.
 * Map access checks the main thread first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLoggerKt;

public final class WeatherCache {

    public final String cacheKey;
    /**
     * Set by markChanged and cleared when onValidate starts a save.
     */
    public boolean dirty;
    // The running save task (a WeatherCacheTasks), null when none runs.
    public Task4 cacheEntry;

    /**
     * Pending-save mark. onValidate sets it when a save is already running.
     */
    public boolean loaded;
    public final Signal activeEntries;
    public final Signal pendingEntries;
    // The other names of the two signals: an entry's weather changed (a ChangeEvent of its location
    // and request ids); a save of the cache was requested (a PendingResponse of the save task).
    public final Signal changeSignal;
    public final Signal currentChangeSignal;
    public final Signal onWeatherChange;
    public final Signal weatherChangeSignal;
    /**
     * Not written by any method of this class.
     */
    public long lastUpdate;

    /**
     * Key order is kept, so entries come out in the order they were first inserted. Replacing a
     * value keeps its key's position.
     */
    public final LinkedHashMap entriesByKey;
    public final LinkedHashMap expiredEntries;
    public final DispatchedTask validator;
    public final EventDispatcher4 cleanupTask;

    public WeatherCache(String cacheKey) {
        this.cacheKey = cacheKey;
        this.activeEntries = new Signal(false);
        this.pendingEntries = new Signal(false);
        // Three names share activeEntries and one names pendingEntries, so listeners on aliases of
        // the same signal hear the same events.
        this.changeSignal = this.activeEntries;
        this.currentChangeSignal = this.activeEntries;
        this.onWeatherChange = this.activeEntries;
        this.weatherChangeSignal = this.pendingEntries;
        this.entriesByKey = new LinkedHashMap();
        this.expiredEntries = new LinkedHashMap();
        CallbackTask task = new CallbackTask(0, this, WeatherCache.class, "onValidate", "onValidate()V", 0, 8);
        ThreadBoundObject threadController = EngineLocator.main();
        String name = "WeatherCache.validate";
        this.validator = new DispatchedTask(task, name, threadController);
        // Added to each save task's finish signal in onValidate.
        this.cleanupTask = new EventDispatcher4(this, 3);
    }

    // Whether the cache may serve a transient search; nothing in the tree sets it yet.
    public boolean ready;

    public final boolean isReady() {
        return ready;
    }

    /**
     * The requested validation saves the cache: while a save runs, another one is marked pending
     * (cleanupTask restarts it when the running one ends); else a save of the changed entries
     * starts (WeatherCacheTasks announces it on weatherChangeSignal).
     */
    public final void onValidate() {
        // A save is running, so only the pending mark is set and dirty stays as it was.
        if (cacheEntry != null) {
            loaded = true;
            return;
        }
        // dirty is cleared before the snapshot, so a markChanged during the save sets it again.
        dirty = false;
        // getValidEntries clears each entry's loaded flag, so a flagged entry goes to one save
        // only, until it is flagged again.
        WeatherCacheTasks saveTask = new WeatherCacheTasks(this, getValidEntries());
        saveTask.setName("myRunningSaveTask");
        // The finish listener is attached before start.
        saveTask.onFinishSignal.addListener(cleanupTask);
        cacheEntry = saveTask;
        // The save task announces itself on weatherChangeSignal as it starts.
        saveTask.start();
    }

    /** Returns the entries flagged as loaded and clears their flag. */
    public final ArrayList getValidEntries() {
         LinkedHashMap mutableList = this.entriesByKey;
         ArrayList arrayList = new ArrayList(mutableList.size());
         // The map is only read while iterating, so its structure stays unchanged during the loop.
         Iterator it = mutableList.keySet().iterator();
         while (it.hasNext()) {
             Object next = it.next();
             Object obj2 = mutableList.get(next);
             // A key mapped to null throws NullPointerException here.
             Objects.requireNonNull(obj2);
             if (((WeatherCacheEntry) obj2).loaded) {
                 Object obj3 = mutableList.get(next);
                 Objects.requireNonNull(obj3);
                 arrayList.add((WeatherCacheEntry) obj3);
                 Object obj4 = mutableList.get(next);
                 Objects.requireNonNull(obj4);
                 ((WeatherCacheEntry) obj4).loaded = false;
             }
         }

         return arrayList;
    }

    public final WeatherCacheEntry getOrCreateNode(WeatherRequest request, boolean create) {
        String requestPath = request.getRequestPath();
        // The main-thread check runs before the map is touched.
        EngineLocator.main().checkThread();
        String key = Platform.joinKey(request.locationName, request.language, requestPath);
        LinkedHashMap mutableMap = this.entriesByKey;
        // containsKey also matches a key stored with a null value. Such a key returns null, and no
        // entry is created even when create is true.
        if (mutableMap.containsKey(key)) {
            Object node = mutableMap.get(key);
            return (WeatherCacheEntry) node;
        }

        Object node = mutableMap.get(key);
        // A missing key gets an entry only when create is true. Otherwise null is returned.
        if (node == null && create) {
            WeatherCacheEntry entry = AngleMath.createWeatherRequest(request);

            mutableMap.put(key, entry);
            return entry;
        } else {
            return (WeatherCacheEntry) node;
        }

    }

    /**
     * The value of the URL's citem parameter, or null when it has none.
     */
    public static String extractCitem(String url) {
        String key = "&citem=";
        // &citem= is tried first, then ?citem=. Both are 7 characters, so key.length() skips
        // either. For example, "a?x=1&citem=42&y" gives start 5 + 7 = 12, end 14, and returns
        // "42". A marker at the very end yields "".
        int start = url.indexOf(key);
        if (start == -1) {
            start = url.indexOf("?citem=");
        }
        if (start == -1) {
            return null;
        }
        start += key.length();
        int end = url.indexOf('&', start);
        return end == -1 ? url.substring(start) : url.substring(start, end);
    }

    /**
     * The weather data changed: the cache is marked dirty and its validation is requested.
     */
    public final void markChanged() {
        this.dirty = true;
        this.validator.request();
    }

    /**
     * find, findEntry, findRecord, get, load and read all pass their arguments straight to
     * getOrCreateNode.
     */
    public final WeatherCacheEntry find(WeatherRequest request, boolean create) {
        return getOrCreateNode(request, create);
    }

    public final WeatherCacheEntry findEntry(WeatherRequest request, boolean create) {
        return getOrCreateNode(request, create);
    }

    public final WeatherCacheEntry findRecord(WeatherRequest request, boolean create) {
        return getOrCreateNode(request, create);
    }

    public final WeatherCacheEntry get(WeatherRequest request, boolean create) {
        return getOrCreateNode(request, create);
    }

    public final WeatherCacheEntry load(WeatherRequest request, boolean create) {
        return getOrCreateNode(request, create);
    }

    public final WeatherCacheEntry read(WeatherRequest request, boolean create) {
        return getOrCreateNode(request, create);
    }

    public final void fillResponse(WeatherRequest request, JsonObject json, WeatherCacheEntry entry) {
        long currentTime = Clock2.getCurrentTime();
        // When httpHeaders is missing, or is not a JSON object, control reaches the severe log
        // below and the entry is left unchanged.
        JsonElement httpHeaders = json.containsKey("httpHeaders") ? json.get("httpHeaders") : null;

        if (httpHeaders != null) {
            JsonObject headers = JsonElements.asObject(httpHeaders);
            // Stays -1 when maxAge is missing or not an integer, and the entry is still stored
            // with cacheTime -1.
            int maxAgeSec = -1;
            if (headers != null) {
                JsonElement maxAgeElement = headers.containsKey("maxAge") ? headers.get("maxAge") : null;
                if (maxAgeElement != null) {
                    String maxAge = JsonElements.asPrimitive(maxAgeElement).getContent();

                    if (maxAge != null) {
                        try {
                            int x = Integer.parseInt(maxAge);
                            maxAgeSec = x;
                        } catch (NumberFormatException e) {
                            DebugLog.warn("WeatherCacheNodeAccess.getHttpCacheAgeSec(), maxAge number format error");
                        }

                    } else {
                        DebugLog.warn("WeatherCacheNodeAccess.getHttpCacheAgeSec(), maxAge missing");
                    }
                } else {
                    DebugLog.warn("WeatherCacheNodeAccess.getHttpCacheAgeSec(), maxAge missing");
                }

                // Capped at one day. For example, 90000 logs an analytics assert and becomes
                // 86400. Smaller values, including negative ones, pass as they are.
                if (maxAgeSec > 86400) {
                    String msg = "WeatherCache, maxAgeSec is too large";
                    StringBuilder builder = new StringBuilder("maxAgeSec=");
                    builder.append(maxAgeSec);
                    MpLoggerKt.analyticsAssert(msg, builder.toString());
                    maxAgeSec = 86400;
                }
                entry.error = null;
                // updatedAt and expiresAt both receive the current time, normalized.
                entry.updatedAt = WeatherCacheEntry.normalizeTime(Clock2.formatDateTime(currentTime));
                entry.expiresAt = WeatherCacheEntry.normalizeTime(Clock2.formatDateTime(currentTime));
                entry.cacheTime = maxAgeSec;
                entry.updateId = request.stationId;
                // loaded hands the entry to the next save through getValidEntries.
                entry.loaded = true;
                String language = request.language;
                String name = request.locationName;
                // The main thread is checked before writing the map.
                EngineLocator.main().checkThread();

                // The third key part is the request path, as in getOrCreateNode.
                String key = Platform.joinKey(name, language, request.getRequestPath());
                // put replaces any entry under this key and keeps its original position in
                // iteration order.
                entriesByKey.put(key, entry);
                return;
            }
        }
        MpLoggerKt.severe("WeatherCache.this.fillResponse(), httpHeaders missing");
    }
}
