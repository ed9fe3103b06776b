package unnamed;

/**
 * Gives the arena's scripts and commands its actors: the grandparents, the animals, the UFO and
 * the dragon.
 */
public final class ArenaOwner {
    public final VillageArena arena;
    public final VillageArena landscape;

    public ArenaOwner(VillageArena arena) {
        this.arena = arena;
        this.landscape = arena;
    }

    public final Player getGrandpa() {
        return this.arena.grandpa;
    }

    public final GrandmaCharacter getGrandma() {
        return this.arena.grandma;
    }

    public final DogPart getDog() {
        return this.arena.dog;
    }

    public final ActorModel getPig() {
        return this.arena.pig;
    }

    public final UfoArena getUfo() {
        return this.arena.ufo;
    }

    public final DragonArena getDragon() {
        return this.arena.dragon;
    }
}
