/*
 * Models the server's capabilities reply as a list of image products. parseJson builds the list
 * from the "images" array through ImageData's parser, and getImageData later picks one product by
 * numeric id; the ID_ constants are the ids known to callers.
 */
package yo.lib.mp.model.radar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class CapabilitiesData {
    public static final int ID_AUSTRALIA_RADAR_AND_PRECIP_FORECAST = 21;
    public static final int ID_EASTERN_ASIA_RADAR_AND_EXTRAPOLATION = 20;
    public static final int ID_EUROPE_RADAR_AND_PRECIP_FORECAST = 5;
    public static final int ID_GLOBAL_PRECIP_FORECAST = 1;
    public static final int ID_GLOBAL_PRECIP_FORECAST_15MIN = 22;
    public static final int ID_NORTH_AMERICA_RADAR_AND_PRECIP_FORECAST = 10;
    public static final Companion Companion = new Companion(null);
    private List<ImageData> images;

    /**
     * Scans the list in order and returns the first image whose id equals i. It returns null when
     * images was never set or nothing matches.
     */
    public final ImageData getImageData(int i) {
        List<ImageData> list = this.images;
        if (list != null) {
            for (ImageData imageData : list) {
                if (imageData.id == i) {
                    return imageData;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public final List<ImageData> getImages() {
        return this.images;
    }

    public final void setImages(List<ImageData> list) {
        this.images = list;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null only when "images" is absent. An empty array gives an instance with an
         * empty list.
         */
        public final CapabilitiesData parseJson(JsonElement jsonElement) {
            JsonArray jsonArray = JsonUtils.getJsonArray(jsonElement, "images");
            if (jsonArray == null) {
                return null;
            }
            ArrayList<ImageData> list = new ArrayList<>();
            for (JsonElement imageJson : jsonArray) {
                // Entries that ImageData rejects (missing title, times or extent) are dropped
                // without notice, so the list can be shorter than the array.
                ImageData imageData = ImageData.Companion.parseJson(imageJson);
                if (imageData != null) {
                    list.add(imageData);
                }
            }
            CapabilitiesData capabilitiesData = new CapabilitiesData();
            capabilitiesData.setImages(list);
            return capabilitiesData;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
