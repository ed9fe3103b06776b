/*
 * Checks a JSON configuration object for one of three location sections and forwards that section,
 * with the section chosen by the kind passed to the constructor. doNeed reports whether the
 * section that kind selects is present, and doRun reads that same section and serializes it. doRun
 * then passes the result, together with a handler from SkiScriptProvider, to ResultUtils.execute
 * wrapped in a SwitchLambda. Kind 0 covers favorite and recent locations, kind 1 the locations
 * list, and any other value the locationManager random entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class LocationConfigTask extends ScopedExecutionTask {

    /**
     * Selects the branch in doNeed and doRun: 0 and 1 have their own cases, and every other value
     * falls to the default locationManager case.
     */
    public final int kind;
    /**
     * Configuration root read by both methods; kind 1 and the default kind check it for null
     * before reading.
     */
    public final JsonObject json;

    public LocationConfigTask(JsonObject json, int kind) {
        // Runs on WorkerContext.DEFAULT whatever the kind.
        super(WorkerContext.DEFAULT);
        this.kind = kind;
        this.json = json;
    }

    @Override
    public boolean doNeed() {
        int i = this.kind;
        JsonObject json = this.json;
        switch (i) {
            case 0: {
                JsonElement favoriteLocations$delegate = JsonUtils.getJsonElementAt(json, "favoriteLocations");
                JsonElement recentLocations$delegate = JsonUtils.getJsonElementAt(json, "recentLocations");
                // True if either list is present, so doRun can proceed with only one of them.
                return favoriteLocations$delegate != null || recentLocations$delegate != null;
            }
            case 1: {
                if (json != null) {
                    JsonObject locations$delegate = JsonUtils.getJsonObject(json, "locations");
                    // Requires both the locations object and its location array; an empty array
                    // still counts as present.
                    if (locations$delegate != null && JsonUtils.getJsonArray(locations$delegate, "location") != null) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                if (json != null) {
                    JsonElement loadedDefaultLocation$delegate;
                    String key = "locationManager";
                    // If the key contained a slash, it would be split into a parent object name
                    // and a child key and resolved as a nested path; otherwise the key is looked
                    // up directly on the root.
                    int indexOf = StringSearch.indexOf(key, "/", 0, 6);
                    if (indexOf != -1) {
                        String substring = key.substring(0, indexOf);
                        String substring2 = key.substring(indexOf + 1);
                        loadedDefaultLocation$delegate = JsonUtils.getJsonObject(JsonUtils.getJsonObject(json, substring), substring2);
                    } else {
                        loadedDefaultLocation$delegate = JsonElements.asJsonObject(json).get(key);
                    }
                    return loadedDefaultLocation$delegate != null;
                }
                // A null json falls through to false.
                break;
            }
        }
        return false;
    }

    @Override
    public void doRun() {
        int i = this.kind;
        JsonObject json = this.json;
        switch (i) {
            case 0: {
                // Insertion order puts the favorites' entries first, in their original order,
                // followed by recentLocations.
                LinkedHashMap<String, JsonElement> linkedHashMap = new LinkedHashMap<>();
                String key = "favoriteLocations";
                int indexOf = StringSearch.indexOf(key, "/", 0, 6);
                JsonElement favoriteLocations;
                if (indexOf != -1) {
                    String substring = key.substring(0, indexOf);
                    String substring2 = key.substring(indexOf + 1);
                    favoriteLocations = JsonUtils.getJsonObject(JsonUtils.getJsonObject(json, substring), substring2);
                } else if (json != null) {
                    favoriteLocations = JsonElements.asJsonObject(json).get(key);
                } else {
                    favoriteLocations = null;
                }
                if (favoriteLocations != null) {
                    // Each favoriteLocations entry is copied to the top level of the result after
                    // a serialize-and-parse round trip, so favorites are flattened while
                    // recentLocations stays nested under its own key; a favorite named
                    // recentLocations is overwritten by the later put.
                    for (Map.Entry<String, JsonElement> entry : JsonElements.asJsonObject(JsonUtils.parseJson(JsonUtils.jsonToString(favoriteLocations))).entrySet()) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                key = "recentLocations";
                int recentIndex = StringSearch.indexOf(key, "/", 0, 6);
                JsonElement recentLocations = null;
                if (recentIndex != -1) {
                    String substring = key.substring(0, recentIndex);
                    String substring2 = key.substring(recentIndex + 1);
                    recentLocations = JsonUtils.getJsonObject(JsonUtils.getJsonObject(json, substring), substring2);
                } else if (json != null) {
                    recentLocations = JsonElements.asJsonObject(json).get(key);
                }
                if (recentLocations != null) {
                    linkedHashMap.put(key, JsonElements.asJsonObject(JsonUtils.parseJson(JsonUtils.jsonToString(recentLocations))));
                }
                // Example: favorites {"a":1} and recent {"r":2} combine into the object
                // {"a":1,"recentLocations":{"r":2}} before serialization.
                String locationsStr = JsonUtils.jsonToString(new JsonObject(linkedHashMap));
                // The combined string goes to handlerOne; the cast assumes SkiScriptProvider.get
                // returns an ArenaComponents.
                LocalDataDao dataDao = ((ArenaComponents) SkiScriptProvider.get()).handlerOne;
                ResultUtils.execute(dataDao, new SwitchLambda(7, dataDao, locationsStr));
                return;
            }
            case 1: {
                JsonObject locations = JsonUtils.getJsonObject(json, "locations");
                if (locations != null) {
                    JsonArray locationList = JsonUtils.getJsonArray(locations, "location");
                    if (locationList != null) {
                        ArrayList arrayList = new ArrayList();
                        int i2 = 0;
                        for (int size = locationList.size(); i2 < size; i2++) {
                            JsonElement jsonElementAt = locationList.get(i2);
                            JsonObject location = JsonElements.asJsonObject(jsonElementAt);
                            // The server id is passed through ensureGnPrefixOrNull, and entries
                            // whose result is null are skipped instead of stopping the loop.
                            String locationInfo = ViewBridge.ensureGnPrefixOrNull(JsonUtils.getJsonString(JsonUtils.getJsonObject(location, "server"), "id"));
                            if (locationInfo != null) {
                                String encodedLocation = JsonUtils.jsonToString(location);
                                // Each kept parcel pairs the processed id with the whole location
                                // object serialized to a string.
                                arrayList.add(new LocationInfoParcel(locationInfo, encodedLocation));
                            }
                        }
                        LocalDataDao dataDao2 = ((ArenaComponents) SkiScriptProvider.get()).handlerFour;
                        // The list goes to handlerFour and may be empty when no id qualified; a
                        // missing locations object or location array skips this call entirely.
                        ResultUtils.execute(dataDao2, new SwitchLambda(8, arrayList, dataDao2));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                String key = "locationManager";
                JsonElement jsonElementAt = JsonUtils.getJsonElementAt(json, key);
                // Only the random child of locationManager is serialized and forwarded, and it
                // goes to the provider itself rather than to one of its handlers.
                JsonElement randomLocation$delegate = JsonUtils.getJsonElementAt(jsonElementAt, "random");
                String encodedLocation = JsonUtils.jsonToString(randomLocation$delegate);
                SkiScriptContract scriptContract = SkiScriptProvider.get();
                ResultUtils.execute(scriptContract, new SwitchLambda(9, scriptContract, encodedLocation));
                return;
            }
        }
    }
}
