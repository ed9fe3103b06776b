package unnamed;

public abstract class Constants {
    /**
     * A shared instance built with argument 0.
     */
    public static final ObjectChunkArrays DEFAULT_INSTANCE = new ObjectChunkArrays(0);

    /**
     * The level where a walking animal does not turn at its walk range's edge (DogWalkBehavior):
     * the road, which runs across the whole view.
     */
    public static final PlaceType SPECIAL_LOCATION = PlaceType.ROAD;
}
