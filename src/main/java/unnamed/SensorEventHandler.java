package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The listener that SensorController registers with SensorManager for the accelerometer: each
 * reading goes out on the controller's sensorSignal, where ItemStateController listens while it
 * is listening.
 */
public final class SensorEventHandler implements SensorEventListener {
    public final SensorController controller;

    public SensorEventHandler(SensorController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        this.controller.sensorSignal.dispatch(event);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes carry no reading; nothing listens for them.
    }
}
