/*
 * Holds one place's id, name, position, elevation, time zone, season calendar, landscape list and
 * request values, filled from a JSON node by populate and read through getters that assert the
 * owning thread. populate writes fields in order and returns false at the first missing id, name,
 * path or coordinate, keeping whatever it had already written. Request values and the observation
 * layer change only through their setters, which ignore equal values and otherwise set dirty;
 * setLayer also moves the layer between inter-thread children.
 */
package unnamed;

import java.util.List;

import java.util.ArrayList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Weather data associated with a location.
 */
public final class Location4 extends SealableThreadNode {

    public SkyPosition _earthPosition;
    public double _elevation;

    public SeasonMap seasonMap;
    public String digest;
    public String path;
    public String featureCode;

    /** Time zone offset in hours */
    public float timeZoneOffset;

    public PlaceId[] landscapes;
    /** Short id of the landscape whose geonames id matches this location's id */
    public String landscapeName;

    public String _id;
    public String _name;

    /**
     * Values for the "current" and "forecast" request ids, read and written through
     * getRequestValue and setRequestValue.
     */
    public String currentValue;
    public String forecastValue;

    /** City id, or null when missing or equal to the region id */
    public String city;
    /** City digest */
    public String eCityDigest;

    public ObservationStation layer;

    /**
     * Set by setLayer and setRequestValue on a real change; nothing in this class clears it.
     */
    public boolean dirty;
    /** Read only by DeferredAction5 kind 19, which nothing in the tree builds; a plain field. */
    public String redirectId;

    public Location4(JsonObject node) {
        // Only this constructor starts elevation at NaN; the scheduler constructor leaves it at 0
        // until populate runs.
        _elevation = Double.NaN;
        if(node != null) {
            populate(node);
        }
    }

    public Location4(CallbackScheduler jobifier) {
        super((ThreadBoundObject) jobifier);
    }

    /** The location's position on earth */
    public SkyPosition getEarthPosition() {
        assertThread();
        if(_earthPosition == null) {
            Checks.throwUninitialized("_earthPosition");
        }
        return _earthPosition;
    }

    /**
     * Unknown ids are reported and give null; "nowcasting" gives a fixed string and has no field
     * behind it.
     */
    public String getRequestValue(String requestId) {
        assertThread();
        switch(requestId) {
        case "current":
            return currentValue;
        case "forecast":
            return forecastValue;
        case "nowcasting":
            return "foreca-nowcasting";

        default:
            CrashlyticsReporter.setCustomKey("requestId", requestId);
            DebugLog.report("requestId unexpected");
            return null;
        }
    }

    // A district's parent is its city.
    public final String getParentId() {
        return city;
    }

    public boolean hasCity() {
        assertThread();
        return city != null;
    }

    /**
     * True once populate has filled the location in: it has its id and its position on earth.
     */
    public boolean isResolved() {
        assertThread();
        return _id != null && _earthPosition != null;
    }

    public String getId() {
        assertThread();
        if(_id == null) {
            Checks.throwUninitialized("_id");
        }
        return _id;
    }

    public String getName() {
        assertThread();
        if(_name == null) {
            Checks.throwUninitialized("_name");
        }
        return _name;
    }

    /**
     * Returns false on the first missing required value without undoing earlier writes, so a
     * failed call can leave _id set while isResolved stays false.
     */
    public boolean populate(JsonObject node) {
        assertThread();
        String t;

        t = JsonUtils.getJsonString(node, "id");
        t = ViewBridge.ensureGnPrefixOrNull(t);
        if(t != null) {
            _id = t;
        } else {
            DebugLog.report("Required value was null.");
            return false;
        }

        t = JsonUtils.getJsonString(node, "name");
        if(t != null) {
            this._name = t;
        } else {
            DebugLog.report("name is null");
            return false;
        }

        t = JsonUtils.getJsonString(node, "path");
        if(t != null) {
            path = t;
        } else {
            DebugLog.report("path is null");
            return false;
        }

        city = JsonUtils.getJsonString(node, "city");
        // getId is safe here because _id was just set; the two ids are compared after both pass
        // through the prefix helpers, so a missing city never matches.
        if(ViewBridge.ensureGnPrefix(getId()).equals(ViewBridge.ensureGnPrefixOrNull(city))) {
            Diagnostics.warnWithLabel("cityId", city, "cityId matches regionId");
            city = null;
        }

        eCityDigest = JsonUtils.getJsonString(node, "e_city_digest");

        // Position
        float f1, f2; // Lat, Lon
        f1 = JsonUtils.getJsonFloat(node, "latitude");
        f2 = JsonUtils.getJsonFloat(node, "longitude");
        // Both coordinates are required; elevation and time zone that follow are optional.
        if(Float.isNaN(f1) || Float.isNaN(f2)) {
            return false;
        }

        _earthPosition = new SkyPosition(f1, f2);

        // Elevation
        f1 = JsonUtils.getJsonFloat(node, "elevation");
        // Stored as read, so a missing elevation replaces the NaN or earlier value with whatever
        // getJsonFloat returns for a missing key.
        _elevation = f1;

        // Time zone
        t = JsonUtils.getJsonString(node, "e_time_zone");
        f1 = Float.NaN;
        if(t!= null) {
            List<String> ma = TimeFormatUtils.TIME_PATTERN.match(t);
            if(ma != null) {
                // A non-empty first group makes the offset negative; with groups "", "5" and "30"
                // the offset is 5 + 30/60 = 5.5 hours, and with a non-empty first group it is
                // -5.5.
                int sign = ma.get(1).length() > 0 ? -1 : 1;
                f1 = Integer.parseInt(ma.get(2));
                f1 += Integer.parseInt(ma.get(3))/60.0f;
                f1 *= sign;
            }
        }
        // A missing or unmatched zone string leaves the previous timeZoneOffset in place.
        if(!Float.isNaN(f1)) {
            assertThread();
            timeZoneOffset = f1;
        }

        t = JsonUtils.getJsonString(node, "season_map");
        if(t == null) {
            assertThread();
            // The default calendar is chosen by hemisphere, and a latitude of exactly 0 counts as
            // northern.
            if(getEarthPosition().latitude >= 0.0) {
                t = "03.10 spring/06.01 summer/10.01 autumn/11.05 winter";
            } else {
                t = "03.10 autumn/06.01 winter/08.01 spring/11.05 summer";
            }
        }
        seasonMap = new SeasonMap(t);

        digest = JsonUtils.getJsonString(node, "e_digest");
        featureCode = JsonUtils.getJsonString(node, "feature_code");

        JsonObject landscapes = JsonUtils.getJsonObject(node, "landscapes");
        if(landscapes != null) {
            assertThread();
            // Look up the "l" node; a slash separates nested keys
            int slash = StringSearch.indexOf("l", "/", 0, 6);
            JsonElement cel;
            if(slash != -1) {
                String outerKey = "l".substring(0, slash);
                String innerKey = "l".substring(slash + 1);
                cel = JsonUtils.getJsonObject(JsonUtils.getJsonObject(landscapes, outerKey), innerKey);
            } else {
                cel = JsonElements.asObject(landscapes).get("l");
            }
            if(cel == null) {
                DebugLog.report(new IllegalArgumentException("\"l\" node missing"));
                this.landscapes = null;
            } else {
                // Unify l node to be always an array
                JsonArray cels;
                if(cel instanceof JsonArray) {
                    cels = (JsonArray) cel;
                } else {
                    ArrayList<JsonElement> single = new ArrayList<>();
                    // A single object under "l" is wrapped so the loop below handles one and many
                    // entries the same way.
                    single.add((JsonObject) cel);
                    cels = new JsonArray(single);
                }
                // Parse landscape information
                ArrayList<PlaceId> l2 = new ArrayList<>();
                for(int i = 0; i < cels.size(); i++) {
                    JsonObject cel2 = JsonElements.asObject(cels.get(i));
                    PlaceId l3 = new PlaceId();
                    // Version defaults to 1 when "v" is missing
                    l3.index = 1;
                    t = JsonUtils.getJsonString(cel2, "id");
                    if(t == null) {
                        // Entries without an id are reported with the location id attached and
                        // skipped, so the array can end up shorter than "l" or empty.
                        CrashlyticsReporter.setCustomKey("locationId", getId());
                        DebugLog.report(new IllegalStateException("shortId is null"));
                        continue;
                    }
                    l3.shortId = t;
                    l3.name = JsonUtils.getJsonString(cel2, "name");
                    t = JsonUtils.getJsonString(cel2, "geoname_id");
                    t = ViewBridge.ensureGnPrefixOrNull(t);
                    l3.address = t;
                    l3.index = JsonUtils.getJsonInt(cel2, "v", 1);
                    JsonArray la = JsonUtils.getJsonArray(cel2, "views");
                    if(la != null) {
                        String[] views = new String[la.size()];
                        for(int j = 0; j < views.length; j++) {
                            // Each view is taken as the primitive's raw content.
                            views[j] = JsonElements.asPrimitive(la.get(j)).getContent();
                        }
                        l3.categories = views;
                    }
                    l2.add(l3);
                }
                this.landscapes = l2.toArray(new PlaceId[0]);
            }

            assertThread();
            // Determine landscape ID of landscape locations
            if(this.landscapes != null) {
                // The first landscape whose prefixed geonames id equals this id wins; with no
                // match landscapeName keeps its previous value.
                for(PlaceId l1 : this.landscapes) {
                    if(getId().equals(l1.address)) {
                        landscapeName = l1.getShortId();
                        break;
                    }
                }
            }
        }

        return true;
    }

    public void setLayer(ObservationStation layer) {
        assertThread();
        // Passing the current layer again, or null when there is none, changes nothing.
        if(Checks.equalsNullSafe(this.layer, layer)) {
            return;
        }
        if(layer != null &&
                this.layer != null &&
                Checks.equalsNullSafe(this.layer.stationId, layer.stationId)) {
            // Prevent updating on identical station ids
            return;
        }
        // The old layer is detached before the new one is attached, and dirty is set only when the
        // layer really changes.
        if(this.layer != null) removeInterThreadChild(this.layer);
        this.layer = layer;
        if(this.layer != null) addInterThreadChild(this.layer);
        dirty = true;
    }

    public void setRequestValue(String requestId, String value) {
        assertThread();
        // For an unknown id the lookup reports and returns null, so setting null returns here
        // silently while any other value reaches the default case and is reported again.
        if(Checks.equalsNullSafe(getRequestValue(requestId), value)) {
            // Return if the new value is identical with old value
            return;
        }
        switch(requestId) {
        case "current":
            currentValue = value;
            break;
        case "forecast":
            forecastValue = value;
            break;
        default:
            CrashlyticsReporter.setCustomKey("requestId", requestId);
            DebugLog.report("requestId unexpected");
            return;
        }
        dirty = true;
    }
}
