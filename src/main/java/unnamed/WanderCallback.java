package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The callbacks of the elders' wander script (WanderScript), one per kind:
 * 0 runs after the UFO abduction scene, before the reactions, and shows the abducted actor again;
 * 1 runs when the arena's restarted static script ends and arms a new idle wait, since the
 * wander script itself picked nothing that cycle;
 * 2, 3 and 4 run when a dog scene (sausage eating, sausage, stick play) ends and drop the
 * interaction that was stored as the actor's current task.
 */
public final class WanderCallback implements ScopeInitializer {
    public final WanderScript script;
    public final int kind;

    public WanderCallback(WanderScript script, int kind) {
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                ((ArenaActor) this.script.getActor()).setVisible(true);
                break;
            case 1:
                this.script.scheduleWait();
                break;
            default:
                ((HandTrackedArenaActor) (ArenaActor) this.script.getActor()).currentTask = null;
                break;
        }
        return Unit.INSTANCE;
    }
}
