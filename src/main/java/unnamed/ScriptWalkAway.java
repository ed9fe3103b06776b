package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

/**
 * The pig's walk with a coffee cup (the arena's "coffee_cup" command): the biped walk of
 * PigActorBase with one of the pig's coffee tracks looping on track 2 above the walk, the ones
 * whose drink, blurp and sniff events ActorModel registers.
 */
public final class ScriptWalkAway extends PigActorBase {
    public static final String[] COFFEE_TRACKS = new String[]{"walk/biped/coffee_track_2", "walk/biped/coffee_track_3"};

    public ScriptWalkAway() {
        super("coffee_cup");
    }

    @Override
    public final SpineTrackEntry initWalkTrack() {
        String track = (String) ArrayUtil.randomElement(COFFEE_TRACKS);
        return SpineGaitActor.playAnimation(getArena(), 2, track, true, false, 0.0F, 0.0F, 120);
    }
}
