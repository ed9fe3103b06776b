package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Takes an animal off the scene (DogWalkBehavior's Halloween reset): its state is reset, which
 * hides it and takes it off its level, and the script ends, so the next walk starts afresh (on a
 * Halloween night the dog's chase of the skeleton).
 */
public final class ResetScript extends ScriptArenaActor {
    public ResetScript() {
        super("reset");
    }

    @Override
    public void onStartRequest() {
        ((ArenaActor) getActor()).resetState();
        finish();
    }
}
