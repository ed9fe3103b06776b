/*
 * Smoke emitter. Each puff is a SpriteAnimator around a sprite cut from a random cell. A puff
 * stays in activePuffs while it lives and moves to pool for reuse once finished or culled.
 * updatePuffs2 advances every active puff by timestamp and spawns at most one new puff when
 * nextSpawnMs has passed. updateParameters turns temperature and lastWindSpeed into emission
 * settings (mode 0 only) and pushes the new drift and growth into live puffs. setWindSpeed steers
 * a SmoothValue whose value tilts the direction of new puffs and sets windDrift, and populate
 * replays past ticks so the smoke looks established from the start. Listeners registered on ticker
 * and motion in the constructor are removed in doBeforeChildrenDispose.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class Smoke extends GroupActor {
    // region Ctors
    // The byte parameter only tells this constructor apart from the one that takes a mode.
    public Smoke(Cell[] cells, GroupActor parent, byte marker) {
        this.cells = cells;
        this.parent = parent;
        this.layer = parent;
        // NaN cutoffY together with a null heightRange means no puff is ever culled by position.
        this.cutoffY = Float.NaN;
        this.looping = true;
        this.activePuffs = new ArrayList<>();
        this.pool = new ArrayList<>();
        this.spawnDelayRange = new FloatRange(100.f, 400.f);
        this.puffAmount = 0.2f;
        this.intensity = 1.0f;
        this.minLifeMs = 500L;
        this.maxLifeMs = 1000L;
        this.rampRate = 0.05f;
        this.sizeRange = new FloatRange(0.1f, 0.15f);
        this.spread = 0.1f;
        this.scale = 1.0f;
        this.rotates = true;
        this.heightFactor = 0.34f;
        // A 66 ms tick delay means about 15.15 ticks per second; per-second rates are divided by
        // 1000 / delay to get per-tick steps.
        this.ticker = new RsTimer(66L, 0);

        this.previousTime = Float.NaN;
        this.tickHandler = new ActionDispatcher3(this, 22);
        // This listener is removed again in doBeforeChildrenDispose.
        ticker.tickSignal.addListener(tickHandler);

        this.motion = new SmoothValue();
        this.motion.setFrameRate(5.0f);
        this.motion.listeners.connect(new ReceiverDispatchFunction(1, this, Smoke.class, "onGeneratorWindSpeedChange", "onGeneratorWindSpeedChange(Ljava/lang/Object;)V", 0, 7));
        this.currentMs = System.currentTimeMillis();
        // mode is still 0 here, so its branch in updateParameters replaces intensity, lifetimes,
        // rampRate, sizeRange, spread, scale and spawnDelayRange with values from temperature and
        // wind, both 0 at this point.
        this.updateParameters();
    }

    public Smoke(Cell[] cells, GroupActor parent, int mode) {
        // The byte constructor has already applied mode-0 values. The mode 1 values below then
        // stay until a later updateParameters, which in mode 1 skips the switch and only
        // recomputes puffAmount and refreshes live puffs.
        this(cells, parent, (byte) 0);
        this.mode = mode;
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                this.intensity = 0.8f;
                this.spawnDelayRange = new FloatRange(30.0f, 54.0f);
                this.minLifeMs = 200;
                this.maxLifeMs = 200;
                this.rampRate = 0.65f;
                this.sizeRange = new FloatRange(0.18f, 0.71999997f);
                this.spread = 0.9f;
                this.offsetY = -120.0f;
                this.scale = 12.0f;
                this.heightFactor = 2.0f;
                this.rotates = false;
                // A 40 ms delay gives 25 ticks per second.
                this.ticker.setDelay(1000L/25L);
            }
        }
    }
    // endregion

    // region Fields
    public final Cell[] cells;
    public final GroupActor parent;
    /** The separate layer that the puffs are drawn on (the same container as parent); null when they go on the emitter. */
    public final GroupActor layer;
    /**
     * isPuffVisible compares this range against positionX, not positionY.
     */
    public FloatRange heightRange;
    public float cutoffY;
    /**
     * When false, updatePuffs2 and setPlay spawn no new puffs.
     */
    public boolean looping;
    public final ArrayList activePuffs;
    public final ArrayList pool;
    /**
     * -1 makes the next updatePuffs2 call spawn at once.
     */
    public long nextSpawnMs;
    public FloatRange spawnDelayRange;
    public float intensity;
    public float puffAmount;
    public long minLifeMs;
    public long maxLifeMs;
    public float rampRate;
    public FloatRange sizeRange;
    public float spread;
    public float scale;
    public boolean rotates;
    public float heightFactor;
    /**
     * 0 derives settings from weather in updateParameters; 1 keeps the fixed values from the
     * constructor.
     */
    public int mode;
    public float temperature;
    public float windSpeed;
    public float lastWindSpeed;
    /**
     * Added to every puff's horizontal velocity each tick after conversion to per-tick units.
     */
    public float windDrift;
    public float alpha;
    public float offsetX;
    public float offsetY;
    /**
     * The time base that populate counts back from and that updateParameters passes to live puffs.
     */
    public long currentMs;
    public final RsTimer ticker;
    public float previousTime;
    public final ActionDispatcher3 tickHandler;
    public final SmoothValue motion;
    // endregion

    private void reset() {
    }

    @Override
    public void doBeforeChildrenDispose() {
        // Each view is removed from the container it was added to: the puff's settings.parent, or
        // the Smoke itself when that is null.
        for (int i = 0, l = activePuffs.size(); i < l; i++) {
            SpriteAnimator puff = (SpriteAnimator)activePuffs.get(i);
            GroupActor container = puff.settings.parent;
            if (container == null) container = puff.settings;
            container.removeChild(puff.view);
        }
        activePuffs.clear();
        for (int i = 0, l = pool.size(); i < l; i++) {
            SpriteAnimator puff = (SpriteAnimator)pool.get(i);
            GroupActor container = puff.settings.parent;
            if (container == null) container = puff.settings;
            container.removeChild(puff.view);
        }
        pool.clear();
        RsTimer ticker2 = ticker;
        ticker2.stop();
        ticker2.tickSignal.removeListener(tickHandler);
        SmoothValue motion2 = motion;
        motion2.listeners.disconnect(new ReceiverDispatchFunction(1, this, Smoke.class, "onGeneratorWindSpeedChange", "onGeneratorWindSpeedChange(Ljava/lang/Object;)V", 0, 8));
        motion2.unregisterTick();
    }

    public void recyclePuffs() {
        // Hides every active puff, marks it finished and moves it into the pool for reuse by
        // spawnPuff.
        for (int i = 0, l = activePuffs.size(); i < l; i++) {
            SpriteAnimator puff = (SpriteAnimator)activePuffs.get(i);
            puff.view.setVisible(false);
            puff.finished = true;
            pool.add(puff);
        }
        activePuffs.clear();
    }

    // True when the puff is inside the height range and has just passed below the cutoff value;
    // always false when neither bound is set.
    public boolean isPuffVisible(SpriteAnimator puff, float prevPositionY) {
        // A true result culls the puff (callers hide and recycle it). With cutoffY set, it is true
        // only when the puff crosses from at or above cutoffY to below it in this step: cutoff 10,
        // previous 12, now 8 gives true. With only heightRange set, the X range alone decides.
        boolean visible = Float.isNaN(cutoffY) || prevPositionY >= cutoffY && puff.positionY < cutoffY;
        if (heightRange != null) {
            visible = visible && puff.positionX >= heightRange.min && puff.positionX <= heightRange.max;
        }
        if (heightRange == null && Float.isNaN(cutoffY)) {
            visible = false;
        }
        return visible;
    }

    public void populate() {
        recyclePuffs();
        lastWindSpeed = windSpeed;
        alpha = 1.0f;
        previousTime = 0.0f;
        nextSpawnMs = -1;
        updateParameters();
        // Time for a puff to ramp from puffAmount to intensity plus its longest life. Example:
        // intensity 0.5, puffAmount 0, rampRate 0.05, maxLifeMs 3000 gives 13000 ms, so n = 13000
        // / 66 rounds to 197 ticks.
        long oneSecondsLifetime = (long)((intensity - puffAmount) / rampRate * 1000.0f + maxLifeMs);
        int n = MathUtil.roundToInt((float) oneSecondsLifetime / ticker.delay);
        // The replay starts that far in the past, so its last tick lands near currentMs.
        long currentTimeMs = currentMs - oneSecondsLifetime;
        // Counts above 500 are cut to 200 ticks, which shortens the replayed history.
        if (n > 500) {
            MpLoggerKt.severe("Smoke.populate(), too many ticks, n=200");
            n = 200;
        }
        for (int i = 0; i < n; i++) {
            currentTimeMs += ticker.delay;
            updatePuffs2(currentTimeMs);
        }
        // Only logs; the puffs are kept.
        if (activePuffs.size() > 50) {
            MpLoggerKt.severe("Smoke.populate(), too many puffs, n=" + activePuffs.size());
        }
    }

    public void setTemperature(float value) {
        temperature = value;
        // Mode 0 recomputes intensity and the other settings right away.
        updateParameters();
    }

    public void setWindSpeed(float value) {
        // NaN is logged and ignored, and an unchanged speed returns early, so motion is not
        // retargeted.
        if (Float.isNaN(value)) {
            MpLoggerKt.severe("Smoke.setWindSpeed(), windSpeed is Float.NaN");
            return;
        }
        if (windSpeed == value) return;
        windSpeed = value;
        // lastWindSpeed always ends equal to value, so windSpeed2 is the new speed either way.
        float windSpeed2 = (lastWindSpeed == value ? lastWindSpeed : (lastWindSpeed = value));
        float windSpeed0 = 0.0f;
        float windSpeed2Max = 5.0f;
        // |wind| from 0 to 5 maps onto a motion speed from 2 down to 0.
        float stiffness = AnalyticsHolder.mapRange(Math.abs(windSpeed2), windSpeed0, windSpeed2Max, 2.0f, 0.0f);
        // Example: wind 3 gives speed 4 and a FlingModel built from 1 and 4.
        float speed = Math.abs((windSpeed2 + windSpeed2Max) / 2.0f);
        FlingModel flingModel = new FlingModel(speed / 4, speed);
        SmoothValue motion = this.motion;
        float motionTarget = windSpeed2;
        motion.setTarget(motionTarget);
        motion.setSpeed(stiffness);
        motion.motion = flingModel;
        float windSpeed2Value = motion.value;
        // Uses motion's current value rather than the new target. The square keeps the sign: value
        // 2 with heightFactor 0.34 gives 1.36, value -2 gives -1.36.
        windDrift = windSpeed2Value * Math.abs(windSpeed2Value) * heightFactor;
        updateParameters();
    }

    public void spawnPuff(long currentMs) {
        // -1 means use the wall clock.
        if (currentMs == -1) currentMs = System.currentTimeMillis();
        SpriteAnimator puff;
        // The most recently pooled puff is reused before any new view is built; new views pivot at
        // their centre.
        if (pool.size() != 0) {
            puff = (SpriteAnimator) pool.remove(pool.size() - 1);
            puff.finished = false;
        } else {
            Cell[] cells1 = cells;
            Cell cell = cells1[RandomPicks.randomInt(0, cells1.length - 1)];
            ScalableDisplayObject view = new ScalableDisplayObject(cell, false);
            view.setPivotX(view.getWidth() / 2.0f);
            view.setPivotY(view.getHeight() / 2.0f);
            puff = new SpriteAnimator(view, this);
            (parent != null ? parent : this).addChild(view);
        }
        Smoke settings = puff.settings;
        DisplayObject view = puff.view;
        activePuffs.add(puff);
        puff.startMs = currentMs;
        puff.segmentEnd = 0;
        // Settings are copied into the puff at spawn, so later changes reach live puffs only
        // through the velocityX and scaleStep refresh in updateParameters.
        puff.prevValue = settings.puffAmount;
        puff.nextValue = settings.intensity;
        puff.fadeInMs =  settings.minLifeMs;
        puff.holdMs = settings.maxLifeMs;
        puff.maxSpeed = settings.rampRate;
        puff.alpha = 1.0f;
        puff.alphaStep = 0;
        puff.positionX = 0.0f;
        puff.velocityX = 0.0f;
        puff.positionY = 0.0f;
        puff.velocityY = 0.0f;
        puff.accelerationY = 0.0f;
        Vector2 local = new Vector2();
        RsTimer ticker = settings.ticker;
        DisplayObject container = null;
        container = settings.parent != null ? settings.parent : settings;
        // When puffs live in another container, the emitter's origin is converted into that
        // container's coordinates so the puff starts at the emitter.
        if (settings != container) {
            float[] components = local.components;
            components[0] = 0.0f;
            components[1] = 0.0f;
            settings.localToGlobal(local, local);
            container.globalToLocal(local, local);
            puff.positionX = components[0];
            puff.positionY = components[1];
        }
        float fps1000 = 1000.0f / ticker.delay;
        float smokeY = settings.motion.value;
        float a = 5.0f;
        float b = smokeY;
        // Direction (5, motion value) is normalised and scaled: motion 0 with scale 1 gives vX 1
        // and vY 0, and motion 5 gives about 0.707 on both axes.
        float c = (float)Math.sqrt(b * b + a * a);
        float vX = (settings.scale * a) / c;
        float vY = (settings.scale * b) / c;
        float piSlashFiveTimes = vX;
        float neg_piSlashFiveTimes = -vX;
        float piSlashTenTimes = vY;
        float neg_piSlashTenTimes = -vY;
        RandomBase random = RandomGenerator.PROVIDER;
        // A random fraction from nextFloat is spread over -vX to vX, then turned into a per-tick
        // amount; accelerationX holds this random horizontal velocity part.
        puff.accelerationX = (piSlashFiveTimes - neg_piSlashFiveTimes) * random.nextFloat() + neg_piSlashFiveTimes;
        puff.accelerationX /= fps1000;
        float velocityY = (piSlashTenTimes - neg_piSlashTenTimes) * random.nextFloat() + neg_piSlashTenTimes;
        velocityY /= fps1000;
        puff.accelerationX += settings.offsetX / fps1000;
        velocityY = settings.offsetY / fps1000 + velocityY;
        Smoke smoke = settings;
        RsTimer ticker1 = smoke.ticker;
        // Horizontal speed is per-tick wind drift plus the random part, the same sum
        // updateParameters recomputes later.
        puff.velocityX = smoke.windDrift / (1000.0f / ticker1.delay) + puff.accelerationX;
        float frameRate = 1000.0f / ticker.delay;
        // A fixed 5.4 per second bias is subtracted from the vertical speed. Gravity of -0.2 per
        // second squared is divided by the squared tick rate to get a per-tick-per-tick step.
        puff.velocityY = velocityY - 5.4f / frameRate;
        float g = -0.2f;
        puff.accelerationY = g / (frameRate * frameRate);
        float rotationSpeed = settings.rotates ? Diagnostics.scaleOffset(random, (float) Math.PI / 2f, (float) -Math.PI / 4f) : 0.0f;
        puff.rotationStep = rotationSpeed / fps1000;
        view.setRotation(0.0f);
        FloatRange range = settings.sizeRange;
        float min = range.min;
        // The start scale is drawn inside sizeRange; scaleStep is the per-tick growth taken from
        // spread.
        float scale2 = FloatMath.scaleOffset(range.max, min, random.nextFloat(), min);
        view.setScaleX(scale2);
        view.setScaleY(scale2);
        puff.lastValue = scale2;
        puff.scaleStep = settings.spread / fps1000;
        view.setVisible(true);
        // The first update runs at once, and a puff that already crosses the cutoff goes straight
        // back to the pool.
        puff.update(currentMs);
        if (isPuffVisible(puff, puff.positionY)) {
            view.setVisible(false);
            puff.finished = true;
            activePuffs.remove(activePuffs.indexOf(puff));
            pool.add(puff);
        }
    }

    public void updatePuffs2(long currentMs) {
        // On removal, i and l are both stepped back so the next puff is not skipped.
        for (int i = 0, l = activePuffs.size(); i < l; i++) {
            SpriteAnimator puff = (SpriteAnimator)activePuffs.get(i);
            float prevPuffY = puff.positionY;
            puff.update(currentMs);
            if (isPuffVisible(puff, prevPuffY)) {
                puff.view.setVisible(false);
                puff.finished = true;
            }
            // finished can be set by update itself or by the cull just above.
            if (puff.finished) {
                activePuffs.remove(i);
                pool.add(puff);
                i--;
                l--;
            }
        }
        if (!looping) return;
        // At most one puff spawns per call, so spawn delays shorter than the tick delay still give
        // one puff per tick.
        if (nextSpawnMs != -1 && nextSpawnMs > currentMs) return;
        nextSpawnMs = (long)spawnDelayRange.random() + currentMs;
        spawnPuff(currentMs);
    }

    public void updateParameters() {
        switch (mode) {
            case 0: {
                float absWind = Math.abs(lastWindSpeed);
                float temperatureFactor = 0.7f;
                float tempMin = -20.0f;
                float tempMax = 30.0f;
                float windMin = 0.1f;
                // Temperature from -20 to 30 maps onto 0.7 down to 0.1, so colder air gives denser
                // smoke; wind from 1 to 20 then scales it from 1 down to 0.
                temperatureFactor = AnalyticsHolder.mapRange(temperature, tempMin, tempMax, temperatureFactor, windMin);
                float windFactor = 1.0f;
                float windMinAbs = 1.0f;
                float windMaxAbs = 20.0f;
                windMin = 0.0f;
                windFactor = AnalyticsHolder.mapRange(absWind, windMinAbs, windMaxAbs, windFactor, windMin);
                intensity = temperatureFactor * windFactor;

                windMinAbs = 5.0f;
                windMaxAbs = 15.0f;
                long lifeMin = 3000L;
                long lifeMax = 200L;
                // Both lifetimes use the same mapping, wind 5 to 15 onto 3000 to 200 ms, so every
                // puff in this mode lives the same length.
                minLifeMs = (long)AnalyticsHolder.mapRange(absWind, windMinAbs, windMaxAbs, lifeMin, lifeMax);
                maxLifeMs =  (long)AnalyticsHolder.mapRange(absWind, windMinAbs, windMaxAbs, lifeMin, lifeMax);

                windMinAbs = 5.0f;
                windMaxAbs = 15.0f;
                float rampMin = 0.05f;
                float rampMax = 0.4f;
                rampRate =  AnalyticsHolder.mapRange(absWind, windMinAbs, windMaxAbs, rampMin, rampMax);

                float windMinAbsSpread = 1.0f;
                float windMaxAbsSpread = 15.0f;
                float spreadMin = 0.1f;
                float spreadMax = 0.15f;
                float spreadBase = AnalyticsHolder.mapRange(absWind, windMinAbsSpread, windMaxAbsSpread, spreadMin, spreadMax);
                // The size range is the base plus or minus 25 percent: base 0.12 gives 0.09 to
                // 0.15.
                float spreadRange = spreadBase / 100.0f * 25.0f;
                sizeRange = new FloatRange(spreadBase - spreadRange, spreadBase + spreadRange);
                windMinAbs = 0.0f;
                windMaxAbs = 15.0f;
                spreadMin = 0.04f;
                spreadMax = 0.1f;
                spread = AnalyticsHolder.mapRange(absWind, windMinAbs, windMaxAbs, spreadMin, spreadMax);
                scale = AnalyticsHolder.mapRange(absWind, 1.0f, windMaxAbs, 0.9f, 4.0f);
                windMinAbs = 1.0f;
                windMaxAbs = 12.0f;
                spreadMin = 800.0f;
                spreadMax = 1.0f;
                // Wind 1 to 12 maps the spawn gap from 800 ms down to 1 ms, with no random spread.
                float wait = AnalyticsHolder.mapRange(absWind, windMinAbs, windMaxAbs, spreadMin, spreadMax);
                spawnDelayRange = new FloatRange(wait, wait);
                break;
            }
        }
        // Any intensity below 10 makes 0.05 * intensity less than 0.5, which rounds puffAmount to
        // 0.
        puffAmount = MathUtil.roundToInt(0.05f * intensity);
        if (currentMs == -1) MpLoggerKt.severe("updatePuffs(), currentMs instanceof undefined");
        for (int i = 0, l = activePuffs.size(); i < l; i++) {
            SpriteAnimator puff = (SpriteAnimator)activePuffs.get(i);
            long currentMsVal = currentMs;
            long currentMsDefined = currentMsVal;
            if (currentMsDefined == -1) MpLoggerKt.severe("handleSmokeChange(), currentMs is undefined");
            puff.updateTimeState2(currentMsDefined);
            Smoke smoke = puff.settings;
            RsTimer ticker = smoke.ticker;
            // Live puffs take the current drift, so wind changes bend existing smoke right away.
            puff.velocityX = puff.accelerationX + smoke.windDrift / (1000.0f / ticker.delay);
            float scaleInc = smoke.spread / (1000.0f / ticker.delay);
            // The growth rate of a live puff can only rise here, never fall.
            if (scaleInc > puff.scaleStep) {
                puff.scaleStep = scaleInc;
            }
        }
    }

    public void setPlay(boolean play) {
        // Returns early when the ticker already matches. Starting also resumes motion and spawns
        // one puff right away if looping.
        if (ticker.running == play) return;
        ticker.setEnabled(play);
        motion.setActive(play);
        if (play && looping) spawnPuff(currentMs);

    }

}
