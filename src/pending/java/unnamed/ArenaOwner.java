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

    /**
     * The flying actor of the debug commands: the dragon.
     */
    public final DragonArena getFlyer() {
        return this.arena.dragon;
    }

    /**
     * A bird of the given species flies through now, as the bird spawner's own birds do.
     */
    public final void spawnBird(String species) {
        BirdSpawner spawner = this.arena.birdSpawner;
        BirdActor bird = new BirdActor(spawner, species);
        bird.runAction(new CallbackDispatcher4(9, spawner, bird));
    }
}
