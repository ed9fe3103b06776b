package unnamed;

import android.location.Location;

/**
 * A device location as a location source reports it.
 */
public final class LocationHolder {
    public final Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }
}
