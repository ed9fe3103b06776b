/*
 * Restarts a delay script whenever the index changes, with a randomized duration based on
 * baseDuration divided by maxIndex. setIndex marks the controller dirty and calls updateAnimation.
 * updateAnimation lazily creates the script on the host's ticker, cancels a running one, and
 * starts it again only while index is below maxIndex.
 */
package unnamed;

public final class SpringAnimController {

    public final Stage host;
    public DelayScript animator;
    public int maxIndex;
    public final long fixedDuration;
    public float baseDuration;
    public final Signal lock;
    public int index;
    public boolean dirty;

    public final ActorDisposeListener listener;

    public SpringAnimController(Stage host) {
        host.getClass();
        this.host = host;
        this.listener = new ActorDisposeListener(this, 19);
        this.lock = new Signal(false);
        this.fixedDuration = -1L;
        this.baseDuration = 1000.0F;
    }

    public final void setIndex(int index) {
        if (this.index == index) {
            return;
        }
        this.index = index;
        this.dirty = true;
        this.updateAnimation();
    }

    public final void updateAnimation() {
        boolean dirty = this.dirty;
        boolean enabled = true;
        // When nothing is dirty, a script that is still running is left alone.
        if (!dirty) {
            Script current = this.animator;
            if (current != null && current.running) {
                return;
            }
        }
        this.dirty = false;

        DelayScript script = this.animator;
        if (script == null) {
            script = new DelayScript(1000L);
            script.setScriptState(this.host.ticker);
            script.cancelListeners.addListener(this.listener);
            this.animator = script;
        }

        if (script.running) {
            script.cancel();
        }

        // An index at or past maxIndex disables the script, so for a non-negative index the step
        // below never divides by a zero maxIndex.
        if (this.index >= this.maxIndex) {
            enabled = false;
        }
        script.setEnabled(enabled);
        if (enabled) {
            // Example: baseDuration 1000 and maxIndex 4 give a step of 250, so the duration falls
            // between 125 and 375 unless fixedDuration is something other than -1.
            final float step = this.baseDuration / this.maxIndex;
            final long computedDuration = (long) RandomPicks.lerpRandom(0.5F * step, step * 1.5F, Float.NaN);
            final long fixedDuration = this.fixedDuration;
            script.duration = fixedDuration != -1L ? fixedDuration : computedDuration;
            script.start();
        }
    }
}
