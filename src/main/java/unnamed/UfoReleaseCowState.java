/*
 * Scripts a cow's release by a UFO. On start it puts the cow at the vector's coordinates, gets a
 * scale from the cow's projector at its depth, puts the actor into the "cowUfoAbduction" activity
 * and runs an action on the cow. onThink polls every 500 ms while both the cow and the actor still
 * match that activity, and hands over to a follow-up behavior once the cow is heading for another
 * one. If either stops matching, the script finishes, and finishing resets the activity of both.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class UfoReleaseCowState extends ScriptArenaActor {
    public String statusText;
    public final Vector2 animationName;
    public final String position;
    public final LazyValue cowSprite;
    public final LazyValue followUpAction;

    public UfoReleaseCowState(Vector2 animationName) {
        super("released_by_ufo");
        this.animationName = animationName;
        this.position = "cowUfoAbduction";
        // Resolved on the first getCow call through supplier 0; supplier 1 gives the follow-up
        // behavior.
        this.cowSprite = new LazyValue(new ArenaSupplier2(this, 0));
        this.followUpAction = new LazyValue(new ArenaSupplier2(this, 1));
    }

    public final UfoArena getCow() {
        return (UfoArena) this.cowSprite.getValue();
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        ((ArenaActor) getActor()).resetActivity();
        getCow().resetActivity();
    }

    @Override
    public final void onStartRequest() {
        // coords[0] sets the world x and coords[1] the world z.
        getCow().setWorldX(this.animationName.coords[0]);
        getCow().setWorldZ(this.animationName.coords[1]);
        // Computed after the z is set, so the scale matches the cow's new depth.
        float scaleMultiplier = getCow().requireProjector().project(UfoArena.Companion.getUFO_SCALE(), getCow().getWorldZ());
        UfoArena cow = getCow();
        String str = this.position;
        ((ArenaActor) getActor()).setActivity(str);
        cow.runAction(new TaskCallback4(this, scaleMultiplier, 2));
        addCallback(new ArenaCallback(this, 0));
    }

    @Override
    public final void onThink() {
        SpineGaitActor cow = getCow();
        String str = this.position;
        // Both must still be in the abduction activity; otherwise the release is over and the
        // script finishes.
        if (cow.isActivityMatching(str) && ((ArenaActor) getActor()).isActivityMatching(str)) {
            if (!Intrinsics.areEqual(getCow().getGoingActivity(), str)) {
                // The cow is now heading for another activity, so the follow-up behavior replaces
                // this one.
                setAiBehavior((ArenaAnimator) this.followUpAction.getValue());
                return;
            } else {
                // Still in the abduction activity, check again later
                delay(500L);
                return;
            }
        }
        finish();
    }
}
