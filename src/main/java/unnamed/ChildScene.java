package unnamed;

import java.util.ArrayList;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * An actor's scene node that runs scripts as its children (ReceiverCallback2 case 20): the
 * holders of the child scripts, how many were started (count), and the holder of the node's own
 * script, which stops once count exceeds the children left.
 */
public class ChildScene extends SceneNode {
    public int count;
    public final ArrayList children = new ArrayList();
    public ScriptHolder script;

    public ChildScene(ArenaActor actor) {
        super(actor);
    }

    public final ScriptHolder getScript() {
        return this.script;
    }
}
