/*
 * Time steps offered for one image product: the server's "updated" stamp, the list of available
 * time strings, and an index into that list marking the current one, which getCurrent resolves.
 */
package yo.lib.mp.model.radar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonElements;
import unnamed.JsonUtils;

public final class TimesData {
    public static final Companion Companion = new Companion(null);
    public List<String> available;
    public String updated;
    /**
     * -1 means no current step, and it is also the parser's default when "current" is absent.
     */
    public int current = -1;

    public final List<String> getAvailable() {
        return this.available;
    }

    /**
     * Returns the entry at current when the index falls within the list, and null otherwise. With
     * three times, current 2 gives the third entry, while -1 or 3 gives null.
     */
    public final String getCurrent() {
        List<String> available = getAvailable();
        int size = available.size();
        int i = this.current;
        boolean inRange = false;
        if (i >= 0 && i < size) {
            inRange = true;
        }
        if (inRange) {
            return available.get(i);
        }
        return null;
    }

    public final String getUpdated() {
        return this.updated;
    }

    public final void setAvailable(List<String> list) {
        this.available = list;
    }

    public final void setUpdated(String updated) {
        this.updated = updated;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when "updated" or "available" is missing. current is not checked against
         * the list size here; getCurrent handles that.
         */
        public final TimesData parseJson(JsonElement jsonElement) {
            String updated = JsonUtils.getJsonString(jsonElement, "updated");
            if (updated == null) {
                return null;
            }
            int current = JsonUtils.getJsonInt(jsonElement, "current", -1);
            JsonArray jsonArray = JsonUtils.getJsonArray(jsonElement, "available");
            if (jsonArray == null) {
                return null;
            }
            ArrayList<String> list = new ArrayList<>();
            for (JsonElement timeJson : jsonArray) {
                // Each element is read as a JSON primitive and its content string is kept, so
                // times are stored as raw strings.
                list.add(JsonElements.toPrimitive(timeJson).getContent());
            }
            TimesData timesData = new TimesData();
            timesData.setUpdated(updated);
            timesData.current = current;
            timesData.setAvailable(list);
            return timesData;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
