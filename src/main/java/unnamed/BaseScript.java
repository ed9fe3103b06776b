package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

/**
 * A command of an arena script (the arena task base), with the helpers the actor commands use to
 * place the actor at a node and to play an animation once or in a loop.
 */
public abstract class BaseScript extends ScopedSceneTask {

    public BaseScript() {
        super();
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
