/*
 * Immutable pair of an id string and a json string with value equality: two instances are equal
 * when both strings match, and the hash is 31 times the id's hash plus the json's hash. Both
 * fields are dereferenced in equals and hashCode, so null strings make those methods throw.
 */
package unnamed;

public final class LocationInfoParcel {
    public final String id;
    public final String json;

    public LocationInfoParcel(String str, String str2) {
        this.id = str;
        this.json = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LocationInfoParcel) {
            LocationInfoParcel locationInfoParcel = (LocationInfoParcel) obj;
            if (this.id.equals(locationInfoParcel.id) && this.json.equals(locationInfoParcel.json)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.id.hashCode() * 31) + this.json.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocationInfoParcel(id=");
        sb.append(this.id);
        sb.append(", json=");
        sb.append(this.json);
        sb.append(")");
        return sb.toString();
    }
}
