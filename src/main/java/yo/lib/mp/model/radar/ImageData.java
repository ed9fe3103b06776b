/*
 * One image product from the capabilities list: numeric id, display title, available time steps
 * and geographic extent. The companion parser assembles it from the nested TimesData and Extent
 * parsers. It returns null when a required part is missing, and CapabilitiesData then skips that
 * entry.
 */
package yo.lib.mp.model.radar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class ImageData {
    public static final Companion Companion = new Companion(null);
    public Extent extent;
    /**
     * Compared against the CapabilitiesData ID_ constants by getImageData.
     */
    public int id;
    public TimesData times;
    public String title;

    public final Extent getExtent() {
        return this.extent;
    }

    public final TimesData getTimes() {
        return this.times;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setExtent(Extent extent) {
        this.extent = extent;
    }

    public final void setTimes(TimesData timesData) {
        this.times = timesData;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when title, times or extent is absent, or when times fails TimesData's own
         * checks. Only id has a default, 0, when it is missing.
         */
        public final ImageData parseJson(JsonElement jsonElement) {
            int id = JsonUtils.getJsonInt(jsonElement, "id", 0);
            String title = JsonUtils.getJsonString(jsonElement, "title");
            if (title == null) {
                return null;
            }
            JsonElement timesJson = JsonUtils.getJsonElementAt(jsonElement, "times");
            if (timesJson == null) {
                return null;
            }
            TimesData times = TimesData.Companion.parseJson(timesJson);
            if (times == null) {
                return null;
            }
            JsonElement extentJson = JsonUtils.getJsonElementAt(jsonElement, "extent");
            if (extentJson == null) {
                return null;
            }
            // Extent parsing never returns null, so unlike times no check follows.
            Extent extent = Extent.Companion.parseJson(extentJson);
            ImageData imageData = new ImageData();
            imageData.id = id;
            imageData.setTitle(title);
            imageData.setTimes(times);
            imageData.setExtent(extent);
            return imageData;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
