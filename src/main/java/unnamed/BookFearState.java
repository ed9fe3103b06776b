/*
 * Plays the reading fear reaction on track 0 when the state finishes, then on each update waits
 * for that track to pass frame 121 before it schedules the "book_fall" label task. The scenario's
 * idleEnabled flag is shared with this state: onFinishing clears it and update2 sets it, so the
 * task is scheduled once per reaction.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BookFearState extends ScopedSceneTask {
    public final String stateName;
    public final GrandpaBenchScenario scenario;

    public BookFearState(GrandpaBenchScenario grandpaBenchScenario) {
        this.scenario = grandpaBenchScenario;
        this.stateName = "bookFear";
    }

    @Override
    public final String describe() {
        return this.stateName;
    }

    @Override
    public final void onFinishing() {
        this.scenario.idleEnabled = false;
        this.scenario.getSpineObject().setAnimation(0, "reading/reaction_fear", false, false);
    }

    @Override
    public final void update2(float f2) {
        SpineTrackEntry spineTrackEntry = ((ArenaActor) this.scenario.getActor()).trackEntries[0];
        // A null track entry means nothing is playing on track 0, so the check is skipped. Once
        // idleEnabled is true, later updates pass over this block.
        if (!this.scenario.idleEnabled && spineTrackEntry != null && spineTrackEntry.getTrackTime() >= SpineTrackEntry.Companion.frameToSeconds(121)) {
            this.scenario.idleEnabled = true;
            this.scenario.getLandscape().timers.schedule(new LabelSpec("book_fall", this.scenario, 0, 28), 0);
        }
        animateAndThen(f2, new DefaultProviderFactory(9));
    }
}
