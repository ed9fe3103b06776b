/*
 * Drives one fading, bobbing landscape figure: start() activates it and sets a fade timer, and
 * each tick() moves its alpha toward targetAlpha, counts the timer down, applies any fall and adds
 * a sine bob to its world Y. When the timer runs out it is marked inactive, fades to zero, returns
 * to baseWorldY, sets state 2 and dispatches a "ghost" event, after which tick() does nothing
 * further. Colour and alpha targets are recomputed by updateColors(), which also runs through
 * tickListener registered on the context's fogVisible; doDispose() undoes that registration and
 * the lifecycle attachment made in the constructor.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class GhostableActor
extends LandscapeActor {
    public final EventDispatcher2 tickListener;
    public final String[] reactionNames;
    public final Signal eventDispatcher;
    public final DisplayObject bodyChild;
    public final DisplayObject faceChild;
    public final MotionTracker lifecycle;
    public boolean useDaylight;
    public boolean active;
    public final float[] daylightTransform;
    public final float[] lightTransform;
    /**
     * 0 until start(), 1 while running, 2 once the actor has faded out and fired "ghost".
     */
    public int state;
    /**
     * World Y captured by start(), around which the bob and fall offsets are applied.
     */
    public float baseWorldY;
    /**
     * Fall offset, kept at or below 0 and subtracted from baseWorldY, so a negative value moves
     * the actor to a higher world Y.
     */
    public float fallDistance;
    public float targetAlpha;
    public float bodyAlpha;
    public float waveSpeed;
    public float wavePhase;
    public final float alphaSpeed;
    /**
     * Milliseconds left before fade-out begins; -1 marks an expired timer.
     */
    public float ghostTimer;
    public float fadeDuration;
    public float distanceCache;

    /**
     * The final updateColors() call sets bodyAlpha (1) over the 0.6 set just before, and with
     * active still false it leaves targetAlpha at 0, so the actor stays invisible until start().
     */
    public GhostableActor(LandscapeView2 landscapeView, GroupActor container, String name) {
        super(landscapeView, container);
        this.reactionNames = new String[]{"man_react-01", "woman_react-01", "dog-08", "horse_neigh-01"};
        this.eventDispatcher = new Signal(false);

        this.bodyChild = getContainer().getChildByNameOrNull("body");
        this.faceChild = getContainer().getChildByNameOrNull("face");

        this.fadeDuration = 5000.0f;
        this.useDaylight = true;
        this.ghostTimer = -1.0f;
        this.bodyAlpha = 1.0f;
        this.targetAlpha = 1.0f;
        this.alphaSpeed = 2.0E-4f;
        this.waveSpeed = 1.0E-4f;
        this.distanceCache = Float.NaN;
        this.daylightTransform = Constants2.createColorArray(0.0f, 3);
        this.lightTransform = Constants2.createColorArray(0.0f, 3);
        this.lifecycle = new MotionTracker();
        this.tickListener = new EventDispatcher2(this, 29);
        ActionTask2 actionTask = new ActionTask2(this, 5);
        this.setName(name);
        this.setInteractive(true);
        this.bodyChild.setAlpha(0.6f);
        landscapeView.getLandscapeContext().fogVisible.addListener(this.tickListener);
        this.updateColors();
        this.setAlpha(0.0f);
        this.lifecycle.attach(this, actionTask);
    }

    public void doDispose() {
        LandscapeContext vectorLandscapeContext = this.landscapeView.getLandscapeContext();
        vectorLandscapeContext.fogVisible.removeListener(this.tickListener);
        this.lifecycle.detach();
        super.doDispose();
    }

    /**
     * Night mode gives a target of 1, day gives 0.7, and an inactive actor always targets 0 so
     * that tick() fades it out.
     */
    public final void updateAlpha() {
        this.targetAlpha = (Boolean) this.landscapeView.getLandscapeContext().nightMode.getValue() ? 1.0f : 0.7f;
        if (!this.active) {
            this.targetAlpha = 0.0f;
        }
    }

    public final void updateColors() {
        float distanceMeters = this.getDistanceMeters();
        // Without a known distance, world Z divided by the overlay focal length is used instead.
        if (Float.isNaN(distanceMeters)) {
            distanceMeters = this.getWorldZ() / this.landscapeView.requireOverlay().focalLength;
        }
        LandscapeContext vectorLandscapeContext = this.landscapeView.getLandscapeContext();
        LandscapeContext.fillColorTransform(vectorLandscapeContext, this.daylightTransform, distanceMeters, null, 12);
        float[] transform = this.lightTransform;
        LandscapeContext.fillColorTransform(vectorLandscapeContext, transform, distanceMeters, "light", 8);
        // Only the body may switch to the daylight transform; the face always takes the "light"
        // transform.
        float[] bodyTransform = this.useDaylight ? this.daylightTransform : this.lightTransform;
        this.bodyChild.setColorTransform(bodyTransform);
        this.bodyChild.setAlpha(this.bodyAlpha);
        this.faceChild.setColorTransform(transform);
        this.faceChild.setAlpha(1.0f);
        this.updateAlpha();
    }

    /**
     * The second draw overrides the first, so the speed is 0.6 with probability 0.2, 0.2 with 0.4
     * and 0.1 with 0.4; dividing by 1000 gives cycles per ms, e.g. 0.1 becomes 1e-4, one full bob
     * every 10 s.
     */
    public final void start() {
        this.waveSpeed = 0.1f;
        if (RandomGenerator.PROVIDER.nextDouble() < 0.5) {
            this.waveSpeed = 0.2f;
        }
        if (RandomGenerator.PROVIDER.nextDouble() < 0.2) {
            this.waveSpeed = 0.6f;
        }
        this.waveSpeed /= 1000.0f;
        this.active = true;
        this.state = 1;
        this.ghostTimer = this.fadeDuration;
        this.baseWorldY = this.getWorldY();
        this.fallDistance = 0.0f;
        this.vy = 0.0f;
        this.updateColors();
    }

    /**
     * Because ghostTimer starts at -1, a tick before start() finds it already negative and, with
     * alpha still 0, ends the actor at once.
     */
    public void tick(long deltaMs) {
        super.tick(deltaMs);
        if (this.state == 2) {
            return;
        }
        float alpha = this.getAlpha();
        float target = this.targetAlpha;
        if (alpha != target) {
            // At 2e-4 per ms a 16 ms tick moves alpha by 0.0032, so a full 0 to 1 fade takes 5000
            // ms.
            float alphaStep = (float)deltaMs * this.alphaSpeed;
            if (target < this.getAlpha()) {
                alphaStep = -alphaStep;
            }
            this.setAlpha(this.getAlpha() + alphaStep);
            boolean increasing = alphaStep > 0.0f;
            boolean aboveTarget = this.getAlpha() > this.targetAlpha;
            // An overshoot is recognised when the step direction matches the side of the target
            // alpha landed on, e.g. 0.999 + 0.0032 rising past 1, and alpha is then clamped to the
            // target.
            if (increasing == aboveTarget) {
                this.setAlpha(this.targetAlpha);
                if (this.targetAlpha == 0.0f && !this.active) {
                    this.setWorldY(this.baseWorldY);
                    this.state = 2;
                    this.eventDispatcher.dispatch(new DisplayEvent("ghost", this));
                    return;
                }
            }
        }
        if (this.state == 2) {
            return;
        }
        // Expiry clears active; if the actor is already invisible it finishes here, otherwise
        // updateAlpha() sets a target of 0 and the fade branch above finishes it on a later tick.
        if ((this.ghostTimer -= (float)deltaMs) < 0.0f) {
            this.ghostTimer = -1.0f;
            this.active = false;
            if (this.getAlpha() == 0.0f) {
                this.setWorldY(this.baseWorldY);
                this.state = 2;
                this.eventDispatcher.dispatch(new DisplayEvent("ghost", this));
                return;
            }
            this.updateAlpha();
        }
        float pixelScale = this.landscapeView.pixelScale;
        // Falling only runs while vy is nonzero, and start() zeroes it; gravity grows with z scale
        // and pixel scale.
        if (this.vy != 0.0f) {
            this.vy += 2.0E-5f * this.getZScale() * pixelScale * (float)deltaMs;
            float newFallDistance = this.fallDistance += this.vy * (float)deltaMs;
            // Clamps the offset to at most 0, and reaching 0 stops the motion by zeroing vy.
            if (!(newFallDistance < 0.0f)) {
                newFallDistance = 0.0f;
            }
            this.fallDistance = newFallDistance;
            if (newFallDistance == 0.0f) {
                this.vy = 0.0f;
            }
        }
        this.wavePhase = (this.wavePhase + (float)deltaMs * this.waveSpeed) % 1.0f;
        // The bob amplitude is 10 units scaled by z scale and pixel scale, e.g. at phase 0.25 with
        // both scales 1 the actor sits 10 below baseWorldY before the fall offset.
        this.setWorldY((float)((double)this.baseWorldY - (Math.sin(this.wavePhase * Math.PI * 2.0) * 10.0 * (double)this.getZScale() * (double)pixelScale + (double)this.fallDistance)));
    }
}
