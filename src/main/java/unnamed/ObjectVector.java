package unnamed;

/**
 * The MutableVector under the name that the pointer-input and scroll code uses.
 */
public class ObjectVector extends MutableVector {
    public ObjectVector(Object[] content) {
        super(content);
    }
}
