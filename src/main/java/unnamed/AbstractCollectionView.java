package unnamed;

/**
 * A mutable set view of a map's entries or keys (kotlin.collections.AbstractMutableSet); the int
 * its subclasses pass is their view's kind, which they keep.
 */
public abstract class AbstractCollectionView extends kotlin.collections.AbstractMutableSet {
    public AbstractCollectionView(int kind) {
    }
}
