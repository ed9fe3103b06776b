/*
 * Ends a walk by playing a non-looping stop animation on track 0 of the actor's Spine controller
 * and then, if asked, snapping the actor onto the destination. onFinishing starts the animation
 * and keeps its track entry, and update2 polls that entry each frame until it is complete or gone.
 * When neither a stop nor an end animation exists, or playback cannot start, arrive() snaps the
 * actor and finishes at once.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Plays the actor's walk stop animation ("stop", else "end") at the end of a walk. A fraction
 * plays only that last part of it; with scaleToDistance the actor ends exactly on the destination.
 */
public final class ArriveAction extends ScopedSceneTask {
    public final boolean scaleToDistance;
    public final Vector2 destination;
    public final float fraction;
    public float timeScale = 1.0F;
    /**
     * Set by onFinishing and null until then; update2 treats null as done.
     */
    public SpineTrackEntry entry;

    public ArriveAction(boolean scaleToDistance, Vector2 destination, float fraction) {
        this.scaleToDistance = scaleToDistance;
        this.destination = destination;
        this.fraction = fraction;
    }

    @Override
    public final String describe() {
        return "arrive(" + this.destination + ")";
    }

    @Override
    public final void onFinishing() {
        ArenaActor actor = getArena();
        String name = actor.resolveAnimationName("stop");
        // Falls back to "end" when the resolved stop name has no animation in the skeleton state.
        if (!actor.spine.getState().hasAnimation(name)) {
            name = actor.resolveAnimationName("end");
        }
        if (!actor.spine.getState().hasAnimation(name)) {
            arrive();
            return;
        }
        SpineTrackEntry trackEntry = getTarget().getLazySpineController()
                .playAnimation(0, new AnimationRequest(name, false, false, false, 0.0F, Float.NaN, this.timeScale, false, 0));
        if (trackEntry == null || trackEntry.isDisposed()) {
            arrive();
            return;
        }
        if (!Float.isNaN(this.fraction)) {
            // Skips the start of the animation: fraction 0.25 with a 2 s duration sets the track
            // time to 1.5 s, so only the last 0.5 s plays.
            trackEntry.setTrackTime((1.0F - this.fraction) * trackEntry.getTrackDuration());
        }
        this.entry = trackEntry;
    }

    @Override
    public final void update2(float dt) {
        animateAndCheck(dt, () -> {
            SpineTrackEntry trackEntry = this.entry;
            // A disposed entry also counts as done, so the task ends even when its animation no
            // longer plays.
            boolean done = trackEntry == null || trackEntry.isDisposed() || trackEntry.isComplete();
            if (done && this.scaleToDistance) {
                getArena().setWorldPositionXZ(this.destination);
            }
            return done;
        });
    }

    private void arrive() {
        // Snaps before finish() so the actor already stands on the destination when the task ends.
        if (this.scaleToDistance) {
            getArena().setWorldPositionXZ(this.destination);
        }
        finish();
    }
}
