/*
 * Holds a chicken still for a given number of milliseconds while a "peck/default" track plays.
 * onFinishing makes the actor visible and stores the track it starts. update2 keeps the chicken in
 * place and counts down, then calls start2, which stops that track. start2 throws unless
 * onFinishing has stored a track first.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class PeckAction extends BaseScript {
    public final ChickenBehavior owner;
    public final String typeName;
    public int remainingMs;
    public SpineTrackEntry trackEntry;

    public PeckAction(ChickenBehavior chickenBehavior, int remainingMs) {
        super();
        this.owner = chickenBehavior;
        this.remainingMs = remainingMs;
        this.typeName = "peck";
    }

    @Override
    public final void start2() {
        SpineTrackEntry entry = this.trackEntry;
        if (entry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
            throw null;
        }
        entry.stop();
        super.start2();
    }

    @Override
    public final String describe() {
        return this.typeName;
    }

    @Override
    public final void onFinishing() {
        this.owner.getActor().setVisible(true);
        SpineTrackEntry entry = this.owner.getLazySpineController().playAnimation(0, new AnimationRequest("peck/default", true, false, false, 0.0f, 0.0f, 0.0f, false, 252));
        if (entry != null) {
            this.trackEntry = entry;
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
        }

    }

    @Override
    public final void update2(float f) {
        ScriptArenaActor actor = this.owner;
        // Moving by a zero vector keeps the chicken in place during the peck.
        actor.getMotion().applyMovement(new Vector3(0.0f), actor.getMotion().speedFactor, f);
        // Each tick subtracts at most 50 ms, so a 0.2 s frame counts as 50; a 20000 ms peck
        // therefore takes at least 400 ticks.
        this.remainingMs -= Math.min(50, (int) (f * 1000.0f));
        if (this.remainingMs <= 0) {
            this.start2();
        }
    }
}
