package unnamed;

/**
 * One state of the shared ordered key map that ViewUtils2.removeKey swaps in with compare-and-set:
 * the first and last keys of the order (SharedConstants.NONE when there is none) and the map
 * from each key to its (previous key, next key) pair. A state is never changed; removeKey builds
 * a new one.
 */
public final class Op {
    public final Object first;
    public final Object last;
    public final PersistentMap map;

    public Op(Object first, Object last, PersistentMap map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }
}
