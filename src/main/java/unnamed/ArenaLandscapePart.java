package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Passes the arena straight to ArenaActor and keeps the arenas playing now.
 */
public final class ArenaLandscapePart extends ArenaActor {
    /** The arenas playing now; one that ends is dropped. */
    public final java.util.ArrayList<yo.lib.mp.gl.landscape.arena.Arena> activeArenas = new java.util.ArrayList<>();

    public ArenaLandscapePart(VillageArena villageArena) {
        super(villageArena);
    }
}
