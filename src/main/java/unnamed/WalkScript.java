/*
 * Moves an actor in depth, along world Z, toward targetZ while sliding world X linearly from its
 * start toward targetX. onStartRequest records the start point, picks the facing direction and
 * walk armature, and subscribes the loop listener. onTick advances Z by velocity and derives X
 * from progress. clampToTargetZ stops the walk at the target when bounceAtTarget is set, and
 * onFinishQueued unsubscribes the listener.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class WalkScript extends ActorScript {

    public DisplayObjectGroup armature;

    /**
     * When true, onTick clamps Z at targetZ and finishes the script once Z passes it; when false,
     * nothing in this class stops the walk.
     */
    public boolean bounceAtTarget;
    /**
     * NaN marks a value as unset; onStartRequest fills startX and startZ, and fills targetX when
     * it is still NaN.
     */
    public float startZ = Float.NaN;
    public float targetZ = Float.NaN;
    public float startX = Float.NaN;
    public float targetX = Float.NaN;
    /** Set by walkers that aim at targetX (ManCafeEntranceScript); a non-NaN targetX is used either way. */
    public boolean useTarget;
    /** Set by DoorScript on the walks it runs through a door; plain flag. */
    public boolean walking;
    public final MultiTaskEventHandler loopListener;

    public WalkScript(Actor context) {
        super(context);
        // Added for the armature's loopComplete event on start and removed when the finish is
        // queued.
        this.loopListener = new MultiTaskEventHandler(19, context, this);
    }

    public final void clampToTargetZ() {
        if (Float.isNaN(this.targetZ)) {
            MpLoggerKt.severe("targetZ is Float.NaN");
            return;
        }
        Actor actor = this.context;
        // Direction 4 is chosen when targetZ is not above the start, so in that case overshoot
        // means Z below the target; otherwise overshoot means Z above it.
        if (actor.getDirection() == 4) {
            if (actor.getWorldZ() < this.targetZ) {
                actor.setWorldZ(this.targetZ);
                finish();
                return;
            }
            return;
        }
        if (actor.getWorldZ() > this.targetZ) {
            actor.setWorldZ(this.targetZ);
            finish();
        }
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        if (this.cancelled) {
            return;
        }
        DisplayObjectGroup displayObjectGroup = this.armature;
        if (displayObjectGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("armature");
            throw null;
        }
        displayObjectGroup.removeEventListener("loopComplete", this.loopListener);
    }

    @Override
    public final void onEnabledChanged(boolean value) {
        this.context.getBody().active = value;
    }

    @Override
    public final void onStartRequest() {
        Actor actor = this.context;
        // Facing is 3, with the Back armature, when the target lies at greater Z, and 4, with
        // Front, otherwise, including when the two are equal.
        actor.setDirection(this.targetZ > actor.getWorldZ() ? 3 : 4);
        String str = actor.getDirection() == 3 ? "Back" : "Front";
        actor.parentMan = null;
        AnimationTrackController animationTrackController = actor.getBody();
        if (animationTrackController.trackName != "walk") {
            animationTrackController.trackName = "walk";
        }
        DisplayObjectGroup selectedArmature = actor.getBody().selectArmature(str);
        if (selectedArmature != null) {
            this.armature = selectedArmature;
            this.startX = actor.getWorldX();
            // Without an explicit targetX the walk keeps X constant, because targetX then equals
            // startX.
            if (Float.isNaN(this.targetX)) {
                this.targetX = this.startX;
            }
            this.startZ = actor.getWorldZ();
            actor.getBody().play();
            // Animation activity follows the script's play state, as onEnabledChanged does later.
            actor.getBody().active = this.enabled;
            DisplayObjectGroup displayObjectGroup = this.armature;
            if (displayObjectGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("armature");
                throw null;
            }
            displayObjectGroup.addEventListener("loopComplete", this.loopListener);
            return;
        }
        Checks.fail("Required value was null.");
    }

    @Override
    public final void onTick(long delta) {
        PhysicsBodyActor physicsBody = this.actor;
        // A pressed actor that holds on press stays still, and Z does not advance during that
        // tick.
        if (physicsBody.toHoldOnPress && physicsBody.isPressed()) {
            return;
        }
        Actor actor = this.context;
        actor.setWorldZ(actor.vz * delta + actor.getWorldZ());
        // Progress is the fraction of the Z distance covered. For example, startZ 0, targetZ 10
        // and Z 4 give 0.4, placing X 40% of the way from startX to targetX. Equal start and
        // target give 1, which avoids dividing by zero, and without clamping progress can exceed
        // 1.
        float progress = this.targetZ == this.startZ ? 1f
                : (actor.getWorldZ() - this.startZ) / (this.targetZ - this.startZ);
        actor.setWorldX((this.targetX - this.startX) * progress + this.startX);
        if (this.bounceAtTarget) {
            clampToTargetZ();
        }
    }
}
