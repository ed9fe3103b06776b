package unnamed;

/**
 * The factory of VillageArena's lazy ticker (kind 0): the arena's sound pool, a SoundEffect2 on the
 * landscape's sound manager, from which the village scenes play and fetch their sounds.
 */
public final class VillageArenaLambda implements NoArgAction {
    public final VillageArena arena;
    public final int kind;

    public VillageArenaLambda(VillageArena arena, int kind) {
        this.arena = arena;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new SoundEffect2(this.arena.getContext().owner, 3);
    }
}
