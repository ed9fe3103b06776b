/*
 * Scene task that plays a short scripted animation at nav node 2. onResume places the arena beside
 * that node, shows it, starts the named track on the actor and the named door animation followed
 * by a looping idle, and zeroes horizontal velocity. update2 then waits until track 0 finishes
 * before moving the arena onto the node, hiding it, resuming the landscape's default behaviour and
 * finishing the task.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class MiniSceneEffect extends ScopedSceneTask {
    public final GrandpaSingleAction landscape;
    public final String trackName;
    public final String animationName;

    public MiniSceneEffect(GrandpaSingleAction landscape, String trackName, String animationName) {
        this.landscape = landscape;
        this.trackName = trackName;
        this.animationName = animationName;
    }

    @Override
    public final void onResume() {
        final GrandpaSingleAction landscape = this.landscape;
        float[] nodePosition = landscape.getNavGraph().getNode(2).position.components;
        // The arena is offset 100 units on x and 2 on z from the node, and placed at height -25.
        getArena().setWorldX(nodePosition[0] - 100.0f);
        getArena().setWorldY(-25.0f);
        getArena().setWorldZ(nodePosition[1] + 2.0f);
        landscape.setZone(2);
        getArena().setVisible(true);
        getArena().setPseudoZ(1219.0f);
        ((ArenaActor)landscape.getActor()).trackNames[0] = "";
        ((ArenaActor) landscape.getActor()).setAnimation(0, trackName, false, false);
        final float time;
        time = landscape.defaultSpeed;
        landscape.getSlotData().door.playAnimation(time, animationName, false);
        // The idle animation is played as a loop right after the one-shot animation.
        landscape.getSlotData().door.playAnimation(time, "idle", true);
        Vector3 position;
        position = landscape.getMotion().velocity;
        // Only the x and z velocity components are zeroed; y keeps its value.
        float[] zero = new Vector2(0.0f).components;
        position.components[0] = zero[0];
        position.components[2] = zero[1];
    }

    @Override
    public void update2(float delta) {
        GrandpaSingleAction landscape;
        landscape = this.landscape;
        SpineTrackEntry entry = ((ArenaActor)landscape.getActor()).trackEntries[0];
        // A missing track entry counts as finished, so the task can end even if no animation was
        // started.
        if (entry != null && !entry.isComplete()) {
            return;
        }
        float[] nodePosition = landscape.getNavGraph().getNode(2).position.components;
        getArena().setWorldX(nodePosition[0]);
        getArena().setWorldY(0.0f);
        getArena().setWorldZ(nodePosition[1]);
        getArena().setVisible(false);
        landscape.resumeDefault();
        finish();
    }
}
