package unnamed;

/**
 * A composition whose content can be set and which can be disposed (Compose's Composition).
 */
public interface CompositionHandle {
    void setContent(BinaryFunction content);

    void dispose();
}
