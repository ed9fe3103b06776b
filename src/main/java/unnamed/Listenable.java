package unnamed;

/**
 * A component that takes a single listener and can be reset.
 */
public interface Listenable extends LayoutTransform {

    public abstract void setListener(ContentCanvas listener);

    /**
     * The draw call as a layout node's draw scope makes it; a node that reads the scope's canvas
     * scope overrides it, the others draw through the ContentCanvas form.
     */
    default void setListener(LayoutDrawScope scope) {
        setListener((ContentCanvas) scope);
    }

    public abstract void reset();
}
