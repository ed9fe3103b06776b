/*
 * Delayed action that, when it runs, plays one sound for an AmbientSoundTask and then has that
 * task schedule its next one. The sound name and base volume are read from their holders when it
 * runs, not when it is built.
 */
package unnamed;

public final class TimedRenderTask extends DelayedAction {
    public final int layer;
    public final ValueHolder3 valueHolder;
    public final FloatHolder floatHolder;
    public final AmbientSoundTask task;

    public TimedRenderTask(long j, AmbientSoundTask ambientSoundTask, ValueHolder3 valueHolder, FloatHolder floatHolder, int layer) {
        super(j);
        this.task = ambientSoundTask;
        this.valueHolder = valueHolder;
        this.floatHolder = floatHolder;
        this.layer = layer;
    }

    @Override
    public final void run(boolean isCancelled) {
        AmbientSoundTask task = this.task;
        // task.tweet is cleared on both paths, whether the action was cancelled or not.
        task.tweet = null;
        if (isCancelled) {
            return;
        }
        String str = (String) this.valueHolder.value;
        float f = this.floatHolder.value;
        String concat2 = CommonHelpers.concat2("core/", str);
        float clamp = ListUtils.clamp(-1.0f, 1.0f, Float.NaN);
        // Volume is a random factor times 0.125 during a call (else 1) times the holder value
        // times task.progress; e.g. factor 1, holder 0.8, progress 0.5 gives 0.4, or 0.05 in a
        // call.
        float f4 = ArrayUtil.nextFloat(RandomGenerator.PROVIDER, 1.0f, 0.2f) * (task.inCall ? 0.125f : 1.0f) * f * task.progress;
        SoundEffect2 soundEffect = task.soundEffect;
        if (soundEffect != null) {
            soundEffect.play(concat2, f4, clamp, this.layer);
            // The next sound is scheduled only after this one was played.
            task.scheduleTweet();
            return;
        }
        Checks.throwFailed("Required value was null.");
    }
}
