package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Receives the fused location provider's updates for a LocationUpdater and reports the newest
 * location of each result.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final LocationUpdater updater;

    public LocationUpdateCallback(LocationUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null) {
            this.updater.onLocation.dispatch(new LocationHolder(location));
        }
    }
}
