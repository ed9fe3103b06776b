package unnamed;

/**
 * A component that takes a single listener and can be reset.
 */
public interface Listenable extends LayoutTransform {

    public abstract void setListener(ContentCanvas listener);

    public abstract void reset();
}
