/*
 * Delayed action that plays one sound effect for a sound scheduler and then asks it to schedule
 * the next sound.
 */
package unnamed;

public final class SoundEffectTask extends DelayedAction {
    public final SoundScheduler scene;
    public final NamedWeight sound;
    public final float volume;

    @Override
    public final void run(boolean cancelled) {
        SoundScheduler scene = this.scene;
        // Clears the scheduler's pending sound even on cancel, so the scheduler does not still
        // hold this finished task.
        scene.sound = null;
        if (cancelled) {
            return;
        }
        // Random stereo pan between -1 (left) and 1 (right).
        float pan = ListUtils.randomFloat(-1.0f, 1.0f, Float.NaN);
        KeyedItemRegistry pool = scene.pool;
        // The loudness is the task volume times the sound's weight, so 0.5 and 0.8 give 0.4.
        pool.play(sound.name, volume * sound.weight, pan, 0);
        scene.scheduleSound();
    }

    public SoundEffectTask(long delay, SoundScheduler scheduler, NamedWeight sound, float f) {
        super(delay);
        scene = scheduler;
        this.sound = sound;
        volume = f;
    }
}
