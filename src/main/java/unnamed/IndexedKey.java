/*
 * Identifies an item by a parent key plus an integer index; equals requires both to match, and the
 * hash is index times 31 plus the parent's hash, with a non-null parent.
 */
package unnamed;

public final class IndexedKey extends ItemKey {
    public final int index;
    public final ItemKey parent;

    public IndexedKey(ItemKey parentKey, int id) {
        this.parent = parentKey;
        this.index = id;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof IndexedKey) && ((IndexedKey) other).parent.equals(this.parent) && ((IndexedKey) other).index == this.index;
    }

    @Override
    public final int hashCode() {
        return (this.index * 31) + this.parent.hashCode();
    }
}
