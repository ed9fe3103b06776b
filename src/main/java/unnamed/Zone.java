package unnamed;

/**
 * The zone of the arena that an actor is in, by its number.
 */
public final class Zone {
    public final int id;

    public Zone(int id) {
        this.id = id;
    }
}
