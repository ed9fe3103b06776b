package unnamed;

/**
 * The window's listener on the accelerometer controller's changes; it logs each change.
 */
public final class MotionListener implements EventHandler5 {
    public final int kind;
    /** The elapsed seconds that a duck's wave motion hands the listener it is given (WaveMotionTask). */
    public float time;

    public MotionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        DebugLog.info("YoWindowApp", "accelerometer change: " + event);
    }
}
