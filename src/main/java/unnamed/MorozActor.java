package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Ded Moroz of the village arena (VillageArena.moroz, built from the "moroz" skeleton): on the New
 * Year he rides through the village (MorozRideThroughScene), driving himself while autoMove is set,
 * and drops gifts on the way (GiftMorozDrop).
 */
public final class MorozActor extends ArenaActor {
    /** Set by MorozRideThroughScene: he moves along by himself at walkSpeed. */
    public boolean autoMove;

    public MorozActor(VillageArena arena) {
        super(arena);
    }

    /** The New Year appearance (VillageArena, with the witch and santa): the ride through. */
    public final void startAppearance() {
        runScript(new MorozRideThroughScene(), null);
    }
}
