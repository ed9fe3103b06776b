/*
 * Spine animation step for the cat-drinks-milk scene. When useTrack is set, it drains the milk
 * bowl in proportion to how much of the track has played.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TrackProgressTask extends SpineAnimationAction {
    public final CatDrinkMilkScene owner;
    public final boolean useTrack;

    public TrackProgressTask(CatDrinkMilkScene script, String str, boolean useTrack) {
        super(str);
        str.getClass();
        this.owner = script;
        this.useTrack = useTrack;
    }

    @Override
    public final void update2(float time) {
        super.update2(time);
        if (this.useTrack) {
            SpineTrackEntry spineTrackEntry = ((ScriptArenaActor) getHost()).getArenaActor().trackEntries[0];
            if (spineTrackEntry != null) {
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                // time divided by the track duration gives the share played. For example, time 0.5
                // on a track of duration 2 gives 0.25, and with layer 10 the fraction drops by
                // 0.025.
                float trackDuration = (time * 1.0f) / spineTrackEntry.getTrackDuration();
                CatDrinkMilkScene script = this.owner;
                MilkBowlController milkBowlController = script.getLandscape().milkBowl;
                // A larger drink scale (the scene's layer value, 10) makes the bowl empty more
                // slowly per track.
                milkBowlController.setFraction(milkBowlController.fraction - (trackDuration / script.layer));
                return;
            }
            // A missing track entry at index 0 is reported as an illegal state.
            Checks.illegalState("Required value was null.");
        }
    }
}
