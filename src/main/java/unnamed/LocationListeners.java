package unnamed;

import android.location.LocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners that a location-manager Scene (kind 14: a Context and its LocationManager) has
 * registered for location updates, so that they can be found and removed again.
 */
public final class LocationListeners {
    public final List<LocationListener> listeners = new ArrayList<>();
}
