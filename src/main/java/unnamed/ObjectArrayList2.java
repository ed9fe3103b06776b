package unnamed;

/**
 * The MutableVector under the name that the modifier-node and layout code uses.
 */
public class ObjectArrayList2 extends ObjectVector {
    public ObjectArrayList2(Object[] content) {
        super(content);
    }
}
