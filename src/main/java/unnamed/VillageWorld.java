package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The village's farm places and shared things, as the elders' wander script reads them
 * (VillageArena.world): where the cow belongs at home (the backyard, where she grazes and is
 * milked), who holds the garden tools now, what the view follows and which animal walks the
 * road (the arena's walk context).
 */
public final class VillageWorld {
    public final Farm farm = new Farm();
    public final Tools tools = new Tools();
    public final Camera camera = new Camera();
    public final Settings settings = new Settings();

    /** The farm's places. */
    public static final class Farm {
        /** The cow's place at home: the backyard. */
        public final Labeled cowPlace = PlaceType.BACKYARD;
    }

    /** The village's walk settings. */
    public static final class Settings {
        /** The animal walking through along the road now (WalkThroughScene); null while none does. */
        public AnimalActor walkTarget;
    }

    /** What the view follows. */
    public static final class Camera {
        /** The actor the view follows (the pig in its puddle); null for none. Nothing reads it yet. */
        public ArenaActor target;
    }

    /** The garden tools, held by one actor at a time. */
    public static final class Tools {
        /** The actor holding the tools; null while nobody does. Nothing takes them yet. */
        public ArenaActor user;
    }
}
