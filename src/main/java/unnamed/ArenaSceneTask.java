package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * One scene of an ArenaTaskGroup: plays the named animation once on the actor's track 0,
 * backwards when the group is reversed (the spine track entry's reverse), and finishes when that
 * track entry is complete or gone.
 */
public final class ArenaSceneTask extends Script {
    public final ArenaActor arena;
    public final String sceneName;
    public boolean reversed;
    public SpineTrackEntry trackEntry;

    public ArenaSceneTask(ArenaActor arena, String sceneName) {
        this.arena = arena;
        this.sceneName = sceneName;
    }

    @Override
    public final void onStartRequest() {
        SpineTrackEntry entry = SpineGaitActor.playAnimationDefault(this.arena, this.sceneName, false, 64);
        this.trackEntry = entry;
        if (this.reversed && !entry.isDisposed()) {
            entry.setReverse(true);
        }
    }

    @Override
    public final void onTick(long dt) {
        SpineTrackEntry entry = this.trackEntry;
        if (entry == null || entry.isDisposed() || entry.isComplete()) {
            finish();
        }
    }
}
