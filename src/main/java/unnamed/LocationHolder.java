package unnamed;

import android.location.Location;

/**
 * Holds a single Android Location as given, with no copy.
 */
public final class LocationHolder {
   public final Location location;

   public LocationHolder(Location location) {
      this.location = location;
   }
}
