/*
 * A location request given either by an id, resolved through the scene store, or by latitude and
 * longitude. NaN coordinates mean "not given". toString prints the id when present, "valid=true"
 * when both coordinates are NaN, and the coordinates otherwise.
 */
package unnamed;

import java.util.Objects;

public final class Location2 {
    public float latitude;
    public float longitude;
    public String locationId;
    public String locationName;
    public boolean isHome;
    // Who asks, sent with the request; background: the app asks while in the background.
    public String clientItem;
    public boolean background;
    // An IP-detection request: no id and no coordinates; the server answers for the caller's IP.
    public boolean byIp;

    public Location2(String locationId) {
        // NaN defaults mark the coordinates as absent; toString checks for exactly this.
        this.latitude = Float.NaN;
        this.longitude = Float.NaN;
        String currentId = this.locationId;
        if (currentId != null && SerialNames.indexOf(currentId, "gn ", 0, 6) == 0) {
            this.locationId = currentId.substring(3);
        }

        if (Objects.equals(this.locationId, "#home")) {
            DebugLog.logError(StringConcat.concat2("Unexpected locationId: ", this.locationId));
            throw null;
        }

        // The stored id is the store's resolved form of the argument, not the argument itself.
        this.locationId = StoreFeatures.sceneStore.resolveId(locationId);
    }

    public Location2(float latitude, float longitude) {
        this.latitude = Float.NaN;
        this.longitude = Float.NaN;
        String currentId = this.locationId;
        if (currentId != null && SerialNames.indexOf(currentId, "gn ", 0, 6) == 0) {
            this.locationId = currentId.substring(3);
        }

        if (Objects.equals(this.locationId, "#home")) {
            DebugLog.logError(StringConcat.concat2("Unexpected locationId: ", this.locationId));
            throw null;
        }

        // The real coordinates replace the NaN defaults set above.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String locationId = this.locationId;

        if (locationId != null) {
            return StringBuilderUtils.appendToString(sb, "id=\"", locationId, "\"");
        }

        float latitude = this.latitude;
        float longitude = this.longitude;
        // Only both being NaN prints "valid=true". Latitude 1.5 with a NaN longitude prints
        // "lat=1.5, lon=NaN".
        if (Float.isNaN(latitude) && Float.isNaN(longitude)) {
            return sb.append("valid=true").toString();
        }

        return sb.append("lat=").append(latitude).append(", lon=").append(longitude).toString();
    }
}
