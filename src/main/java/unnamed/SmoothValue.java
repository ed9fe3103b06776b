/*
 * Animates a float that keeps drifting around a set point. Each leg starts at startValue, picks a
 * random targetValue between speedY below and speedX above setValue, and moves toward it by
 * scale·t + friction·t²/2 from the FlingModel. startValue set to NaN serves as a shared reset
 * marker: setTarget, setSpeed, setFrameRate and deactivation write it, and the next
 * updateAnimation then only starts a fresh leg. An RsTimer built in the constructor provides the
 * ticks, setActive starts and stops it, and unregisterTick disconnects and stops it.
 */
package unnamed;

public final class SmoothValue {
    public final Signal listeners = new Signal(false);
    public FlingModel motion;
    public final RsTimer timer;
    public float value;
    public float targetValue;
    public float startValue;
    public float setValue;
    public boolean active;
    public long startTime;
    public float speedX;
    public float speedY;
    public float frameRate;

    public SmoothValue() {
        // Initialize fields
        frameRate = 25.0f;
        // A frameRate of 25 matches the 40 ms delay given to the timer below, since setFrameRate
        // turns a rate into 1000 / rate milliseconds.
        motion = new FlingModel(1.0f, 5.0f);
        startValue = Float.NaN;
        // Sets speedX and speedY both to 2, so the first target lies within 2 of setValue.
        setSpeed(2.0f);
        boolean flag = RuntimeFlags.enabled;

        // Initialize timer
        this.timer = new RsTimer(40L, 0);
        // unregisterTick disconnects with an adapter that names the same receiver, method name and
        // descriptor, so the two must be kept identical.
        ReferenceAdapter tick = new ReferenceAdapter(1, this, SmoothValue.class, "interpolationTick",
                "interpolationTick(Lrs/core/time/RsTimer;)V", 0, 10);
        timer.tickSignal.connect(tick);
    }

    public final void unregisterTick() {
        ReferenceAdapter disposer = new ReferenceAdapter(1, this, SmoothValue.class, "interpolationTick",
                "interpolationTick(Lrs/core/time/RsTimer;)V", 0, 11);
        timer.tickSignal.disconnect(disposer);
        timer.stop();
    }

    public final void setFrameRate(float frameRate) {
        if (this.frameRate == frameRate) {
            return;
        }
        this.frameRate = frameRate;
        boolean flag = RuntimeFlags.enabled;

        // For example, 25 gives 40 ms. A negative or NaN rate clamps to 0, and a rate of 0 gives
        // Infinity, which the long cast turns into Long.MAX_VALUE.
        float t = 1000.0f / frameRate * 1.0f;
        long delay = (long)((0.0f < t) ? t : 0.0f);
        timer.setDelay(delay);
        startValue = Float.NaN;
    }

    public final void startAnimation(float startValue) {
        this.startValue = startValue;
        startTime = System.currentTimeMillis();

        // Example: setValue 10 with both speeds at 2 gives the range 8 to 12, and r = 0.25 gives a
        // target of 9.
        float minT = setValue - speedY;
        float maxT = setValue + speedX;
        float r = RandomGenerator.PROVIDER.nextFloat2();
        float dt = (maxT - minT) * r + minT;
        targetValue = dt;
    }

    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        // The timer is touched only when its running state differs from the requested one, and
        // startValue is cleared only in that case when turning off.
        if (timer.running != active) {
            if (active) {
                timer.start();
            } else {
                timer.stop();
            }
            if (!active) {
                startValue = Float.NaN;
            }
        }
    }

    // Moves the value towards the target with accelerated motion; once passed, a new target is picked.
    public final void updateAnimation() {
        // A reset is only restarted here, so the first tick after a reset leaves value unchanged
        // and dispatches nothing.
        if (Float.isNaN(startValue)) {
            startAnimation(setValue);
            return;
        }

        long elapsedMillis = System.currentTimeMillis() - startTime;
        float elapsedSeconds = elapsedMillis / 1000.0f;

        FlingModel m = motion;
        // Example: with scale 1 and friction 5, after 0.4 s the displacement is 0.4 + 5·0.16/2 =
        // 0.8.
        float displacement = m.scale * elapsedSeconds + (m.friction * elapsedSeconds * elapsedSeconds) / 2.0f;
        // The sign follows the direction toward the target. A target equal to the start keeps a
        // positive sign.
        if (targetValue - startValue < 0) {
            displacement = -displacement;
        }

        value = startValue + displacement;

        // Once the leg overshoots its target, value snaps to the target, listeners are notified,
        // and a new leg starts from that point.
        if (Math.abs(displacement) > Math.abs(targetValue - startValue)) {
            float y = targetValue;
            value = y;
            listeners.dispatch(null);
            startAnimation(value);
        } else {
            listeners.dispatch(null);
        }
    }

    public final void setTarget(float v) {
        // A NaN is logged and ignored so it never enters setValue or value.
        if (Float.isNaN(v)) {
            DebugLog.log("v is NaN");
            return;
        }

        if (setValue == v) {
            return;
        }

        setValue = v;
        // value jumps to v at once, and the NaN start makes the next tick begin a new leg around
        // v.
        value = v;
        startValue = Float.NaN;
    }

    public final void setSpeed(float speed) {
        // Both bounds take the same speed. Every NaN write below only forces a new leg, so they
        // have the same effect as the final one.
        if (speedX == speed && speedY == speed) {
            return;
        }

        if (speedX != speed) {
            speedX = speed;
            startValue = Float.NaN;
        }

        if (speedY != speed) {
            speedY = speed;
            startValue = Float.NaN;
        }

        startValue = Float.NaN;
    }
}
