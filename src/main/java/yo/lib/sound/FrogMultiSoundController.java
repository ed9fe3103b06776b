/*
 * Schedules random frog croaks whose spacing depends on season, sun altitude and precipitation.
 * update computes a delay factor and, only when it differs from the stored one, removes the queued
 * FrogSoundEvent and schedules a fresh one. Each event plays its sound and calls scheduleSound,
 * which keeps one chain alive on the overlayEffect queue. The sound name is drawn at scheduling
 * time and carried by the event.
 */
package yo.lib.sound;

import unnamed.StringConcat;

import unnamed.Checks;
import unnamed.AnalyticsHolder;
import unnamed.ArrayUtil;
import unnamed.DelayedAction;
import unnamed.Diagnostics;
import unnamed.FlowBuilder;
import unnamed.Preconditions2;
import unnamed.RandomSource2;
import unnamed.ModelSnapshot;
import unnamed.SoundManagerBase;
import unnamed.SoundQueue;
import unnamed.StringUtils;

public final class FrogMultiSoundController extends SoundManagerBase {
    DelayedAction pendingEvent;
    /**
     * Seconds scale for the gaps between croaks; NaN stops the chain.
     */
    private float delayFactor = Float.NaN;

    public FrogMultiSoundController(ModelSnapshot soundContext) {
        super(soundContext);
    }

    /**
     * 3% of gaps use up to four times the normal span. With a factor of 10, the normal gap is up
     * to 10000 ms and the long one up to 40000 ms.
     */
    final void scheduleSound() {
        double rnd1 = RandomSource2.PROVIDER.nextFloat();
        long longerDelayMs;
        if (rnd1 < 0.03) {
            longerDelayMs = (long) (4 * this.delayFactor * 1000 * RandomSource2.PROVIDER.nextFloat());
        } else {
            longerDelayMs = (long) (this.delayFactor * 1000 * RandomSource2.PROVIDER.nextFloat());
        }

        String sound = "frog-" + FlowBuilder.padTwoDigits(ArrayUtil.randomIntBetween(1, 12));
        var e = new FrogSoundEvent(longerDelayMs, this, sound);
        SoundQueue queue = this.soundContext.overlayEffect;
        if (queue != null) {
            queue.addEvent(e);
            pendingEvent = e;
            return;
        }
        Preconditions2.fail("Required value was null.");
    }

    /**
     * Always plays through pool slot 0, with randomized volume and pan.
     */
    final void startSound(String name) {
        float volumeFactor = Diagnostics.scaleOffset(RandomSource2.PROVIDER, 0.8f, 0.2f);
        float pan = ArrayUtil.lerpRandom(-1f, 1f, Float.NaN);
        this.pool.play(StringConcat.concat2("core/", name), volumeFactor, pan, 0);
    }

    public final void update() {
        ModelSnapshot soundContext = this.soundContext;

        boolean isWinterLike = soundContext.isWinterLike();

        float delayFactor_;

        if (!isWinterLike) {
            // Base of 10 s. Outside daytime with a known altitude, the base is scaled by mapRange:
            // below the horizon from -1..0 onto 1..0.1, and from 0 up to 1 from 0..1 onto 0.1..1.
            // At an altitude of 1 or higher it stays 10.
            delayFactor_ = 10f;
            if (!Double.isNaN(soundContext.solarAltitude) && !soundContext.isDaytime) {
                if (soundContext.solarAltitude < 0) {
                    float t01 = AnalyticsHolder.mapRange((float) soundContext.solarAltitude, -1.0f, 0.0f, 1.0f, 0.1f);
                    delayFactor_ = 10f * t01;
                } else if (soundContext.solarAltitude < 1.0) {
                    float t01 = AnalyticsHolder.mapRange((float) soundContext.solarAltitude, 0.0f, 1.0f, 0.1f, 1.0f);
                    delayFactor_ = 10f * t01;
                }
            }

            String intensity = soundContext.precipitationText;

            // Light precipitation doubles the gap, for example from 10 to 20 s; any other non-null
            // text silences the frogs.
            if (intensity != null) {
                if ("light".equals(intensity)) {
                    delayFactor_ *= 2f;
                } else {
                    delayFactor_ = Float.NaN;
                }
            }

            float precipitation = soundContext.precipitation;

            if (precipitation < 0) {
                delayFactor_ = Float.NaN;
            }
        } else {
            delayFactor_ = Float.NaN;
        }

        // A NaN result never compares equal, so it always clears the pending event.
        if (delayFactor == delayFactor_) {
            return;
        }

        delayFactor = delayFactor_;
        if (pendingEvent != null) {
            SoundQueue queue = this.soundContext.overlayEffect;
            if (queue == null) {
                Preconditions2.fail("Required value was null.");
                return;
            }
            queue.removeEvent(pendingEvent);
        }
        if (!Float.isNaN(delayFactor_)) {
            scheduleSound();
        }
    }
}
