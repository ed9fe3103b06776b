package unnamed;

/**
 * The pause of a lap of the grandpa swimming scene (SwimmingGrandpaScene.onThink): after the turn
 * and before the swim to the next x, grandpa floats for the given milliseconds. It is the
 * counterpart of the duck script's pause (GrandpaDuckSwimmingScript.onThink: DuckSwimState kind 0
 * glides to a stop on its idle loop, then a WaitAction): the float loop is "swimming/float", the
 * name the scene's transition costs let in at no cost, the motion slows to a stop as the duck's
 * glide does, and the wait counts script time as WaitAction does.
 */
public final class SwimmingWaitTask extends ScopedSceneTask {
    public final SwimmingGrandpaScene host;
    /** How long to float, in milliseconds. */
    public final long duration;
    /** The milliseconds floated so far. */
    public float elapsed;

    public SwimmingWaitTask(SwimmingGrandpaScene host, long duration) {
        this.host = host;
        this.duration = duration;
    }

    @Override
    public final String describe() {
        return "swimWait(" + this.duration + ")";
    }

    @Override
    public final void onFinishing() {
        this.elapsed = 0.0f;
        this.host.getLazySpineController().play(0, "swimming/float", true, false);
        if (this.duration <= 0L) {
            finish();
        }
    }

    @Override
    public final void update2(float delta) {
        this.host.getMotion().moveByVector(new Vector2(0.0f), 0.3f, delta);
        // delta is in seconds, the duration in milliseconds.
        this.elapsed += delta * 1000.0f;
        if (this.elapsed >= this.duration) {
            finish();
        }
    }
}
