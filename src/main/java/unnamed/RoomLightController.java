/*
 * Decides whether a room light is on from the landscape light's luminance, the sleep and wake
 * hours, and a random chance. It dispatches changeEvent only when the on state flips. While the
 * light is active, dark, outside the night hours and has a chance below 1, it keeps a
 * ScheduledLightTask in the host's timer queue. landscapeContext must be set before subscribe or
 * update, or getLandscapeContext throws.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class RoomLightController {
    public float timeSleep;
    public float timeWake;
    public LandscapeContext landscapeContext;
    public boolean isActive;
    public final Signal changeEvent = new Signal(false);
    public float time;
    public boolean isSubscribed;
    public boolean isWithinSchedule;
    public boolean hasLightOverride;
    public boolean isLightOn;
    public boolean isChanceHit = true;
    /**
     * NaN until setChance runs. While it is NaN, updateScheduledTask never wants a task, because
     * NaN < 1 is false.
     */
    public float chance = Float.NaN;
    public long interval = -1;
    public boolean hasBrightnessLimit;
    public boolean isSleepHour;
    public long nextTime = -1;
    public boolean isNight;
    /**
     * The light is considered only while the applied light colour's luminance is below this value.
     */
    public float threshold = 0.5f;
    /** Set to 0.6 for the house's first window (HouseActor); plain field, nothing reads it yet. */
    public float shiftT;
    public ScheduledLightTask scheduledTask;

    public final LandscapeContext getLandscapeContext() {
        LandscapeContext landscapeContext = this.landscapeContext;
        if (landscapeContext != null) {
            return landscapeContext;
        }
        AppUtilsKt.throwUninitialized("landscapeContext");
        throw null;
    }

    public final void update() {
        float f = this.time;
        // Out-of-range times are only logged; the update still goes on with them.
        if (f < 0.0f || f > 24.0f || Float.isNaN(f)) {
            MpLoggerKt.severe("RoomLight.update(), time is out of range, value=" + this.time);
        }
        float f2 = this.timeSleep;
        if (!(f2 >= 0.0f) || !(f2 <= 24.0f)) {
            MpLoggerKt.severe("RoomLight.update(), timeSleep is out of range, value=" + this.timeSleep);
        }
        float f3 = this.timeWake;
        if (!(f3 >= 0.0f) || !(f3 <= 24.0f)) {
            MpLoggerKt.severe("RoomLight.update(), timeWake is out of range, value=" + this.timeWake);
        }
        // A missing wake or sleep hour counts as night, which keeps the light off. isSleepHour
        // forces the opposite.
        if (Float.isNaN(this.timeWake) || Float.isNaN(this.timeSleep)) {
            this.isNight = true;
        } else {
            this.isNight = this.isSleepHour ? false : TimeFormatUtils.isInHourRange(this.time, this.timeSleep, this.timeWake);
        }
        // With the default threshold of 0.5, a luminance of 0.3 outside the night hours and with a
        // chance hit turns the light on.
        boolean z = (InputStreamSource.luminance(getLandscapeContext().lightRig.appliedColor) < this.threshold) && !this.isNight && this.isChanceHit;
        // The overrides run in order, so the brightness limit wins over the subscription when both
        // apply at luminance 0.7 or below.
        if (this.isSubscribed) {
            z = this.isWithinSchedule;
        }
        if (this.hasBrightnessLimit && InputStreamSource.luminance(getLandscapeContext().lightRig.appliedColor) <= 0.7f) {
            z = this.hasLightOverride;
        }
        if (this.isLightOn != z) {
            this.isLightOn = z;
            this.changeEvent.dispatch(null);
        }
        updateScheduledTask();
    }

    public final void subscribe() {
        this.isActive = true;
        getLandscapeContext().fogVisible.add(new DelegatingFunction2(1, this, RoomLightController.class, "onLandscapeContextChange", "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 20));
        update();
    }

    public final void updateScheduledTask() {
        boolean z = this.isActive && InputStreamSource.luminance(getLandscapeContext().lightRig.appliedColor) < this.threshold && !this.isNight && this.chance < 1.0f;
        // The queue is changed only when having a task differs from wanting one.
        if ((this.scheduledTask != null) != z) {
            if (!z) {
                TimingState timingState = getLandscapeContext().host.timingState;
                SoundQueue timerQueueB = timingState.timer;
                // The host's timer queue is created on first need, paused to match the timing
                // state.
                if (timerQueueB == null) {
                    timerQueueB = new SoundQueue();
                    timerQueueB.setPaused(timingState.active);
                    timingState.timer = timerQueueB;
                }
                ScheduledLightTask scheduledLightTask = this.scheduledTask;
                if (scheduledLightTask != null) {
                    timerQueueB.removeEvent(scheduledLightTask);
                    return;
                }
                ErrorUtils.throwIllegalState("Required value was null.");
                return;
            }
            if (this.scheduledTask == null) {
                TimingState timingState2 = getLandscapeContext().host.timingState;
                SoundQueue timerQueueB2 = timingState2.timer;
                if (timerQueueB2 == null) {
                    timerQueueB2 = new SoundQueue();
                    timerQueueB2.setPaused(timingState2.active);
                    timingState2.timer = timerQueueB2;
                }
                ScheduledLightTask scheduledLightTask2 = new ScheduledLightTask(this, this.nextTime);
                timerQueueB2.addEvent(scheduledLightTask2);
                this.scheduledTask = scheduledLightTask2;
            }
        }
    }

    public final void updateNextTime() {
        // The upper bound of the delay is the chance's share of the interval. With chance 0.8 and
        // a hit, it is 0.8 × 1500000 = 1200000; on a miss it is 300000. A random factor of 0.5
        // then gives 600000.
        float f = (this.isChanceHit ? this.chance : 1.0f - this.chance) * this.interval;
        this.nextTime = (long) (RandomGenerator.PROVIDER.nextFloat2() * f);
    }

    public final void setChance(float f) {
        double d = f;
        if (!(0.0d <= d) || !(d <= 1.0d)) {
            MpLoggerKt.severe("chance is out of bounds, value=" + f);
        }
        this.chance = f;
        // Every call rerolls the hit from the new chance, fixes the interval at 1500000, and
        // recomputes the delay before the task is checked.
        this.interval = 1500000L;
        this.isChanceHit = RandomGenerator.PROVIDER.nextFloat2() < this.chance;
        updateNextTime();
        updateScheduledTask();
    }
}
