/*
 * Timed arena component whose thinking step accepts only a UfoReleaseCowState. It moves the arena
 * onto the scene model's ground position and, once started, runs the state's release action
 * between two callbacks.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaAnimator extends TimedArenaComponent {
    public ArenaAnimator(UfoArena model, ArenaActor arenaActor) {
        super(model, arenaActor);
    }

    @Override
    public final void thinkingA(ScriptArenaActor scriptMc) {
        if (scriptMc instanceof UfoReleaseCowState) {
            // synchronize the arena position with the scene model.
            PhysicsBodyActor skyCowModel = this.sceneModel;
            this.arena.setWorldX(skyCowModel.getWorldX());
            this.arena.setWorldZ(skyCowModel.getWorldZ());
            // Height is pinned to zero, so only the horizontal position follows the model.
            this.arena.setWorldY(0.0F);
            if (this.started) {
                scriptMc.addCallback(new CallbackAdapter2(this, 6));
                String animRelease = ((UfoReleaseCowState) scriptMc).statusText;
                // A null statusText stops here through throwUninitialized, before any action runs.
                if (animRelease == null) {
                    AppUtilsKt.throwUninitialized("animRelease");
                    throw null;
                }
                ScriptArenaActor.runAction(scriptMc, animRelease);
                scriptMc.addCallback(new ActionLambda2(this, scriptMc, 10));
            }
        } else {
            // Any other state type is rejected with an illegal-argument error.
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
        }
    }
}
