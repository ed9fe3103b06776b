/*
 * Receives Android location updates for a LocationProvider and logs each fix with its coordinates,
 * accuracy, provider and time. Each fix is wrapped in a LocationHolder and compared with
 * lastLocation of the listener the owner holds. When LocationProvider.isBetterLocation accepts it,
 * it becomes that lastLocation and is dispatched through the owner's onLocation. Status changes
 * are only logged, and provider enable or disable events do nothing.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import rs.core.MpLoggerKt;

public final class PureAndroidLocationListener implements LocationListener {
    public final LocationProvider owner;
    /** The last fix published, which a new fix must beat (LocationProvider.isBetterLocation). */
    public LocationHolder lastLocation;

    public PureAndroidLocationListener(LocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float accuracy = location.getAccuracy();
        String provider = location.getProvider();
        // A fix time of 0 is logged as "?" rather than null.
        String time = Clock2.formatDateTimeOrDefault(location.getTime());
        StringBuilder builder = new StringBuilder();
        builder.append("onLocationChanged() (");
        builder.append(latitude);
        builder.append(", ");
        builder.append(longitude);
        builder.append(", acc=");
        builder.append(accuracy);
        DebugLog.appendFields(builder, ", provider=", provider, ", time=", time);
        builder.append(")");
        MpLoggerKt.p(builder.toString());
        LocationHolder holder = new LocationHolder(location);
        PureAndroidLocationListener monitor = this.owner.listener;
        // Only a better fix replaces the last known location
        if (!LocationProvider.isBetterLocation(holder, monitor.lastLocation)) {
            MpLoggerKt.p("NOT better location");
        } else {
            // The stored fix is updated before dispatch, so handlers already see it as the last
            // location.
            monitor.lastLocation = holder;
            this.owner.onLocation.dispatch(holder);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        MpLoggerKt.p("PureAndroidLocationMonitor.onStatusChanged(), provider=" + provider + ", status=" + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
