package unnamed;

/**
 * The levels of an arena that an actor can stand on, under the name some callers use: they are
 * the level ids of PlaceType.
 */
public final class LocationType {
    public static final PlaceType BACKYARD = PlaceType.BACKYARD;
    public static final PlaceType ABOVE_ROAD = PlaceType.ABOVE_ROAD;
    public static final PlaceType ROAD = PlaceType.ROAD;
    public static final PlaceType BELOW_ROAD = PlaceType.BELOW_ROAD;
    public static final PlaceType BENCH = PlaceType.BENCH;
    public static final PlaceType TREE = PlaceType.TREE;

    private LocationType() {
    }
}
