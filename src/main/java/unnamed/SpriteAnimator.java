/*
 * Animates one sprite per tick. Each update adds per-tick steps to alpha, position, scale and
 * rotation. Once the time elapsed since startMs reaches segmentEnd, the current alpha phase is
 * recomputed. Alpha moves from prevValue to nextValue during fade-in, holds until holdMs, then
 * falls at maxSpeed per second. When it drops below zero, the view is hidden and finished is set.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class SpriteAnimator {
    public final ScalableDisplayObject view;
    public final Smoke settings;
    public float lastValue;
    public float nextValue;
    public float prevValue;
    public long fadeInMs;
    public long holdMs;
    public float accelerationX;
    public float accelerationY;
    public float velocityX;
    public float velocityY;
    public long startMs;
    public long segmentEnd;
    public float alphaStep;
    public float positionX;
    public float positionY;
    public float maxSpeed;
    public float rotationStep;
    public float alpha;
    public float scaleStep;
    public boolean finished;

    public SpriteAnimator(ScalableDisplayObject view, Smoke settings) {
        this.view = view;
        this.settings = settings;
        this.alpha = 1.0F;
    }

    public final void update(long now) {
        // segmentEnd starts at 0, so the first update at or after startMs computes the phase.
        // Later updates recompute only when a phase ends.
        if (now - this.startMs >= this.segmentEnd) {
            this.updateTimeState2(now);
        }

        this.alpha += this.alphaStep;
        if (this.alpha < 0.0F) {
            this.view.setVisible(false);
            this.finished = true;
        } else {
            this.view.setAlpha(this.alpha);
            this.positionX += this.velocityX;
            // Vertical velocity grows by accelerationY each tick, which curves the path;
            // horizontal velocity stays constant.
            this.velocityY += this.accelerationY;
            this.positionY += this.velocityY;
            this.view.setX(this.positionX);
            ScalableDisplayObject view = this.view;
            view.setY(this.positionY);
            view.setScale(view.getScale() + this.scaleStep);
            view.setRotation(view.getRotation() + this.rotationStep);
        }
    }

    public final void updateTimeState2(long now) {
        // A value of -1 means the time is unset. In that case the call only logs, and the previous
        // steps stay in force.
        if (now == (long)-1) {
            MpLoggerKt.severe("updateTimeState(), currentMs is undefined");
        } else {
            long timeFromStart = now - this.startMs;
            float value;
            // maxSpeed starts at 0, so the first valid call copies the settings. After that they
            // are re-copied only if rampRate exceeds the stored value.
            if (this.settings.rampRate > this.maxSpeed) {
                this.prevValue = this.settings.puffAmount;
                this.nextValue = this.settings.intensity;
                this.fadeInMs = this.settings.minLifeMs;
                this.holdMs = this.settings.maxLifeMs;
                this.maxSpeed = this.settings.rampRate;
            }

            float deltaTime = this.settings.ticker.delay;
            if (timeFromStart <= this.fadeInMs) {
                // The rise is spread over fadeInMs / delay ticks. For example, prevValue 0,
                // nextValue 1, fadeInMs 500 and delay 25 give 20 ticks of 0.05.
                value = (this.nextValue - this.prevValue) / ((float)this.fadeInMs / deltaTime);
                this.alphaStep = value;
                this.alpha = MathUtils.scaleInverse(value, timeFromStart, deltaTime, this.prevValue);
                this.segmentEnd = this.fadeInMs;
            } else if (timeFromStart <= this.holdMs) {
                this.alpha = this.nextValue;
                this.alphaStep = 0.0F;
                this.segmentEnd = this.holdMs;
            } else {
                // For example, maxSpeed 0.5 with delay 25 gives 40 ticks per second and a step of
                // -0.0125, so alpha falls from 1 to below 0 in about 80 ticks. The large
                // segmentEnd keeps this phase from being recomputed.
                value = -this.maxSpeed / (1000.0F / deltaTime);
                this.alphaStep = value;
                this.alpha = MathUtils.scaleInverse(value, timeFromStart - this.holdMs, deltaTime, this.nextValue);
                this.segmentEnd = 1000000L;
            }

        }
    }

}
