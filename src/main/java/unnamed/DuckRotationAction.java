/*
 * Turns a duck-swimming script toward a new direction and then hands control back, with the step
 * chosen by mode. Mode 0 sets the script's arena direction from the action's argument and plays
 * the non-looping "duck/rotation" animation on track 0. When that animation completes, a mode 1
 * copy of this callback posts an ActionRunnable of kind 19 for the same action to the landscape's
 * thread controller.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DuckRotationAction implements ScopeInitializer {
    public final int mode;
    public final GrandpaDuckSwimmingScript script;
    public final ActorAction action;

    public DuckRotationAction(GrandpaDuckSwimmingScript grandpaDuckSwimmingScript, ActorAction actorAction, int n) {
        mode = n;
        script = grandpaDuckSwimmingScript;
        action = actorAction;
    }

    @Override
    public final Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        ActorAction action = this.action;
        GrandpaDuckSwimmingScript script = this.script;
        switch (mode) {
            case 0: {
                script.setArenaDirection(action.argument);
                SpineTrackEntry entry = script.getLazySpineController()
                        .playAnimation(0, new AnimationRequest("duck/rotation", false, false, true, 0.0F, 0.0F, 0.0F, false, 240));
                if (entry != null) {
                    // A zero mix duration makes the rotation start at once rather than blend out
                    // of the previous animation on the track.
                    entry.setMixDuration(0.0F);
                }
                if (entry != null) {
                    Signal onComplete = entry.getOnComplete();
                    if (onComplete != null) {
                        onComplete.add(new DuckRotationAction(script, action, 1));
                    }
                }
                return result;
            }
            default:
                ((ArenaActor) script.getActor()).getLandscape().getThreadController().post(new ActionRunnable(action, 19));
                return result;
        }
    }
}
