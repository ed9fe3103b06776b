package unnamed;

/**
 * The window's listener on the accelerometer controller's changes; it logs each change.
 */
public final class MotionListener implements EventHandler5 {
    public final int kind;

    public MotionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        DebugLog.info("YoWindowApp", "accelerometer change: " + event);
    }
}
