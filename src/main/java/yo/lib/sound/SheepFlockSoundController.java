/*
 * Plays a distant "goat_far" bleat at random gaps while the sun is at or above the horizon. update
 * tracks that on/off state. On each change, it drops the queued SheepSoundEvent and, when turning
 * on, starts a new chain; each event plays and schedules the next.
 */
package yo.lib.sound;

import unnamed.StringConcat;

import unnamed.Checks;
import unnamed.DelayedAction;
import unnamed.Diagnostics;
import unnamed.Preconditions2;
import unnamed.RandomSource2;
import unnamed.ModelSnapshot;
import unnamed.SoundManagerBase;
import unnamed.SoundQueue;
import unnamed.StringUtils;

public final class SheepFlockSoundController extends SoundManagerBase {
    private boolean isRunning;
    DelayedAction pendingEvent;
    /**
     * Multiplies the random volume from scaleOffset(0.1, 0.01); nothing in this class changes it
     * from 1.
     */
    private float volumeFactor = 1f;
    private float pan;

    public SheepFlockSoundController(ModelSnapshot soundContext) {
        super(soundContext);
    }

    final void scheduleSound() {
        // A random fraction of 120000 ms, that is, two minutes.
        long longerDelayMs = (long) (120000 * RandomSource2.PROVIDER.nextFloat());
        var e = new SheepSoundEvent(longerDelayMs, this, "goat_far");
        pendingEvent = e;
        SoundQueue queue = this.soundContext.overlayEffect;
        if (queue != null) {
            queue.addEvent(e);
            return;
        }
        Preconditions2.fail("Required value was null.");
    }

    final void startSound(String name) {
        float volumeFactor_ = Diagnostics.scaleOffset(RandomSource2.PROVIDER, 0.1f, 0.01f);
        // Pan comes from setPan, so every bleat plays from the same side.
        float t = volumeFactor_ * volumeFactor;
        this.pool.play(StringConcat.concat2("core/", name), t, this.pan, 0);
    }

    public final float getPan() {
        return pan;
    }

    public final void setPan(float pan) {
        this.pan = pan;
    }

    public final void update() {
        ModelSnapshot soundContext = this.soundContext;
        // A NaN altitude compares false, so an unknown sun counts as not running.
        boolean isRunning_ = soundContext.solarAltitude >= 0;

        if (isRunning != isRunning_) {
            if (pendingEvent != null) {
                SoundQueue queue = soundContext.overlayEffect;
                if (queue == null) {
                    Preconditions2.fail("Required value was null.");
                    return;
                }
                queue.removeEvent(pendingEvent);
            }
            isRunning = isRunning_;
            if (isRunning_) {
                scheduleSound();
            }
        }

    }
}
