package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Passes the arena straight to ArenaActor; it adds no behavior.
 */
public final class ArenaLandscapePart extends ArenaActor {
    public ArenaLandscapePart(VillageArena villageArena) {
        super(villageArena);
    }
}
