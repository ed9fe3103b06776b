package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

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
     * Adds a scene's prop to the arena: a Spine actor of the grandpa's atlas, named after its
     * skeleton (name.skel), with animation as its default at the given scale. Like the woodcutter's
     * firewood it starts hidden and joins the arena's container once loaded, where a script that
     * carries it by name finds it (setCarry, dropCarried).
     */
    public static ArenaActor addSpineActor(ArenaOwner owner, String name, String animation, float scale) {
        VillageArena arena = owner.arena;
        ArenaActor actor = new ArenaActor(arena);
        actor.setVisible(false);
        actor.setName(name);
        actor.spineDir = "grandpa";
        actor.atlasName = "grandpa";
        actor.skeletonFiles = new String[]{name + ".skel"};
        actor.defaultAnimation = animation;
        actor.setScale(scale);
        actor.loadSpine(new PropLoadCallback(arena, actor));
        return actor;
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
