package unnamed;

/**
 * The levels of an arena that an actor can stand on, from the backyard behind the road to the
 * tree; NONE is no level, when an actor's depth is free.
 */
public enum LocationType implements Labeled {
    NONE("none"),
    BACKYARD("backyard"),
    ABOVE_ROAD("aboveRoad"),
    ROAD("road"),
    BELOW_ROAD("belowRoad"),
    BENCH("bench"),
    TREE("tree");

    public final String label;

    LocationType(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
