package unnamed;

/**
 * The MutableVector under the name that the pointer-input and scroll code uses.
 */
public class ObjectVector extends MutableVector {
    public ObjectVector(Object[] content) {
        super(content);
    }

    /** An empty vector with room for 16 items (the capacity the other callers give). */
    public ObjectVector() {
        super(new Object[16]);
    }
}
