/*
 * onFinishing starts the clip on spine track 0 and keeps its entry; each update2 then advances the
 * action until that entry is null, disposed or complete.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Plays the actor's walk start animation for the given leading leg (1 - left, 2 - right), moving
 * the actor with it, and finishes when the animation completes.
 */
public final class StartWalkAction extends ScopedSceneTask {
    public int leg;
    public float timeScale = 1.0F;
    public SpineTrackEntry entry;

    @Override
    public final String describe() {
        return "startWalk(leg=" + this.leg + ")";
    }

    @Override
    public final void onFinishing() {
        ArenaActor actor = getArena();
        // Any leg value other than 2, including 0 and 1, picks the left clip name.
        String name = actor.resolveAnimationName(this.leg == 2 ? "start_right" : "start_left");
        // Falls back to the plain "start" clip when the leg's clip is missing; if neither exists,
        // the action finishes at once without moving.
        if (!actor.spine.getState().hasAnimation(name)) {
            name = actor.resolveAnimationName("start");
        }
        if (!actor.spine.getState().hasAnimation(name)) {
            finish();
            return;
        }
        SpineTrackEntry trackEntry = getTarget().getLazySpineController()
                .playAnimation(0, new AnimationRequest(name, false, false, false, 0.0F, Float.NaN, this.timeScale, false, 0));
        // A missing or disposed entry ends the action here rather than on the first update2 check.
        if (trackEntry == null || trackEntry.isDisposed()) {
            finish();
            return;
        }
        this.entry = trackEntry;
    }

    @Override
    public final void update2(float dt) {
        animateAndCheck(dt, () -> {
            SpineTrackEntry trackEntry = this.entry;
            return trackEntry == null || trackEntry.isDisposed() || trackEntry.isComplete();
        });
    }
}
