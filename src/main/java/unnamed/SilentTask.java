/*
 * A task that does nothing on start or end; the one-argument constructor fixes its kind at 6.
 */
package unnamed;

public final class SilentTask extends CrouchIdleAnimation {
    public SilentTask(String name) {
        super(name, 6);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {
    }

    public SilentTask(String name, int kind) {
        super(name, kind);
    }
}
