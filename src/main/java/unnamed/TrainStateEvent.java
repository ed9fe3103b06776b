package unnamed;

/**
 * State event of a moving vehicle; index tells which state was reached.
 */
public final class TrainStateEvent {
    public final int index;

    public TrainStateEvent(int index) {
        this.index = index;
    }
}
