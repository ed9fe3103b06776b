package unnamed;

/**
 * Waits for tracks; the track list is always empty and mix is fixed at 0.3.
 */
public final class WaitTracksCommand extends ScopedSceneTask {
    public float progress;
    public final Integer[] tracks = new Integer[0];
    public final float mix = 0.3f;
    public boolean waitCycle;
    public boolean started;
    public boolean completed;
    // Stop the loop on track 0 at once instead of waiting for the cycle (set by CommandGo and
    // GrandpaSnowmanStep; TaskInvoker kind 27 reads it).
    public boolean stopNow;

    @Override
    public final String describe() {
        String joinToString = ArrayUtil.joinToString(this.tracks, ",", null, 62);
        boolean z = this.waitCycle;
        float f = this.mix;
        // stopNow is printed with its current value.
        return "waitTracks([" + joinToString + "], stopNow=" + this.stopNow + ", waitCycle=" + z + ", mix=" + f + ")";
    }

    @Override
    public final void onFinishing() {
    }

    @Override
    public final void update2(float f) {
        // Each update advances the animation and passes the check as a callback.
        animateAndCheck(f, new TaskInvoker(this, 27));
    }
}
