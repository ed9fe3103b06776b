/*
 * Holds a location id paired with one boolean flag, both fixed at construction.
 */
package unnamed;

public final class LocationInfo2 {
    public final String locationId;
    public final boolean flag;

    public LocationInfo2(String id, boolean flag) {
        this.locationId = id;
        this.flag = flag;
    }
}
