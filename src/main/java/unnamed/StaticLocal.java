package unnamed;

/**
 * A static composition local: providing a new value recomposes the whole provided content rather
 * than tracking its readers.
 */
public final class StaticLocal extends ShapeAppearance {
    public StaticLocal(NoArgAction defaultFactory) {
        super(1, defaultFactory);
    }

    public StaticLocal(int kind, NoArgAction defaultFactory) {
        super(kind, defaultFactory);
    }
}
