/*
 * A composite task over weather cache work, whose setup is fixed by the constructor used. Built
 * from an array, it adds each given task through addOrNot. Built from a single task, it adds that
 * task unless the task has already finished. Built from a weather cache and its entries, it makes
 * one JSON write task per stale or failed entry, plus one for the user weather record when its
 * store is marked stale. Only this third kind dispatches a "start" pending item to the cache when
 * it starts.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import rs.core.RsError;

public final class WeatherCacheTasks extends CompositeTask {
    public final int mode;
    public final Object payload;

    public WeatherCacheTasks(Task4[] taskArr) {
        super();
        this.mode = 0;
        this.payload = taskArr;
        // Only the array form turns on watcher mode.
        setWatcher(true);
    }

    @Override
    public void doInit() {
        switch (mode) {
            case 0: {
                Task4[] payload = (Task4[]) this.payload;
                for (Task4 task42 : payload) {
                    addOrNot(task42);
                }
                return;
            }
            case 1: {
                Task4 payload2 = (Task4) this.payload;
                // A null task or one that has already finished leaves the composite with nothing
                // to run.
                if (payload2 != null) {
                    if (!payload2.isFinished()) {
                        add(payload2);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void doStart() {
        PendingResponse asyncPendingItem;
        switch (mode) {
            case 2:
                asyncPendingItem = new PendingResponse("start");
                // The dispatched item names this task as its target before the normal start runs.
                asyncPendingItem.target = this;
                ((WeatherCache) payload).pendingEntries.dispatch(asyncPendingItem);
                super.doStart();
                return;
            default:
                super.doStart();
                return;
        }
    }

    public WeatherCacheTasks(Task4 task4) {
        super();
        this.mode = 1;
        this.payload = task4;
    }

    public WeatherCacheTasks(WeatherCache weatherCache, ArrayList<WeatherCacheEntry> list) {
        super();
        this.mode = 2;
        this.payload = weatherCache;
        int i2 = 0;
        int size = list.size();
        while (i2 < size) {
            WeatherCacheEntry weatherCacheEntry2 = list.get(i2);
            // Entries that are neither stale nor failed are skipped, so a list of fresh entries
            // adds no entry tasks.
            if (weatherCacheEntry2.stale || weatherCacheEntry2.error != null) {
                String cacheKey = ((WeatherCache) payload).cacheKey;
                MultiActionLambda dirProvider = new MultiActionLambda(cacheKey, 4);
                ((File) new LazyValue(dirProvider).getValue()).mkdirs();
                // Each entry's file sits under the cache key and is named from the entry's
                // location, request and locale.
                String path = StringConcat.concat(((WeatherCache) payload).cacheKey, "/", Platform.makeEntryName(weatherCacheEntry2.locationId,
                        weatherCacheEntry2.requestId, weatherCacheEntry2.locale));
                MultiActionLambda fileProvider = new MultiActionLambda(path, 4);
                new LazyValue(fileProvider);
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                // Only stale entries save their data and a nested weather object; a fresh entry
                // that failed is saved with just its identifiers, times and error.
                if (weatherCacheEntry2.stale) {
                    weatherCacheEntry2.readMap(linkedHashMap);
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                    weatherCacheEntry2.writeMap(linkedHashMap2);
                    linkedHashMap.put("weather", new JsonObject(linkedHashMap2));
                }
                JsonUtils.putString(linkedHashMap, "locationId", weatherCacheEntry2.locationId);
                JsonUtils.putString(linkedHashMap, "requestId", weatherCacheEntry2.requestId);
                JsonUtils.putString(linkedHashMap, "successfulDownloadTime", weatherCacheEntry2.updatedAt);
                JsonUtils.putString(linkedHashMap, "downloadTime", weatherCacheEntry2.expiresAt);
                JsonUtils.putLong("expireAgeSec", weatherCacheEntry2.cacheTime, (Map) linkedHashMap);
                RsError error2 = weatherCacheEntry2.error;
                // The error is stored as a nested object holding its id and message.
                if (error2 != null) {
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                    JsonUtils.putString(linkedHashMap2, "id", error2.errorId);
                    JsonUtils.putString(linkedHashMap2, "message", error2.message);
                    linkedHashMap.put("error", new JsonObject(linkedHashMap2));
                }
                JsonUtils.putString(linkedHashMap, "stationId", weatherCacheEntry2.updateId);
                String jsonObjectToString = JsonUtils.jsonObjectToString(new JsonObject(linkedHashMap));
                Task4 task = new HorizonLevelLoader(path, jsonObjectToString);
                task.onFinishCallback = new SceneHolder(task, 19);
                add(task);
            }
            i2++;
        }
        FreshnessChecker weatherRequestLocationStore;
        weatherRequestLocationStore = WeatherRequestCache.locationStore;
        // When the location store is not stale, the constructor ends here and no user weather task
        // is added.
        if (!weatherRequestLocationStore.stale) return;
        // The stale flag is lowered as soon as the task is built, not when the write finishes.
        weatherRequestLocationStore.stale = false;
        String userWeatherPath = ((WeatherCache) payload).cacheKey.concat("/user_weather.json");
        Map linkedHashMap3 = new LinkedHashMap<>();
        LinkedHashMap linkedHashMap4 = new LinkedHashMap<>();
        weatherRequestLocationStore.observers.writeToMap(linkedHashMap4);
        linkedHashMap3.put("weather", new JsonObject(linkedHashMap4));
        // The last fetch time is written as a formatted date string, and the maximum age as a
        // number.
        JsonUtils.putString(linkedHashMap3, "gmtObserved", Clock2.formatDateTime(weatherRequestLocationStore.lastFetchTime));
        JsonUtils.putString(linkedHashMap3, "weatherId", weatherRequestLocationStore.cityName);
        JsonUtils.putLong("expirationAgeMs", weatherRequestLocationStore.maxAge, linkedHashMap3);
        String jsonObjectToString2 = JsonUtils.jsonObjectToString(new JsonObject(linkedHashMap3));
        add(new HorizonLevelLoader(userWeatherPath, jsonObjectToString2));
    }
}
