/*
 * Drives lightning for a landscape while its thunderstorm is active and the controller is enabled.
 * updateThunderState switches between startThunder and stopThunder, using whether igniteTimer runs
 * as the current state. startThunder schedules a series of bolts as ScheduleEntry timers that
 * share three listeners and announces each one through boltStartEvent, then re-arms igniteTimer
 * with a random delay. updateIntensity takes the strongest active bolt as the intensity and, when
 * it changes, pushes new tint and light state into the host's sky and light controllers.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class LightningController {
    /**
     * Random ranges used per series or per bolt, as min and max.
     */
    public boolean flag;
    public int counter;
    public boolean enabled = true;
    public final LandscapeContext host;
    public final RsTimer igniteTimer;
    public ArrayList bolts = new ArrayList();
    /**
     * The bolt count is rounded, so a draw of 2.4 gives 2 bolts.
     */
    public final FloatRange igniteDelayRange = new FloatRange(5000.0f, 15000.0f);
    public final FloatRange boltCountRange = new FloatRange(1.0f, 3.0f);
    public final FloatRange boltDelayRange = new FloatRange(200.0f, 700.0f);
    public final FloatRange boltDurationRange = new FloatRange(100.0f, 300.0f);
    public final FloatRange boltPowerRange = new FloatRange(0.4f, 1.0f);
    public final DispatchListener timerListener = new DispatchListener(this, 6);
    public final ThunderboltListener boltFinishedListener = new ThunderboltListener(this, 2);
    public final ThunderboltListener boltFadeListener = new ThunderboltListener(this, 1);
    public final ThunderboltListener boltDisposeListener = new ThunderboltListener(this, 0);
    public final Signal boltStartEvent = new Signal(false);
    public final Signal boltUpdateEvent = new Signal(false);
    public final Signal thunderEvent = new Signal(false);
    public final Signal settingsEvent = new Signal(false);
    /**
     * Highest priority among bolts in state 2, recomputed by updateIntensity; 0 when none.
     */
    public float intensity = 0.0f;
    /**
     * Created lazily by updateThunderState and paused and dropped by stopThunder.
     */
    public SoundEffect2 thunderLoop = null;

    public LightningController(LandscapeContext landscapeContext) {
        this.host = landscapeContext;
        RsTimer rsTimer = new RsTimer(1000L, 0);
        this.igniteTimer = rsTimer;
        rsTimer.tickSignal.addListener(this.timerListener);
    }

    public final float getIntensity() {
        float current = this.intensity;
        float half = 0.5f * current;
        // Halves the intensity, and adds 0.2 above 0.8, capped at 1. For example, 0.6 gives 0.3
        // and 0.9 gives 0.65.
        return current <= 0.8f ? half : Math.min(1.0f, half + 0.2f);
    }

    public final void startThunder() {
        MpLoggerKt.log("startThunder()");
        SoundEffect2 loop = this.thunderLoop;
        if (loop != null) {
            loop.setPaused(false);
        }
        int boltCount = CollectionUtils2.roundToInt(ListUtils.randomInRange(this.boltCountRange));
        MpLoggerKt.log("nBolts=" + boltCount);
        // One pan value in [-1, 1] is shared by the whole series. Each bolt's progress jitters it
        // by up to 0.4, clamped back to [-1, 1].
        float pan = ListUtils.randomFloat(-1.0f, 1.0f, Float.NaN);
        for (int index = 0; index < boltCount; index++) {
            float delay = ListUtils.randomInRange(this.boltDelayRange) * 1.0f;
            SoundEffect2 sound = this.thunderLoop;
            float power = ListUtils.randomInRange(this.boltPowerRange);
            long duration = (long) Math.floor(ListUtils.randomInRange(this.boltDurationRange) * 1.0f);
            // A distance in [1, 5] maps linearly to the flash length 50..200 and to the volume
            // 1..0.1. For example, distance 3 gives 125 and 0.55, so far bolts last longer and are
            // quieter.
            float distance = ListUtils.randomFloat(1.0f, 5.0f, Float.NaN);
            float flashLength = AnalyticsHolder.mapRange(distance, 1.0f, 5.0f, 50.0f, 200.0f);
            float volume = AnalyticsHolder.mapRange(distance, 1.0f, 5.0f, 1.0f, 0.1f);
            ScheduleEntry scheduleEntry = new ScheduleEntry(power, (long) Math.floor(delay), duration, (long) flashLength);
            scheduleEntry.lastValue = distance;
            scheduleEntry.progress = Math.min(1.0f, Math.max(-1.0f, ListUtils.randomFloat(-0.4f, 0.4f, Float.NaN) + pan));
            // only the first bolt of a series plays a sound
            if (sound != null && index == 0) {
                scheduleEntry.owner = sound;
                scheduleEntry.tag = "core/thunder-".concat(TimeFormatUtils.padTwoDigits(ListUtils.randomInt(1, 5)));
                scheduleEntry.minValue = volume;
                scheduleEntry.maxValue = pan;
            }
            // About 40% of bolts get a random speed of up to half of nextFloat's range; the rest
            // get 0.
            scheduleEntry.speed = RandomGenerator.PROVIDER.nextFloat() < 0.4f ? RandomGenerator.PROVIDER.nextFloat() / 2.0f : 0.0f;
            scheduleEntry.head = this.boltFinishedListener;
            scheduleEntry.sibling = this.boltFadeListener;
            scheduleEntry.parent = this.boltDisposeListener;
            this.bolts.add(scheduleEntry);
            this.boltStartEvent.dispatch(new BoltEvent("boltStart", scheduleEntry));
            // State is reset to 0 and the entry's own timer starts only after it has been added to
            // bolts and announced.
            scheduleEntry.state = 0;
            RsTimer rsTimer = scheduleEntry.timer;
            rsTimer.tickSignal.addListener(scheduleEntry.onTimerFinish);
            rsTimer.start();
        }
        // The ignite timer is re-armed on every call with a fresh delay drawn from 5000..15000.
        float igniteDelay = ListUtils.randomInRange(this.igniteDelayRange);
        long floor = (long) Math.floor(igniteDelay * 1.0f);
        MpLoggerKt.log("Ignite thunder, delay = " + floor);
        this.igniteTimer.setDelay(floor);
        this.igniteTimer.start();
    }

    public final void stopThunder() {
        MpLoggerKt.log("stopThunder()");
        int size = this.bolts.size();
        // Bolts are cancelled from a snapshot, and bolts is then replaced by a new empty list
        // rather than cleared.
        ArrayList arrayList = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            arrayList.add(this.bolts.get(index));
        }
        int copySize = arrayList.size();
        for (int index = 0; index < copySize; index++) {
            Object obj = arrayList.get(index);
            ((ScheduleEntry) obj).cancel();
        }
        this.bolts = new ArrayList();
        this.igniteTimer.stop();
        SoundEffect2 loop = this.thunderLoop;
        if (loop != null) {
            loop.setPaused(true);
        }
        this.thunderLoop = null;
        // With the list empty, this recomputes the intensity as 0 and updates tints if it was
        // non-zero.
        updateIntensity();
    }

    public final void updateIntensity() {
        float maxPriority = 0.0f;
        int size = this.bolts.size();
        for (int index = 0; index < size; index++) {
            Object obj = this.bolts.get(index);
            ScheduleEntry scheduleEntry = (ScheduleEntry) obj;
            if (scheduleEntry.state == 2) {
                float priority = scheduleEntry.priority;
                maxPriority = priority > maxPriority ? priority : maxPriority;
            }
        }
        // An unchanged value returns early, which skips the tint and light recomputation below.
        if (this.intensity == maxPriority) {
            return;
        }
        this.intensity = maxPriority;
        LandscapeContext landscapeContext = this.host;
        SkyTintController skyTintController = landscapeContext.fogState;
        skyTintController.updateBaseColor();
        TintController tintController = landscapeContext.lightRig;
        // Marks the light rig colors as stale and flags both the light and air render state as
        // changed. The sky base color is updated again after that before its color layer is
        // rebuilt.
        tintController.colorsComputed = false;
        tintController.host.getRenderState().lightChanged = true;
        skyTintController.sceneHost.getRenderState().airChanged = true;
        skyTintController.updateBaseColor();
        skyTintController.updateColorLayer();
    }

    public final void updateThunderState() {
        LandscapeContext landscapeContext = this.host;
        boolean thunderActive = landscapeContext.model.weather.sky.thunderstorm.active;
        boolean shouldRun = false;
        if (this.enabled && thunderActive) {
            shouldRun = true;
        }
        // Acts only on a change: if the ignite timer's running state already matches, nothing
        // happens.
        if (this.igniteTimer.running == shouldRun) {
            return;
        }
        if (!shouldRun) {
            stopThunder();
            return;
        }
        SoundManager soundManager = landscapeContext.owner;
        if (this.thunderLoop == null) {
            this.thunderLoop = new SoundEffect2(soundManager, 3);
        }
        startThunder();
    }
}
