package unnamed;

/**
 * Runnable that delegates to the component's dispatch; in any mode other
 * than MODE_OP it marks the component pending first.
 */
public final class TargetRunnable implements Task2, NoArgAction {
    static final int MODE_OP = 0;

    public final int mode;
    public final ThreadedComponent target;

    public TargetRunnable(ThreadedComponent target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int m = this.mode;
        ThreadedComponent t = this.target;
        // Both branches dispatch; any mode other than MODE_OP sets pending first, and pending is
        // never cleared here.
        if (m == MODE_OP) {
            t.updateWeatherDisplay();
        } else {
            t.hasPendingChange = true;
            t.updateWeatherDisplay();
        }
    }

    /** Posted to the component's thread controller, which runs NoArgAction callbacks. */
    @Override
    public final Object invoke() {
        run();
        return UnitValue.INSTANCE;
    }
}
