package unnamed;

/**
 * The end of a drag (Compose's DragEvent.DragStopped): the velocity the pointer had when it was
 * lifted, packed as a Velocity (x as float bits in the high 32 bits, y in the low 32 bits), in
 * pixels per second.
 */
public final class SelectionInfo {
    public final long velocity;

    public SelectionInfo(long velocity) {
        this.velocity = velocity;
    }
}
