package unnamed;

/**
 * A command that waits the given milliseconds of script time, then ends.
 */
public final class WaitAction extends ScriptAction {
    public final long duration;
    public float elapsed;

    public WaitAction(long duration) {
        this.duration = duration;
    }

    @Override
    public String describe() {
        return "wait";
    }

    @Override
    public void onFinishing() {
        this.elapsed = 0.0f;
        if (this.duration <= 0L) {
            start2();
        }
    }

    @Override
    public void update2(float dt) {
        // dt is in seconds, the duration in milliseconds.
        this.elapsed += dt * 1000.0f;
        if (this.elapsed >= this.duration) {
            start2();
        }
    }
}
