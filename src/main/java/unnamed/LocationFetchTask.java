/*
 * Fetches a last-known location in one of two ways chosen by kind. Kind 0 asks an updater's
 * location client for its last location and attaches a completion listener; any other kind checks
 * location permission, then polls a LocationProvider's providers and keeps the best fix in
 * location before calling done. Failures end the task through errorFinish with a translated
 * message.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;

import rs.core.RsError;

public final class LocationFetchTask extends Task4 {
    public LocationHolder location;
    public final int kind;
    public final LocationSource owner;

    public LocationFetchTask(LocationSource owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void doStart() {
        switch (this.kind) {
            case 0:
                LocationUpdater locationUpdater = (LocationUpdater) this.owner;
                // A cancelled task returns without finishing or reporting an error.
                if (isCancelled()) {
                    return;
                }
                if (!DeviceQuirks.isLocationAvailable()) {
                    errorFinish(new RsError("error", LocaleManager.translate("Error"), (String) null));
                    return;
                }
                Task<Location> lastLocation = locationUpdater.locationClient.getLastLocation();
                // doStart itself does not finish the task on this path.
                lastLocation.addOnCompleteListener(new MultiCallback(this, 12));
                return;
            default:
                LocationProvider locationProvider = (LocationProvider) this.owner;
                Context context = AppContextHolder.getContext();
                // From API 31, coarse permission alone is enough, so the error comes only when
                // both are denied; below 31, fine location is required. checkSelfPermission
                // returns 0 when granted.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        errorFinish(new RsError("error", LocaleManager.translate("Permission required"), (String) null));
                        return;
                    }
                } else {
                    if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                        errorFinish(new RsError("error", LocaleManager.translate("Permission required"), (String) null));
                        return;
                    }
                }
                ArrayList arrayList = new ArrayList<>();
                arrayList.clear();
                arrayList.add("passive");
                arrayList.add("network");
                // The gps provider is asked only while high accuracy is requested.
                if (locationProvider.highAccuracyRequestCount > 0) {
                    arrayList.add("gps");
                }
                Iterator it = arrayList.iterator();
                // Each candidate is compared with the best so far, which may hold a result from an
                // earlier run; if passive gives A, network gives nothing and gps gives a better B,
                // location ends as B.
                while (it.hasNext()) {
                    Location lastKnownLocation = locationProvider.locationManager.getLastKnownLocation((String) it.next());
                    LocationHolder holder = null;
                    if (lastKnownLocation != null) {
                        LocationHolder candidate = new LocationHolder(lastKnownLocation);
                        if (LocationProvider.isBetterLocation(candidate, this.location)) {
                            holder = candidate;
                        }
                    }
                    // A provider's result replaces the one before only when it is better.
                    if (holder != null) {
                        this.location = holder;
                    }
                }
                // done runs even when no provider had a fix, leaving location as it was, possibly
                // null.
                done();
                return;
        }
    }
}
