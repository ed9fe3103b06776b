/*
 * Immutable pairing of a location id with its JSON text, with value equality over both fields.
 */
package unnamed;

public final class LocationRecord {
    public final String locationId;
    public final String json;

    public LocationRecord(String locationId, String json) {
        this.locationId = locationId;
        this.json = json;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationRecord)) {
            return false;
        } else {
            LocationRecord location = (LocationRecord) other;
            if (!this.locationId.equals(location.locationId)) {
                return false;
            } else {
                return this.json.equals(location.json);
            }
        }
    }

    public int hashCode() {
        // The hash combines both fields as json hash + 31 * id hash, so records that are equal
        // under equals share a hash.
        return this.json.hashCode() + this.locationId.hashCode() * 31;
    }

    public String toString() {
        return StringConcat.concat5("Location(locationId=", this.locationId, ", json=", this.json, ")");
    }
}
