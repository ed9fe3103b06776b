package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * A script that drives an actor, with the helpers the actor scripts use to place it at a node and
 * to play an animation once or in a loop.
 */
public abstract class BaseScript extends ScriptActorNode {

    public BaseScript() {
        super();
    }

    public final ArenaActor getArena() {
        return this.getArenaActor();
    }

    public static void placeAt(ScriptArenaActor script, int nodeIndex) {
        ScriptArenaActor.teleportToNode(script, nodeIndex);
    }

    public static SpineTrackEntry playOnce(ScriptArenaActor script, String animation) {
        return ScriptArenaActor.playAnimation(script, null, animation, false);
    }

    public static SpineTrackEntry playLoop(ScriptArenaActor script, String animation) {
        return ScriptArenaActor.playAnimation(script, null, animation, true);
    }
}
