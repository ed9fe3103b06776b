package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The village's farm places and shared things, as the elders' wander script reads them
 * (VillageArena.world): where the cow belongs at home (the backyard, where she grazes and is
 * milked) and who holds the garden tools now.
 */
public final class VillageWorld {
    public final Farm farm = new Farm();
    public final Tools tools = new Tools();

    /** The farm's places. */
    public static final class Farm {
        /** The cow's place at home: the backyard. */
        public final Labeled cowPlace = PlaceType.BACKYARD;
    }

    /** The garden tools, held by one actor at a time. */
    public static final class Tools {
        /** The actor holding the tools; null while nobody does. Nothing takes them yet. */
        public ArenaActor user;
    }
}
