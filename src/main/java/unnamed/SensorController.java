/*
 * Keeps an accelerometer listener registered with the system SensorManager according to two plain
 * fields, enabled and requestedRate; callers change them and then call updateRegistration to apply
 * the change. The manager and default sensor are looked up once, on the first update, and
 * activeRate and registered record what is currently applied.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public final class SensorController {
    public boolean enabled;
    public int requestedRate;
    /**
     * Rate of the current registration, -1 until the first one.
     */
    public int activeRate;
    public boolean registered;

    public final SensorEventHandler listener;
    public SensorManager sensorManager;
    public Sensor sensor;
    public final Signal sensorSignal;

    public SensorController() {
        this.sensorSignal = new Signal(false);
        this.activeRate = -1;
        // SensorManager.SENSOR_DELAY_UI
        this.requestedRate = 2;
        this.listener = new SensorEventHandler(this);
    }

    public final void updateRegistration() {
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager == null) {
            Object sensorManager2 = AppContextHolder.getContext().getSystemService("sensor");
            if (sensorManager2 == null) {
                throw new NullPointerException("null cannot be cast to non-null type android.hardware.SensorManager");
            }

            sensorManager = (SensorManager)sensorManager2;
            this.sensorManager = sensorManager;
            // Sensor.TYPE_ACCELEROMETER
            this.sensor = sensorManager.getDefaultSensor(1);
        }

        boolean enabled = this.enabled;

        // Nothing to do when registration matches enabled and the applied rate matches the
        // requested one.
        if (enabled == this.registered && this.activeRate == this.requestedRate) {
            return;
        }

        if (enabled) {
            // A rate change while registered re-registers, e.g. activeRate 2 and requestedRate 0
            // unregister the listener and register it again at 0.
            if (this.registered) {
                sensorManager.unregisterListener(this.listener, this.sensor);
            }

            sensorManager.registerListener(this.listener, this.sensor, this.requestedRate);
            this.activeRate = this.requestedRate;
            this.registered = true;
        } else {
            // Disabling with nothing registered just returns; a pending rate change is applied on
            // the next enabled update.
            if (!this.registered) {
                return;
            }

            sensorManager.unregisterListener(this.listener, this.sensor);
            this.registered = false;
        }
    }
}
