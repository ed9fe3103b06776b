/*
 * Base behavior for one yoga pose of an actor. sendPoseEvent runs the action
 * "yoga/<group>/pose_<index>/<name>", so group "g", index 2 and name "start" give
 * "yoga/g/pose_2/start".
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class PoseScene extends ActorBehavior {
    public final String group;
    public final ArenaActor host;
    public final int index;

    public PoseScene(ArenaActor host, String group, int i) {
        this.host = host;
        this.group = group;
        this.index = i;
    }

    public final void sendPoseEvent(String name) {
        ScriptArenaActor.runAction(this, "yoga/" + this.group + "/pose_" + this.index + "/" + name);
    }
}
