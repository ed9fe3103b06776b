package unnamed;

/**
 * A place on the village arena that the dog remembers (DogPart's last place): the dog walk goes
 * back to its location and hands it on to the step run there (ActionRunner).
 */
public final class PlaceRef {
    public PlaceType location;
}
