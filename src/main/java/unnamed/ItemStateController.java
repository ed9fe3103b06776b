/*
 * Tracks a sensor-driven on/off state. Position changes notify viewNotifier. Toggling activity or
 * listening reconfigures the shared SensorController's rate and enablement. Listening also
 * subscribes the held ControllerListener to the sensor's signal.
 */
package unnamed;

public final class ItemStateController {
    public boolean active;
    public final float[] values;
    public long timeC;
    public long timeB;
    public boolean listening;
    public int mode;
    public final ControllerListener listener;
    public final Vector2 position;
    public final Signal viewNotifier;
    public final SensorController state;
    public final Signal changeNotifier;
    public long timeA;
    public float lastX;
    public float lastY;

    public ItemStateController() {
        this.state = new SensorController();
        this.values = new float[3];
        this.position = new Vector2();
        this.lastX = Float.NaN;
        this.lastY = Float.NaN;
        this.changeNotifier = new Signal(false);
        this.viewNotifier = new Signal(false);
        this.listener = new ControllerListener(this, 2);
    }

    /**
     * Must run on the main engine thread. Changes smaller than 0.01 on x and 0.05 on y are
     * ignored, so moving from (1.0, 2.0) to (1.005, 2.03) notifies nobody.
     */
    public final void setPosition(float f, float f2) {
        EngineLocator.main().checkThread();
        Vector2 vector2 = this.position;
        float[] components = vector2.components;
        if (Math.abs(components[0] - f) < 0.01f && Math.abs(components[1] - f2) < 0.05f) {
            return;
        }
        components[0] = f;
        components[1] = f2;
        this.viewNotifier.dispatch(null);
    }

    public final void setActive(boolean z) {
        if (this.active != z) {
            this.active = z;
            // Deactivating first resets the position to the origin, which notifies views unless
            // the old position was already within the thresholds of zero.
            if (!z) {
                setPosition(0.0f, 0.0f);
            }
            // Active uses rate 1 and inactive uses rate 2. Registration is refreshed only when the
            // requested rate actually changes.
            int sensorMode = this.active ? 1 : 2;
            SensorController sensorController = this.state;
            if (sensorController.requestedRate != sensorMode) {
                sensorController.requestedRate = sensorMode;
                sensorController.updateRegistration();
            }
        }
    }

    public final void setListening(boolean z) {
        SensorController sensorController = this.state;
        Signal signalOnChange = sensorController.sensorSignal;
        if (this.listening != z) {
            this.listening = z;
            if (sensorController.enabled != z) {
                sensorController.enabled = z;
                sensorController.updateRegistration();
            }
            ControllerListener controllerListener = this.listener;
            if (z) {
                // The last coordinates are reset to NaN before subscribing, so readings from an
                // earlier listening period are not reused.
                this.lastX = Float.NaN;
                this.lastY = Float.NaN;
                signalOnChange.addListener(controllerListener);
            } else {
                signalOnChange.removeListener(controllerListener);
            }
        }
    }
}
