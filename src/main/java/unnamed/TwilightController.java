/*
 * Gives a NightModeHost a day-or-night answer in one of two modes chosen by constructor. Mode 0
 * follows power-save mode. Mode 1 follows sunrise and sunset at the device's last known location
 * and caches the result in a NightState until an expiry time. getSpanCount returns 2 for night and
 * 1 for day. The intent filter lists the broadcasts that should trigger a re-check: power-save
 * change in mode 0, and time set, timezone change and minute tick otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class TwilightController extends NightModeManager {
    public final NightModeHost controller;
    public final int mode;
    public final Object source;

    @Override
    public final int getSpanCount() {
        boolean isNight;
        switch (this.mode) {
            case 0:
                // Power-save on maps to 2 (night) and off maps to 1 (day).
                if (!PowerLocaleUtils.isPowerSaveMode((PowerManager) this.source)) {
                    return 1;
                }
                return 2;
            default:
                // In mode 1 the Scene's target, source and owner fields hold the LocationManager,
                // the NightState cache and the Context.
                LocationManager locationManager = (LocationManager) ((Scene) this.source).target;
                NightState nightState = (NightState) ((Scene) this.source).source;
                // A cached answer whose expiry is still in the future is returned without querying
                // location.
                if (nightState.expiresAt > System.currentTimeMillis()) {
                    return nightState.isNight ? 2 : 1;
                }
                Context context = (Context) ((Scene) this.source).owner;
                Location location = null;
                Location location2 = null;
                // Each provider is queried only when its permission is granted, and only if it is
                // enabled. An exception is logged and leaves that fix null.
                if (CrashReporter.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    try {
                        if (locationManager.isProviderEnabled("network")) {
                            location = locationManager.getLastKnownLocation("network");
                        }
                        location2 = location;
                    } catch (Exception e) {
                        Log.d("TwilightManager", "Failed to get last known location", e);
                    }
                }
                Location location3 = null;
                if (CrashReporter.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    try {
                        if (locationManager.isProviderEnabled("gps")) {
                            location3 = locationManager.getLastKnownLocation("gps");
                        }
                    } catch (Exception e2) {
                        Log.d("TwilightManager", "Failed to get last known location", e2);
                    }
                }
                // The gps fix wins when it is newer than the network fix, or when it is the only
                // one; otherwise the network fix stays.
                if (location3 != null && location2 != null ? location3.getTime() > location2.getTime() : location3 != null) {
                    location2 = location3;
                }
                if (location2 != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SunTimesCalculator calculator = SunTimesCalculator.instance;
                    if (calculator == null) {
                        calculator = new SunTimesCalculator();
                        SunTimesCalculator.instance = calculator;
                    }
                    calculator.calculate(location2.getLatitude(), location2.getLongitude(), currentTimeMillis - 86400000);
                    calculator.calculate(location2.getLatitude(), location2.getLongitude(), currentTimeMillis);
                    // The state, sunrise and sunset read after the current-time calculation
                    // describe today, and state 1 means night.
                    if (calculator.state == 1) {
                        isNight = true;
                    } else {
                        isNight = false;
                    }
                    long j = calculator.sunrise;
                    long j2 = calculator.sunset;
                    // The run for one day later provides tomorrow's sunrise, which is the next
                    // change once today's sunset has passed.
                    calculator.calculate(location2.getLatitude(), location2.getLongitude(), 86400000 + currentTimeMillis);
                    long j3 = calculator.sunrise;
                    long j4 = 43200000 + currentTimeMillis;
                    // When both of today's times are known, the expiry is one minute after the
                    // next event: sunrise before it, sunset between the two, tomorrow's sunrise
                    // after sunset. For example, a time after sunrise j but before sunset j2 gives
                    // j2 + 60000. If either time is -1, the expiry stays at 12 hours from now.
                    if (j != -1 && j2 != -1) {
                        if (currentTimeMillis <= j2) {
                            j3 = currentTimeMillis > j ? j2 : j;
                        }
                        j4 = j3 + 60000;
                    }
                    nightState.isNight = isNight;
                    nightState.expiresAt = j4;
                } else {
                    Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                    // With no location, the hour of day decides: before 06:00 or from 22:00 counts
                    // as night. The cache is not updated, so every call repeats the location
                    // lookup.
                    int i = Calendar.getInstance().get(11);
                    if (i < 6 || i >= 22) {
                        isNight = true;
                    } else {
                        isNight = false;
                    }
                }
                return isNight ? 2 : 1;
        }
    }

    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.mode) {
            case 0: {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            }
            default: {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.TIME_TICK");
                return intentFilter;
            }
        }
    }

    @Override
    public final void reset() {
        // Both modes make the same request to the host.
        switch (this.mode) {
            case 0:
                this.controller.applyNightMode(true, true);
                return;
            default:
                this.controller.applyNightMode(true, true);
                return;
        }
    }

    /**
     * The Scene constructor selects location mode 1.
     */
    public TwilightController(NightModeHost controller, Scene source) {
        super(controller);
        this.mode = 1;
        this.controller = controller;
        this.source = source;
    }

    /**
     * The Context constructor selects mode 0 and stores the application context's PowerManager as
     * the source.
     */
    public TwilightController(NightModeHost controller, Context source) {
        super(controller);
        this.mode = 0;
        this.controller = controller;
        this.source = (PowerManager) source.getApplicationContext().getSystemService("power");
    }
}
