/*
 * Parses the server's showcase document, which holds a version timestamp, a total group count and
 * a list of groups, each passed to ServerGroupModel's parser. groups stays null until setGroups
 * runs, and getGroups throws while it is null. An instance from fromJson is therefore always
 * readable, while one from the bare constructor is not readable until groups are set. groupMap
 * indexes the groups by their server id.
 */
package yo.lib.mp.model.landscape.showcase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import unnamed.Checks;
import unnamed.JsonUtils;

public final class ServerShowcaseModel {
    public static final Companion Companion = new Companion(null);

    // The companion's parser, as Kotlin callers name it on the class.
    public static ServerShowcaseModel fromJson(JsonElement json) {
        return Companion.fromJson(json);
    }
    public List<ServerGroupModel> groups;
    private int totalGroupCount;
    private String versionTimestamp;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ServerShowcaseModel fromJson(JsonElement json) {
            String jsonString = JsonUtils.getJsonString(json, "versionTimestamp");
            // Taken from the document rather than counted from the parsed list, so it can differ
            // from getGroups().size().
            int jsonInt = JsonUtils.getJsonInt(json, "totalGroupCount", 0);
            ArrayList arrayList = new ArrayList();
            JsonArray jsonArray = JsonUtils.getJsonArray(json, "groups");
            // An absent groups array gives an empty list, so getGroups on a parsed instance never
            // throws.
            if (jsonArray != null) {
                for (JsonElement element : (List<JsonElement>) jsonArray) {
                    arrayList.add(ServerGroupModel.Companion.fromJson(element));
                }
            }
            ServerShowcaseModel serverShowcaseModel = new ServerShowcaseModel();
            serverShowcaseModel.setVersionTimestamp(jsonString);
            serverShowcaseModel.setTotalGroupCount(jsonInt);
            serverShowcaseModel.setGroups(arrayList);
            return serverShowcaseModel;
        }

    }

    public final List<ServerGroupModel> getGroups() {
        List<ServerGroupModel> list = this.groups;
        if (list != null) {
            return list;
        }
        Checks.throwUninitialized("groups");
        throw null;
    }

    public final int getTotalGroupCount() {
        return this.totalGroupCount;
    }

    public final String getVersionTimestamp() {
        return this.versionTimestamp;
    }

    /**
     * Builds a new HashMap on every call. Groups that share an id collapse to the last one in list
     * order: for ids [3, 5, 3] the map has two entries, and key 3 maps to the third group.
     */
    public final Map<Long, ServerGroupModel> groupMap() {
        HashMap hashMap = new HashMap();
        int size = getGroups().size();
        for (int i = 0; i < size; i++) {
            ServerGroupModel serverGroupModel = getGroups().get(i);
            hashMap.put(Long.valueOf(serverGroupModel.getId()), serverGroupModel);
        }
        return hashMap;
    }

    public final void setGroups(List<ServerGroupModel> list) {
        this.groups = list;
    }

    public final void setTotalGroupCount(int i) {
        this.totalGroupCount = i;
    }

    public final void setVersionTimestamp(String str) {
        this.versionTimestamp = str;
    }
}
