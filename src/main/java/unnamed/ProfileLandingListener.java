package unnamed;

/**
 * Walk-end listener of a ProfileLandingState. Kind 1 (showListener) hears the walk out to maxIndex
 * end and walks the actor back to minIndex; kind 0 (hideListener) hears that walk end and finishes
 * the state. A cancelled walk is ignored, as the other walk-end handlers do.
 */
public final class ProfileLandingListener implements EventHandler5 {
    public final ProfileLandingState state;
    public final Actor actor;
    public final int kind;

    public ProfileLandingListener(ProfileLandingState state, Actor actor, int kind) {
        this.state = state;
        this.actor = actor;
        this.kind = kind;
    }

    @Override // unnamed.EventHandler5
    public final void onEvent(Object event) {
        Script walk = (Script) event;
        if (walk.cancelled) {
            return;
        }
        ProfileLandingState state = this.state;
        if (this.kind == 1) {
            // Turns round (direction 2, as WalkState.faceTarget names a target to the right) and
            // walks back to the start.
            state.direction = 2;
            this.actor.setDirection(2);
            WalkState walkScript = new WalkState(this.actor);
            walkScript.targetX = state.minIndex;
            walkScript.clampEnabled = true;
            walkScript.cancelListeners.addListener(state.hideListener);
            state.runSubScript(walkScript, null);
            return;
        }
        state.finish();
    }
}
