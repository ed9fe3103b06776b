/*
 * Bounding box and zoom range of one radar image product, read by the companion parser from the
 * "extent" object of an image entry.
 */
package yo.lib.mp.model.radar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class Extent {
    public static final Companion Companion = new Companion(null);
    public double maxLat;
    public double maxLon;
    public int maxZoom;
    public double minLat;
    public double minLon;
    public int minZoom;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Never returns null. Missing zoom fields become 0, and each coordinate takes whatever
         * getJsonDouble yields for its key.
         */
        public final Extent parseJson(JsonElement jsonElement) {
            double minLat = JsonUtils.getJsonDouble(jsonElement, "minLat");
            double maxLat = JsonUtils.getJsonDouble(jsonElement, "maxLat");
            double minLon = JsonUtils.getJsonDouble(jsonElement, "minLon");
            double maxLon = JsonUtils.getJsonDouble(jsonElement, "maxLon");
            // With 0 as the default, a missing zoom cannot be told apart from an explicit zoom of
            // 0.
            int minZoom = JsonUtils.getJsonInt(jsonElement, "minZoom", 0);
            int maxZoom = JsonUtils.getJsonInt(jsonElement, "maxZoom", 0);
            Extent extent = new Extent();
            extent.minLat = minLat;
            extent.maxLat = maxLat;
            extent.minLon = minLon;
            extent.maxLon = maxLon;
            extent.minZoom = minZoom;
            extent.maxZoom = maxZoom;
            return extent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
