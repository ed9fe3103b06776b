package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Receives the platform location manager's updates for a LocationProvider and reports each
 * location that is better than the last one reported.
 */
public final class LocationUpdateListener implements LocationListener {
    public final LocationProvider provider;
    public LocationHolder lastLocation;

    public LocationUpdateListener(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationHolder holder = new LocationHolder(location);
        if (LocationProvider.isBetterLocation(holder, this.lastLocation)) {
            this.lastLocation = holder;
            this.provider.onLocation.dispatch(holder);
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
