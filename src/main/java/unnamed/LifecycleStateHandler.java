package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Sends a pose event named after each lifecycle step.
 */
public final class LifecycleStateHandler extends PoseScene {

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        sendPoseEvent("end");
    }

    @Override
    public final void onStartRequest() {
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
