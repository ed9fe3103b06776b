package unnamed;

/**
 * A mutable set built on size, add and iterator (kotlin.collections.AbstractMutableSet), for the
 * set views of a map; the int its subclasses pass is their view's kind, which they keep.
 */
public abstract class AbstractSetBase extends kotlin.collections.AbstractMutableSet {
    public AbstractSetBase(int kind) {
    }
}
