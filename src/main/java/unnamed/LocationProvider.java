package unnamed;

import android.Manifest;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * Location source backed by the Android {@link LocationManager}.
 * Implements best location choice logic.
 */
public final class LocationProvider extends LocationSource {
    public boolean isRequesting;
    public final LocationManager locationManager;
    public final PureAndroidLocationListener listener;

    public LocationProvider(Context context) {
        Object systemService = context.getSystemService(Context.LOCATION_SERVICE);
        this.locationManager = (LocationManager) systemService;

        this.listener = new PureAndroidLocationListener(this);
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    public static boolean isBetterLocation(LocationHolder location, LocationHolder currentBestLocation) {
        Location lv = location.location;
        LocationHolder other = currentBestLocation;
        if (other == null) {
            MpLoggerKt.p("currentBestLocation is null");
            // A new location is always better than no location
            return true;
        }

        Location lv2 = other.location;

        // Check whether the new location fix is newer or older
        long timeDelta = lv.getTime() - lv2.getTime();
        // 600000 ms is ten minutes.
        boolean isSignificantlyNewer = timeDelta > 600000L;
        boolean isSignificantlyOlder = timeDelta < -600000L;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            MpLoggerKt.p("significantlyNewer");
            // If it's been more than ten minutes since the current location, use the new location.
            return true;
        } else if (isSignificantlyOlder) {
            MpLoggerKt.p("significantlyOlder");
            // If the new location is more than ten minutes older, it must be worse
            return false;
        }

        // Check whether the new location fix is more or less accurate
        float accuracyDelta = lv.getAccuracy() - lv2.getAccuracy();
        boolean isLessAccurate = accuracyDelta > 0f;
        boolean isMoreAccurate = accuracyDelta < 0f;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200f;
        // Readings better than 500 m clear every accuracy flag, so when the new reading is that
        // accurate the choice rests only on age and provider.
        boolean isAccurate = lv.getAccuracy() < 500;
        if (isAccurate) {
            isLessAccurate = false;
            isMoreAccurate = false;
            isSignificantlyLessAccurate = false;
        }

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = AppUtilsKt.equalsNullSafe(lv.getProvider(), lv2.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            MpLoggerKt.p("moreAccurate");
            return true;
        } else if (isNewer && !isLessAccurate) {
            MpLoggerKt.p("newer and NOT lessAccurate");
            return true;
        } else if (!isNewer || isSignificantlyLessAccurate || !isFromSameProvider) {
            MpLoggerKt.p("else");
            return false;
        } else {
            MpLoggerKt.p("newer and NOT significantlyLessAccurate and sameProvider");
            return true;
        }
    }

    @Override
    public final LocationFetchTask createCallback() {
        return new LocationFetchTask(this, 1);
    }

    @Override
    public final void restart() {
        if (isRequesting) {
            MpLoggerKt.p("stopLocationUpdates()");

            boolean running = true;
            if (!isRequesting) {
                running = false;
            }
            if (running) {
                isRequesting = false;

                this.locationManager.removeUpdates(this.listener);
                requestLocationUpdates();
                return;
            }

            String message = "location updates are not running";
            Check.fail(message);
        }
    }

    @Override
    public final void start() {
        requestLocationUpdates();
    }

    @Override
    public final void stop() {
        if (isRequesting) {
            MpLoggerKt.p("stopLocationUpdates()");

            boolean running = true;
            if (!isRequesting) {
                running = false;
            }
            if (running) {
                isRequesting = false;

                this.locationManager.removeUpdates(this.listener);
                return;
            }
            String message = "location updates are not running";
            Check.fail(message);
        }
    }


    public final void requestLocationUpdates() {
        boolean hasPermission;
        LocationManager manager = this.locationManager;
        Context context = AppContextHolder.getContext();

        // From API 31 a coarse-only grant also allows updates; below that, fine permission is
        // required.
        if (Build.VERSION.SDK_INT >= 31) {
            // API 31 and above
            hasPermission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == 0
                    || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
        } else {
            // below API 31
            hasPermission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == 0;
        }

        if (!hasPermission) {
            RsError e = new RsError("error", LocaleManager.translate("Permission required"), (String) null);
            MpLoggerKt.p("startLocationUpdates(), error=" + e);
            this.onStatus.dispatch(e);
            return;
        }

        // Must stay after the permission check, so a denied request reports failure without
        // setting isRequesting.
        if (this.isRequesting) {
            Check.fail("location updates already running");
            return;
        }

        isRequesting = true;
        Criteria criteria = new Criteria();
        // Holds milliseconds despite its name: 300000 ms (5 min) for passive use, or 5000 ms with
        // fine accuracy while high accuracy is requested. The log divides by 1000 to print seconds.
        long minTimeSec = 300000;
        if (this.highAccuracyRequestCount > 0) {
            minTimeSec = 5000;
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
        } else {
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        }

        String message = "startLocationUpdates(), minTimeSec=" + (minTimeSec / 1000) + ", minDistanceMeters=500.0, criteria.accuracy=" + criteria.getAccuracy();
        MpLoggerKt.p(message);

        boolean hasPassiveProvider;
        try {
            hasPassiveProvider = this.locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        } catch (IllegalStateException e) {
            // If the provider check throws, isRequesting stays true with no updates registered, so
            // stopUpdates is needed before another request.
            int accuracy = criteria.getAccuracy();
            CrashlyticsReporter.setCustomKey("criteria.accuracy", accuracy);
            CrashlyticsReporter.logException(e);
            return;
        }

        PureAndroidLocationListener listener = this.listener;

        try {
            if (hasPassiveProvider) {
                manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, minTimeSec, 500.0F, listener);
            }

            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTimeSec, 500.0F, listener);
            }

            // GPS is used only in periodic mode; passive and network updates share the same 500 m
            // distance threshold.
            if (this.highAccuracyRequestCount > 0 && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeSec, 500.0f, this.listener);
            }
        } catch (IllegalStateException e) {
            int accuracy = criteria.getAccuracy();
            CrashlyticsReporter.setCustomKey("criteria.accuracy", accuracy);
            CrashlyticsReporter.logException(e);
        }
    }
}
