/*
 * Turns a walking actor toward a named rotation and then reports completion through onComplete.
 * invoke normalizes the actor's facing and the host's angle, then asks the host for the rotation
 * animation in the requested direction. If that direction exists it is played. If only the
 * opposite direction exists, fallbackAnimation is played instead. If neither exists, a turn task
 * is posted to the actor's thread controller and nothing is played here. A played entry on track 0
 * reports completion through its onComplete signal.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class PlayAnimationCallback implements ScopeInitializer {
    public final WalkActor host;
    public final String animationName;
    public final boolean reverse;
    public final String fallbackAnimation;
    public final NoArgAction onComplete;

    public PlayAnimationCallback(WalkActor host, String animationName, boolean reverse, String fallbackAnimation, NoArgAction onComplete) {
        this.host = host;
        this.animationName = animationName;
        this.reverse = reverse;
        this.fallbackAnimation = fallbackAnimation;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object value) {
        HandTrackedArenaActor actor = (HandTrackedArenaActor) (ArenaActor) this.host.getActor();
        // A facing of 0 is left unchanged, and any other value is normalized.
        if (actor.facing != 0) {
            actor.facing = AngleMath.normalize(actor.facing);
        }

        this.host.setAngle(AngleMath.normalize(this.host.getAngle()));
        String rotation = this.host.getRotationName(this.animationName, this.reverse);
        String animation;
        if (rotation != null) {
            animation = rotation;
        } else {
            String oppositeRotation = this.host.getRotationName(this.animationName, !this.reverse);
            animation = this.fallbackAnimation;
            if (oppositeRotation == null) {
                String turnAnimation;
                // reverse selects the 90 turn, and forward selects from_90.
                if (this.reverse) {
                    turnAnimation = ((ArenaActor) this.host.getActor()).getTurnAnimation("90");
                } else {
                    turnAnimation = ((ArenaActor) this.host.getActor()).getTurnAnimation("from_90");
                }

                ThreadBoundObject threadController = this.host.getActor().getThreadController();
                WalkActor walker = this.host;
                // The posted task receives the walker, the turn animation, the target name and
                // onComplete, and it runs later. This call returns without playing anything.
                threadController.post(new MultiCaseTask(walker, turnAnimation, this.animationName, this.onComplete, 6));
                return UnitValue.INSTANCE;
            }
        }

        SpineTrackEntry entry = this.host.getLazySpineController().playAnimation(0, new AnimationRequest(animation, false, false, true, 0.0F, 0.0F, 0.0F, false, 240));
        // When no entry could be played, onComplete runs at once so the caller still gets its
        // completion.
        if (entry == null) {
            this.onComplete.invoke();
            return UnitValue.INSTANCE;
        } else {
            SignalDispatcher completeSignal = entry.getOnComplete();
            // onComplete is wrapped in CallbackBridge with 1 and added to the entry's complete
            // signal, so it fires when the animation ends.
            CallbackBridge listener = new CallbackBridge(1, this.onComplete);
            completeSignal.add(listener);
            return UnitValue.INSTANCE;
        }
    }

}
