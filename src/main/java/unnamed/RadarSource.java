/*
 * Holds the radar map's state: the label, the map point, the current and next moments, the index,
 * overlay, mode, location category and item lists. getRadarType picks the precipitation radar
 * layer from the category's ordinal and the mode. findHomeInfo looks up the home location's info.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import yo.lib.mp.model.YoModel;

public final class RadarSource {
    public String label;

    /** The point the radar map opens on: the fragment's extra_lat/extra_long, else the labelled location's, else home's (QuadRenderer sets and reads it). */
    public GeoPoint location;

    public int count;

    public TimeValue currentMoment;

    public TimeValue nextMoment;

    public int index;

    public RadarOverlay overlay;

    public int mode;
    public LocationCategory locationCategory;
    public List items = EmptyItemList.INSTANCE;
    public final ArrayList history = new ArrayList<>();

    /**
     * Looks up the home id in LocationInfoCache. On a miss it records the home id as a Crashlytics
     * custom key before calling throwIllegalState, so the crash report carries the missing id.
     */
    public static LocationInfo findHomeInfo() {
        YoModel yoModel = YoModel.INSTANCE;
        LocationInfo locationInfo = LocationInfoCache.get(yoModel.getLocationManager().getHomeId());
        if (locationInfo != null) {
            return locationInfo;
        } else {
            CrashlyticsReporter.setCustomKey("homeId", yoModel.getLocationManager().getHomeId());
            ThrowHelpers.throwIllegalState("homeInfo not found");
            return null;
        }
    }

    public final TimeValue getCurrentMoment() {
        TimeValue timeValue = this.currentMoment;
        if (timeValue == null) {
            AppUtilsKt.throwUninitialized("currentMoment");
            throw null;
        }
        return timeValue;
    }

    public final LocationCategory getLocationCategory() {
        LocationCategory locationCategory = this.locationCategory;
        if (locationCategory == null) {
            AppUtilsKt.throwUninitialized("locationCategory");
            throw null;
        }
        return locationCategory;
    }

    public final PrecipRadarLayer getRadarType() {
        // Ordinal 1 uses NWS_RADAR when mode is 0 and FORECA_NA_RADAR otherwise. Ordinals 2 to 4
        // map to fixed Foreca regions. Any other ordinal, 0 included, falls back to the 15-minute
        // precipitation forecast.
        switch (getLocationCategory().ordinal()) {
            case 1:
                return this.mode == 0 ? PrecipRadarLayer.NWS_RADAR : PrecipRadarLayer.FORECA_NA_RADAR;
            case 2:
                return PrecipRadarLayer.FORECA_EU_RADAR;
            case 3:
                return PrecipRadarLayer.FORECA_EASTERN_ASIA_RADAR;
            case 4:
                return PrecipRadarLayer.FORECA_AUSTRALIA_RADAR;
            default:
                return PrecipRadarLayer.FORECA_PRECIP_FORECAST_15MIN;
        }
    }
}
