/*
 * Base class for street creatures drawn in the landscape. Its constructor takes the owning view
 * from the scene, and setBody must supply the animation controller before anything that reads the
 * body. From then on, scale, direction and size changes feed the horizontal and depth velocities
 * and the animation playback speed. tick eases walking speed toward a target and runs a one-shot
 * vertical bounce. Being added to the view subscribes the actor to landscape change events, which
 * recolour the body by distance, and being removed unsubscribes it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public abstract class AbstractLandscapeActor extends LandscapeActor {
    public static int instanceCount;
    public boolean active;
    /**
     * Read only through getBody, which throws while this is still null, so setBody must run before
     * setScale, refresh, dispose or any colour or scale update.
     */
    public AnimationTrackController body;
    /**
     * Resting world Y that the bounce in tick starts from and returns to.
     */
    public float baseY;
    public boolean flipped;
    public final ActionSupplier bodyListener;
    public String[] coreNames;
    public float baseSize;
    public float scaleFactor;
    /**
     * Bounce state: once animating is set, tick adds frame time to elapsedTime, waits startDelay
     * ms, then bounces for bounceDuration ms.
     */
    public boolean animating;
    public float startDelay;
    public float bounceDuration;
    public float elapsedTime;
    /**
     * Lazily builds the actor's centre point through buildValue.
     */
    public final LazyValue lifeCycle;
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    /**
     * Registered on the landscape context's changeSignal only between doAdded and doRemoved.
     */
    public final TaskEventHandler2 tickListener;
    public boolean ready;
    public float sizeMultiplier;
    public boolean enabled;
    public float scaleValue;
    public final Scene args;
    public float bounceHeight;
    public float volume;
    public float velocityScale;
    // Street creature state: kids are left out when StreetLife scatters the bystanders.
    public boolean kid;
    // Walking speed (units per ms). While targetSpeed is set, tick eases speed toward it and then
    // clears it to NaN (SitUpBehavior waits for that); savedSpeed is a caller's saved value.
    public float speed;
    public float targetSpeed = Float.NaN;
    public float savedSpeed = Float.NaN;
    public float acceleration = 0.0001F;
    // The body's horizontal offset; WalkState steps currentX toward pendingX at stepSpeed.
    public float currentX;
    public float pendingX = Float.NaN;
    public float stepSpeed;
    // Set by StreetLife.repelPedestrians when a touch lands near the actor.
    public boolean runningAway;
    public float runAwayScale;
    public float runAwayAngle;
    public float runAwayFactor;
    public float runAwayScaleVel;
    public float markerY;

    /**
     * Casts the scene's owner to the landscape view and throws IllegalStateException when the
     * owner is null, so the super constructor always gets a view.
     */
    private static LandscapeView2 requireView(Scene scene) {
        LandscapeView2 view = (LandscapeView2) scene.owner;
        if (view == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }

        return view;
    }

    /**
     * Sets the neutral multipliers to 1 and the pivots to NaN before any scale or velocity method
     * can read them. The bounce defaults to 40 units over 250 ms.
     */
    public AbstractLandscapeActor(Scene args) {
        super(requireView(args), new GroupActor());
        this.scaleFactor = 1.0F;
        this.pivotX = Float.NaN;
        this.pivotY = Float.NaN;
        this.pivotZ = Float.NaN;
        this.sizeMultiplier = 1.0F;
        this.velocityScale = 1.0F;
        this.scaleValue = 1.0F;
        this.enabled = true;
        ActionSupplier lifeCycleAction = new ActionSupplier(this, 0);
        this.lifeCycle = new LazyValue(lifeCycleAction);
        this.setInteractive(true);
        // A projector is only installed when the view has an overlay; without one the actor keeps
        // the default projection.
        if (this.landscapeView.hasOverlay()) {
            this.setProjector(new IdentityScale(this.landscapeView.requireOverlay()));
        }

        this.setZOrderUpdateEnabled(true);
        this.toDisposeOnExit = false;
        this.bodyListener = new ActionSupplier(this, 1);
        this.tickListener = new TaskEventHandler2(this, 14);
        this.args = args;
        this.bounceHeight = 40.0F;
        this.bounceDuration = 250.0F;
        this.volume = 1.0F;
    }

    public void onInit() {
    }

    /**
     * The lazy value of lifeCycle (ActionSupplier kind 0): the actor's centre in its own
     * coordinates; the hit rect is anchored bottom-centre, so the centre is half the height up.
     */
    public Vector2 buildValue() {
        return new Vector2(0.0F, -this.getHeight() / 2.0F);
    }

    /**
     * Runs after each armature switch of the body (bodyListener, ActionSupplier kind 1): the new
     * armature takes the actor's distance colour.
     */
    public void performAction() {
        this.updateColorTransform();
    }

    /** Sets the walking speed now (no easing): speed and vx along the facing, as tick does. */
    public final void applySpeed(float speed) {
        // Clearing targetSpeed stops tick from easing the speed back away from the value set here.
        this.speed = speed;
        this.targetSpeed = Float.NaN;
        this.vx = speed * this.getDirectionSign();
    }

    public final void setCurrentX(float x) {
        this.currentX = x;
    }

    /**
     * Applies the body offset and the velocities after a change of direction or offset.
     */
    public final void refresh() {
        // Each of these reads the body, so refresh also requires setBody to have run.
        this.getBody().container.setX(this.currentX);
        this.updateVelocityX();
        this.updateVelocityZ();
    }

    public Vector2 getOffset() {
        return new Vector2(0.0F, 0.0F);
    }

    public final void setScaleFactor(float value) {
        // Skipping equal values avoids re-walking every cached animation group.
        if (this.scaleFactor != value) {
            this.scaleFactor = value;
            this.updateScaleTransform();
        }
    }

    @Override
    public final void setDirection(int direction) {
        super.setDirection(direction);
        this.updateVelocityZ();
    }

    @Override
    public final void setScale(float scale) {
        // A new scale changes both velocity components and the animation speed, because all three
        // are derived from the scale.
        super.setScale(scale);
        this.updateVelocityX();
        this.updateVelocityZ();
        this.updateScaleTransform();
    }

    public void onReset() {
    }

    /**
     * Without an overlay the colour transform is left as it is. With one, the tint comes from
     * depth measured in focal lengths.
     */
    public final void updateColorTransform() {
        if (this.landscapeView.hasOverlay()) {
            float distance = this.getWorldZ() / this.landscapeView.requireOverlay().focalLength;
            LandscapeView2 view = this.landscapeView;
            float[] colorTransform = this.getBody().container.requestColorTransform();
            LandscapeContext.fillSkyColors$default(view.getLandscapeContext(), colorTransform, distance, null, 12);
            this.getBody().container.applyColorTransform();
        }

    }

    public final void updateScaleTransform() {
        // Example: scaleFactor 1, sizeMultiplier 2 and scale -0.5 give 1 * 2 / 0.5 = 4. The abs
        // keeps a mirrored, negative scale from reversing playback.
        float scale = this.scaleFactor * this.sizeMultiplier / Math.abs(super.getScale());
        boolean debug = AnalyticsAsserts.debugLogged;
        scale = scale / (float) 1;
        AnimationTrackController track = this.getBody();
        // Returns early when the speed is unchanged; otherwise the new speed is pushed into every
        // cached armature group so they stay in step.
        if (track.speed == scale) {
            return;
        }

        track.speed = scale;
        Set entries = track.cache.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((DisplayObjectGroup) entry.getValue()).context.setSpeed(scale);
        }
    }

    public final AnimationTrackController getBody() {
        AnimationTrackController current = this.body;
        if (current == null) {
            AppUtilsKt.throwUninitialized("_body");
            throw null;
        }

        return current;
    }

    public final void updateVelocityX() {
        // The horizontal velocity follows the facing through the direction sign. This replaces
        // whatever applySpeed or tick last wrote to vx.
        float targetScale = this.scaleFactor * this.getZScale() * this.getDirectionSign();
        this.vx = targetScale;
    }

    public final void updateVelocityZ() {
        // Example: scaleFactor 1, sizeMultiplier 2, velocityScale 4 and direction sign -1 give vz
        // = -0.5.
        float targetScale = (this.scaleFactor * this.sizeMultiplier / this.velocityScale) * this.getDirectionSign();
        this.vz = targetScale;
    }

    @Override
    public void doAdded() {
        super.doAdded();
        // Subscribing here and unsubscribing in doRemoved means a removed actor gets no change
        // events.
        this.landscapeView.getLandscapeContext().changeSignal.add(this.tickListener);
        // Only logs; size is expected to be set through setSizeAndHitRect before the actor is
        // added.
        if (this.getWidth() < 1.0F) {
            MpLoggerKt.severe("width < 1");
        }

        // Gives the body its distance tint straight away instead of waiting for the first light
        // change.
        this.updateColorTransform();
    }

    @Override
    public void doRemoved() {
        this.landscapeView.getLandscapeContext().changeSignal.remove(this.tickListener);
        super.doRemoved();
    }

    @Override
    public void doDispose() {
        // Teardown order: deselect the armature, reset every cached group, drop the armature
        // listener, detach from the parent, then cancel and clear any running script before the
        // base class disposes.
        AnimationTrackController track = this.getBody();
        track.selectArmature(null);
        Set entries = track.cache.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((DisplayObjectGroup) entry.getValue()).reset();
        }

        this.getBody().pending.removeListener(this.bodyListener);
        GroupActor parent = this.parent;
        if (parent != null) {
            parent.removeChild(this);
        }

        Script script = this.getScript();
        if (script != null) {
            if (script.running) {
                script.cancel();
            }

            this.setScript(null);
        }

        super.doDispose();
    }

    @Override
    public void tick(long deltaMs) {
        // A disposed actor ignores ticks completely, so neither speed nor bounce advances after
        // disposal.
        if (!this.isDisposed()) {
            super.tick(deltaMs);
            if (!Float.isNaN(this.targetSpeed)) {
                // Speed approaches targetSpeed by acceleration per ms; on arrival the target clears.
                float step = this.acceleration * (float) deltaMs;
                float diff = this.targetSpeed - this.speed;
                if (Math.abs(diff) <= step) {
                    this.speed = this.targetSpeed;
                    this.targetSpeed = Float.NaN;
                } else {
                    this.speed += diff > 0.0F ? step : -step;
                }
                // vx follows the eased speed only while a target is pending; the tick that reaches
                // the target also writes the final value.
                this.vx = this.speed * this.getDirectionSign();
            }
            if (this.animating) {
                this.elapsedTime = this.elapsedTime + (float) deltaMs;
                float activeTime = this.elapsedTime - this.startDelay;
                // While elapsed time is still inside startDelay, tick returns here with the actor
                // unmoved.
                if (!(activeTime >= 0.0F)) {
                    return;
                }

                float phase = activeTime / this.bounceDuration;
                if (phase > 1.0F) {
                    this.elapsedTime = 0.0F;
                    this.animating = false;
                    this.setWorldY(this.baseY);
                } else {
                    // Triangle curve from 0 up to 1 and back to 0. Example: with duration 250 ms,
                    // 62.5 ms gives phase 0.25 and bounce 0.5, so Y is baseY + 20; at 125 ms it is
                    // baseY + 40. Past phase 1 the actor snaps back to baseY and the bounce ends.
                    float bounce = (0.5F - Math.abs(phase - 0.5F)) * 2.0F;
                    this.setWorldY(this.bounceHeight * bounce + this.baseY);
                }
            }

        }
    }

    /**
     * Does nothing without a sound player or sound names. The clip is picked at random from
     * coreNames and played under the "core/" prefix.
     */
    public final void playSound() {
        SoundEffect2 soundEffect = this.landscapeView.getLandscapeContext().soundPlayer;
        if (soundEffect != null) {
            String[] names = this.coreNames;
            if (names != null) {
                Object picked = ListUtils.randomElementOfVarargs(Arrays.copyOf(names, names.length));
                if (picked != null) {
                    String soundId = (String) picked;
                    float volume = this.volume;
                    if (!Float.isNaN(((StreetLife) this.args.source).horizonY)) {
                        float referenceDistance = ((StreetLife) this.args.source).horizonY;
                        float worldZ = this.getWorldZ();
                        // Inverse-square falloff against horizonY. Example: horizonY 100 and
                        // worldZ 200 scale the volume by 100*100/(200*200) = 0.25. Nearer actors
                        // get factors above 1, which the clamp below caps.
                        volume *= referenceDistance * referenceDistance / (this.getWorldZ() * worldZ);
                    }

                    float screenX = this.getScreenX();
                    float screenWidth = this.landscapeView.scaledWidth;
                    float pan = MathUtils.scaleThenShift(screenX, screenWidth, 2.0F, 1.0F);
                    // The negated comparisons also catch NaN: a NaN volume becomes 0 and a NaN pan
                    // becomes -1. Otherwise volume ends in 0..1 and pan in -1..1.
                    if (!(0.0F < volume)) {
                        volume = 0.0F;
                    }
                    if (!(1.0F > volume)) {
                        volume = 1.0F;
                    }
                    if (!(-1.0F < pan)) {
                        pan = -1.0F;
                    }
                    if (!(1.0F > pan)) {
                        pan = 1.0F;
                    }

                    soundEffect.play("core/".concat(soundId), volume, pan, 0);
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
            }
        }
    }

    public void onEvent(Event event) {
        if (!this.isDisposed()) {
            Object data = event.data;
            data.getClass();
            // The getClass call above throws NullPointerException for an event without data. Only
            // light changes, or changes of everything, trigger a recolour.
            WeatherChangeFlags flags = (WeatherChangeFlags) data;
            if (flags.allChanged || flags.lightChanged) {
                this.updateColorTransform();
                return;
            }
        }

    }

    /**
     * Each armature switch of the new body then runs performAction.
     */
    public final void setBody(AnimationTrackController avatar) {
        this.body = avatar;
        this.getBody().pending.add(this.bodyListener);
    }

    /**
     * Calls setScale only on a real change, so repeated equal values do not recompute velocities.
     */
    public final void setScaleValue(float value) {
        if (this.scaleValue != value) {
            this.scaleValue = value;
            this.setScale(value);
        }
    }

    public final void setSizeAndHitRect(float width, float height) {
        this.setWidth(width);
        this.setHeight(height);
        // The hit rect is measured in unscaled units and anchored bottom-centre. Example: width
        // 60, height 120 and scale 2 give the rect (-15, -60, 30, 60).
        float hitWidth = width / super.getScale();
        float hitHeight = height / super.getScale();
        this.setHitRect(new FloatRect(-hitWidth / 2.0F, -hitHeight, hitWidth, hitHeight));
    }
}
