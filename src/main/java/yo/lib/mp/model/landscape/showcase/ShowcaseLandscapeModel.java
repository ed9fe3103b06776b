/*
 * Describes one landscape in a server group and parses it from JSON. fromJson reads id, name,
 * version, downloads, isWithWater and a views array of strings. isPremium is kept as a nullable
 * Boolean, so an absent key can be told apart from an explicit false. hasView checks whether a
 * given view name appears in views.
 */
package yo.lib.mp.model.landscape.showcase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import unnamed.Checks;
import unnamed.JsonElements;
import unnamed.JsonUtils;

public final class ShowcaseLandscapeModel {
    public static final Companion Companion = new Companion(null);
    public int id;
    private boolean isWithWater;
    private long downloads;
    /**
     * null means the document had no isPremium key; fromJson sets true or false only when the key
     * is present.
     */
    private Boolean isPremium;
    private String name;
    private int version;
    /**
     * Starts as an empty array. fromJson replaces it with the listed strings, or with an empty
     * array when the key is absent.
     */
    private String[] views = new String[0];

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ShowcaseLandscapeModel fromJson(JsonElement json) {
            int jsonInt = JsonUtils.getJsonInt(json, "id", 0);
            String jsonString = JsonUtils.getJsonString(json, "name");
            int jsonInt2 = JsonUtils.getJsonInt(json, "version", 0);
            // Example: {"isPremium":false} gives Boolean.FALSE, while a document without the key
            // gives null rather than false.
            Boolean jsonBoolean = JsonUtils.hasJsonField(json, "isPremium") ? Boolean.valueOf(JsonUtils.getJsonBoolean(json, "isPremium", false)) : null;
            long jsonLong = JsonUtils.getJsonLong(json, "downloads", 0L);
            ArrayList arrayList = new ArrayList();
            JsonArray jsonArray = JsonUtils.getJsonArray(json, "views");
            if (jsonArray != null) {
                for (JsonElement element : (List<JsonElement>) jsonArray) {
                    // Each element is read as a JSON primitive, and only its content string is
                    // kept.
                    arrayList.add(JsonElements.asPrimitive(element).getContent());
                }
            }
            ShowcaseLandscapeModel showcaseLandscapeModel = new ShowcaseLandscapeModel();
            showcaseLandscapeModel.id = jsonInt;
            showcaseLandscapeModel.setName(jsonString);
            showcaseLandscapeModel.setVersion(jsonInt2);
            showcaseLandscapeModel.setPremium(jsonBoolean);
            showcaseLandscapeModel.setWithWater(JsonUtils.getJsonBoolean(json, "isWithWater", false));
            showcaseLandscapeModel.setDownloads(jsonLong);
            showcaseLandscapeModel.setViews((String[]) arrayList.toArray(new String[0]));
            return showcaseLandscapeModel;
        }

    }

    public final long getDownloads() {
        return this.downloads;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVersion() {
        return this.version;
    }

    public final String[] getViews() {
        return this.views;
    }

    /**
     * Scans views in order with a null-safe comparison and stops at the first equal entry. If no
     * entry matches, str is set to null, and the result is whether str is still non-null. For
     * views ["day","night"], hasView("night") returns true after two comparisons. hasView(null) is
     * always false, even when views holds a null.
     */
    public final boolean hasView(String str) {
        String[] strArr = this.views;
        int length = strArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                str = null;
                break;
            } else if (Checks.equalsNullSafe(strArr[i], str)) {
                break;
            } else {
                i++;
            }
        }
        return str != null;
    }

    public final Boolean isPremium() {
        return this.isPremium;
    }

    public final boolean isWithWater() {
        return this.isWithWater;
    }

    public final void setDownloads(long j) {
        this.downloads = j;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPremium(Boolean bool) {
        this.isPremium = bool;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public final void setViews(String[] strArr) {
        this.views = strArr;
    }

    public final void setWithWater(boolean z) {
        this.isWithWater = z;
    }
}
