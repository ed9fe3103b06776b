package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The UFO lifts the actor of an AbductionLandscape: the UFO stays over the actor, and once the
 * pair has started the actor plays its lift animation, the UFO is told to end, the actor plays
 * its fade animation and its script finishes.
 */
public final class AbductionTask extends TimedArenaComponent {
    public AbductionTask(UfoArena model, ArenaActor arenaActor) {
        super(model, arenaActor);
    }

    @Override
    public final void thinkingA(ScriptArenaActor script) {
        if (script instanceof AbductionLandscape) {
            AbductionLandscape abduction = (AbductionLandscape) script;
            this.sceneModel.setWorldX(this.arena.getWorldX());
            this.sceneModel.setWorldZ(this.arena.getWorldZ());
            if (this.started) {
                ScriptArenaActor.runAction(script, abduction.activeAnimation);
                script.addCallback(new CallbackAdapter2(this, 5));
                ScriptArenaActor.runAction(script, abduction.pendingAnimation);
                script.addCallback(new ActionLambda2(this, script, 10));
            }
        } else {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
        }
    }
}
