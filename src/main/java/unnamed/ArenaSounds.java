package unnamed;

/**
 * The village arena's own sounds, not tied to an actor (ScriptStatic plays the tree shake through
 * it): a one-shot at full volume, centred, through the arena's sound registry (getTicker), which
 * the actors' SpritePlacer also plays through.
 */
public final class ArenaSounds {
    public final VillageArena arena;

    public ArenaSounds(VillageArena arena) {
        this.arena = arena;
    }

    /** Plays the named sound once. */
    public final void play(String name) {
        this.arena.getTicker().play(name, 1.0F, 0.0F, 0);
    }
}
