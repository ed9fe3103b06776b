/*
 * Describes one showcase group as the server delivers it, and parses it from JSON. fromJson reads
 * id, isPremium and name with fallbacks, and turns each element of the landscapes array into a
 * ShowcaseLandscapeModel. ServerShowcaseModel calls it once for each group element.
 */
package yo.lib.mp.model.landscape.showcase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import unnamed.EmptyList;
import unnamed.JsonUtils;

public final class ServerGroupModel {
    public static final Companion Companion = new Companion(null);
    private long id;
    private boolean isPremium;
    /**
     * Starts as the shared empty list, so an instance not built by fromJson has no landscapes.
     * fromJson always replaces it with a new ArrayList.
     */
    public List<ShowcaseLandscapeModel> landscapes = EmptyList.INSTANCE;
    public String name = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ServerGroupModel fromJson(JsonElement json) {
            // Example: {"name":"A"} parses to id -1, isPremium false, name "A" and an empty
            // landscapes list.
            long jsonLong = JsonUtils.getJsonLong(json, "id", -1L);
            boolean jsonBoolean = JsonUtils.getJsonBoolean(json, "isPremium", false);
            String jsonStringOr = JsonUtils.getJsonStringOr(json, "name", "");
            JsonArray jsonArray = JsonUtils.getJsonArray(json, "landscapes");
            ArrayList arrayList = new ArrayList();
            // An absent landscapes array gives an empty list, not null.
            if (jsonArray != null) {
                for (JsonElement element : (List<JsonElement>) jsonArray) {
                    arrayList.add(ShowcaseLandscapeModel.Companion.fromJson(element));
                }
            }
            ServerGroupModel serverGroupModel = new ServerGroupModel();
            serverGroupModel.setId(jsonLong);
            serverGroupModel.setPremium(jsonBoolean);
            serverGroupModel.name = jsonStringOr;
            serverGroupModel.landscapes = arrayList;
            return serverGroupModel;
        }

    }

    public final long getId() {
        return this.id;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setPremium(boolean z) {
        this.isPremium = z;
    }
}
