/*
 * Drives fused location updates from Google Play services for the LocationSource contract. start,
 * stop and restart go through startUpdates and stopUpdates, which keep updatesRunning in step.
 * They throw on a second start or on a stop while idle. buildRequest chooses low-power or
 * high-accuracy settings from highAccuracyRequestCount, and restart applies a changed choice by
 * stopping and then starting again.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

public final class LocationUpdater extends LocationSource {

    public final FusedLocationProviderClient locationClient;
    public final LocationUpdateCallback locationCallback;
    public Task pendingTask;

    public final MultiCallback failureListener;
    public boolean updatesRunning;

    public LocationUpdater(Context context) {
        FusedLocationProviderClient p1 = LocationServices.getFusedLocationProviderClient(context);
        p1.getClass();
        this.locationClient = p1;
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(context);
        // Counts as available also when Play services only needs an update, not just on a plain
        // success.
        boolean flag = (code == ConnectionResult.SUCCESS) || (code == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
        this.available = flag;
        this.locationCallback = new LocationUpdateCallback(this);
        this.failureListener = new MultiCallback(this, 11);
    }

    @Override
    public final LocationFetchTask createCallback() {
        return new LocationFetchTask(this, 0);
    }

    @Override
    public final void restart() {
        if (this.updatesRunning) {
            if (this.updatesRunning) {
                this.stopUpdates();
            }

            // Runs only while updates are running, and it builds a new request so that a change in
            // highAccuracyRequestCount takes effect.
            this.startUpdates(this.buildRequest());
        }
    }

    @Override
    public final void start() {
        // Not guarded: calling start while updates already run reaches the illegal-state throw in
        // startUpdates.
        this.startUpdates(this.buildRequest());
    }

    @Override
    public final void stop() {
        if (this.updatesRunning) {
            this.stopUpdates();
        }
    }

    public final LocationRequest buildRequest() {
        LocationRequest request = LocationRequest.create();
        request.getClass();

        // Defaults are every 5 minutes, at most every 2 minutes, after 500 m of movement, with
        // priority 102 (balanced power accuracy).
        long interval = 300000L;
        long fastInterval = 120000L;
        float displacement = 500.0F;
        int priority = 102;

        // Any outstanding high-accuracy request switches to 1 minute, 30 seconds, 100 m and
        // priority 100 (high accuracy).
        if (this.highAccuracyRequestCount > 0) {
            interval = 60000L;
            fastInterval = 30000L;
            displacement = 100.0F;
            priority = 100;
        }

        request.setPriority(priority);
        request.setInterval(interval);
        request.setFastestInterval(fastInterval);
        request.setSmallestDisplacement(displacement);

        return request;
    }

    public final void startUpdates(LocationRequest request) {
        if (!this.updatesRunning) {
            // The flag is set before the request is made. Callbacks arrive on the main looper, and
            // a failed task is reported to failureListener.
            this.updatesRunning = true;

            LocationUpdateCallback callback = this.locationCallback;
            Looper looper = Looper.getMainLooper();
            Task task = this.locationClient.requestLocationUpdates(request, callback, looper);
            this.pendingTask = task;

            if (task != null) {
                task.addOnFailureListener(this.failureListener);
            }
            return;
        }

        ThrowHelpers.throwIllegalState("location updates already running");
    }

    public final void stopUpdates() {
        if (!this.updatesRunning) {
            ThrowHelpers.throwIllegalState("location updates are not running");
        } else {
            this.updatesRunning = false;

            // Updates are removed only when a task was recorded; the flag is cleared either way.
            if(this.pendingTask != null) {
                locationClient.removeLocationUpdates(locationCallback);
                this.pendingTask = null;
            }
        }
    }
}
