package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Sends a pose event named after each lifecycle step.
 */
public final class LifecycleStateHandler extends PoseScene {

    @Override
    public final void onEnd() {
        sendPoseEvent("end");
    }

    @Override
    public final void onStart() {
        sendPoseEvent("start");
    }

    @Override
    public final void onIdle() {
        sendPoseEvent("idle");
    }

    public LifecycleStateHandler(ArenaActor host, String name, int index) {
        super(host, name, index);
    }
}
