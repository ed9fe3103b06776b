/*
 * Holds an observation station's id, name, type, optional position and distance. setId,
 * isPwsOrMadis and writeJson call assertThread before touching fields. setId strips a pws: marker,
 * copy clones the station for the same thread controller, and writeJson and fromJson move the
 * fields to and from a JSON map.
 */
package unnamed;

import java.util.Map;

public final class ObservationStation extends SealableThreadNode {
    public String stationId;
    public String stationName;
    public String type;
    public SkyPosition location;
    public float distance;

    public ObservationStation(ThreadBoundObject threadController) {
        super(threadController);
        // New stations default to type metar, and distance stays NaN until it is set.
        this.type = "metar";
        this.distance = Float.NaN;
    }

    /**
     * The position is copied into a new SkyPosition so the copy and the original share no object;
     * distance is not carried over and keeps the constructor's NaN.
     */
    public final ObservationStation copy() {
        SkyPosition location;

        String name;
        SkyPosition coordinate;
        ObservationStation station;

        station = new ObservationStation(this.getThreadController());

        // setId runs the marker check again, and an id without the marker is kept as is.
        station.setId(this.stationId);

        name = this.stationName;
        station.assertThread();
        station.stationName = name;

        station.type = this.type;

        coordinate = this.location;
        location = (coordinate != null) ? new SkyPosition(coordinate.latitude, coordinate.longitude) : null;

        station.assertThread();
        station.location = location;

        return station;
    }

    public final String getNormalizedId() {
        String stationId;

        stationId = this.stationId;
        // A null id stays null; any other id goes through IdFormatter.
        return (stationId != null) ? IdFormatter.format(stationId) : stationId;
    }

    public final boolean isPwsOrMadis() {
        this.assertThread();
        // Only the exact types pws and madis match.
        return Intrinsics.areEqual(type, "pws") || Intrinsics.areEqual(type, "madis");
    }

    public final void setId(String id) {
        this.assertThread();
        this.stationId = null;
        // Example: pws:KABC is stored as KABC, while KABC is stored unchanged, and a null id
        // leaves stationId null.
        if (id != null) {
            int prefixIndex = TextSearch.indexOf(id, "pws:", 0, 6);
            this.stationId = id;
            if (prefixIndex != -1) {
                // drop the four characters of the "pws:" marker
                this.stationId = id.substring(4);
            }
        }
    }

    @Override
    public final String toString() {
        return StringConcat.concat4("id=", this.stationId, ", name=", this.stationName);
    }

    /**
     * Reads a station written by writeJson; a null node gives null.
     */
    public static ObservationStation fromJson(kotlinx.serialization.json.JsonObject json) {
        if (json == null) {
            return null;
        }
        // Built with a null thread controller, and the name is assigned directly rather than
        // through an asserting setter.
        ObservationStation station = new ObservationStation(null);
        station.setId(JsonUtils.getJsonString(json, "id"));
        station.stationName = JsonUtils.getJsonString(json, "name");
        String type = JsonUtils.getJsonString(json, "type");
        // A missing type keeps the metar default.
        if (type != null) {
            station.type = type;
        }
        float latitude = JsonUtils.getJsonFloat(json, "latitude");
        float longitude = JsonUtils.getJsonFloat(json, "longitude");
        // The position is set only when both latitude and longitude are numbers.
        if (!Float.isNaN(latitude) && !Float.isNaN(longitude)) {
            station.location = new SkyPosition(latitude, longitude);
        }
        station.distance = JsonUtils.getJsonFloat(json, "distance");
        return station;
    }

    public final void writeJson(Map map) {
        this.assertThread();
        JsonUtils.putString(map, "id", this.stationId);
        JsonUtils.putString(map, "name", this.stationName);
        JsonUtils.putString(map, "type", this.type);
        SkyPosition location1 = this.location;
        if (location1 != null) {
            // Coordinates are written as strings, while distance goes through putFloat.
            JsonUtils.putString(map, "latitude", String.valueOf(location1.latitude));
            JsonUtils.putString(map, "longitude", String.valueOf(location1.longitude));
        }

        JsonUtils.putFloat(map, "distance", this.distance);
    }
}
