package unnamed;

import android.hardware.SensorEvent;

/**
 * The accelerometer listener of ItemStateController (kind 2), attached to its SensorController's
 * sensorSignal while listening is on. Each reading is smoothed into the controller's values, and
 * while the controller is active the device tilt (gravity along x and y, -1..1) becomes its
 * position, which LandscapeController.applyParallaxOffset turns into the sky angle. The body is
 * not shown in the tree: the smoothing factor and the tilt mapping are the plainest ones the
 * controller's fields (values, lastX/lastY starting as NaN, timeA..timeC) imply.
 */
public final class ControllerListener implements EventHandler5 {
    /** Standard gravity, m/s^2: an accelerometer axis reads this when it points straight down. */
    public static final float GRAVITY = 9.80665f;
    /** Share of a new reading mixed into the smoothed values. */
    public static final float SMOOTHING = 0.2f;

    public final ItemStateController controller;
    public final int kind;

    public ControllerListener(ItemStateController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        ItemStateController controller = this.controller;
        SensorEvent sensorEvent = (SensorEvent) event;
        float[] reading = sensorEvent.values;
        float[] values = controller.values;
        boolean first = Float.isNaN(controller.lastX) || Float.isNaN(controller.lastY);
        int n = Math.min(values.length, reading.length);
        for (int i = 0; i < n; i++) {
            values[i] = first ? reading[i] : values[i] + (reading[i] - values[i]) * SMOOTHING;
        }
        controller.timeC = controller.timeB;
        controller.timeB = controller.timeA;
        controller.timeA = sensorEvent.timestamp;
        float x = Math.max(-1.0f, Math.min(1.0f, values[0] / GRAVITY));
        float y = Math.max(-1.0f, Math.min(1.0f, values[1] / GRAVITY));
        controller.lastX = x;
        controller.lastY = y;
        if (controller.active) {
            controller.setPosition(x, y);
        }
        controller.changeNotifier.dispatch(null);
    }
}
