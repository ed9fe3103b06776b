package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

/**
 * The pig's walk back to school (the arena's "pig_back_to_school" command): the plain biped walk
 * of PigActorBase; its walk track is the default one that ArenaWalkTrack plays on track 1.
 */
public final class PigScript extends PigActorBase {
    public PigScript() {
        super("pig_back_to_school");
    }

    @Override
    public final SpineTrackEntry initWalkTrack() {
        return getArena().getTrackEntry(1);
    }
}
