package unnamed;

/**
 * The moment (see LocationModel) as its users hold it: apply() announces it to its listeners.
 */
public class Moment extends LocationModel {
    public static final int ZERO = 0;

    /**
     * Announces the moment to its listeners now.
     */
    public final void apply() {
        this.dirty = false;
        markDirty();
    }
}
