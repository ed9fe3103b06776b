/*
 * A WalkActor whose start request queues a TaskBehavior(4), then an enabled carry script from its
 * HandTrackedArenaActor, and then runs the queue; it reports no track as static.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaScene
extends WalkActor {
    @Override
    public final boolean isStaticTrack(String trackId) {
        return false;
    }

    @Override
    public final void onStartRequest() {
        this.submitTask(new TaskBehavior(4), null);
        HomeInCommand command = ((HandTrackedArenaActor)(ArenaActor)this.getActor()).createCarryScript();
        command.enabled = true;
        this.submitTask(command, null);
        this.runQueue();
    }

    public ArenaScene(String id) {
        super(id);
    }
}
