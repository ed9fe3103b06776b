/*
 * A mutable list iterator over a PersistentVectorBuilder, whose elements sit in a 32-wide trie
 * under root followed by a tail array. The cursor index walks the trie through a
 * PersistentVectorIterator and reads the tail directly. rebuildLeaf re-targets that leaf iterator
 * after each change made through this iterator. Each add, remove and set goes through the builder
 * and then resynchronizes expectedModCount, so only changes made elsewhere trip checkModCount. As
 * in java.util.ListIterator, next and previous set lastReturned and add and remove clear it, so
 * remove or set needs a preceding move.
 */
package unnamed;

public final class PersistentVectorIterator2 extends PersistentVectorBase {
    public final PersistentVectorBuilder vector;
    /**
     * Builder mod count seen at creation or after this iterator's last own change.
     */
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 when remove and set are not
     * allowed.
     */
    public int lastReturned;
    /**
     * Null when the builder has no trie and every element is in the tail.
     */
    public PersistentVectorIterator leafIterator;

    public PersistentVectorIterator2(PersistentVectorBuilder vector2, int index) {
        super(index, vector2.size);
        this.vector = vector2;
        this.expectedModCount = vector2.getModCount();
        this.lastReturned = -1;
        rebuildLeaf();
    }

    public final void checkModCount() {
        if (this.expectedModCount != this.vector.getModCount()) {
            ThrowHelpers.throwConcurrentModification();
        }
    }

    public void add(Object obj) {
        checkModCount();
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        persistentVectorBuilder.add(this.index, obj);
        // The cursor moves past the inserted element, so a following next returns the element
        // after it.
        this.index++;
        this.size = persistentVectorBuilder.getSize();
        this.expectedModCount = persistentVectorBuilder.getModCount();
        this.lastReturned = -1;
        rebuildLeaf();
    }

    // Points the leaf iterator at the trie part of the vector, or drops it when there is no trie.
    public final void rebuildLeaf() {
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        Object[] buffer = persistentVectorBuilder.root;
        if (buffer == null) {
            this.leafIterator = null;
            return;
        }
        // Number of elements held in the trie: size - 1 rounded down to a multiple of 32. For size
        // 70 this is 64, which leaves indices 64 to 69 in the tail.
        int rootSize = persistentVectorBuilder.size - 1 & -32;
        int leafIndex = this.index;
        // A cursor in the tail is clamped to the end of the trie.
        if (leafIndex > rootSize) {
            leafIndex = rootSize;
        }
        // Each trie level takes 5 bits, so a rootShift of 5 gives height 2.
        int height = persistentVectorBuilder.rootShift / 5 + 1;
        PersistentVectorIterator persistentVectorIterator = this.leafIterator;
        if (persistentVectorIterator == null) {
            this.leafIterator = new PersistentVectorIterator(buffer, leafIndex, rootSize, height);
            return;
        }
        persistentVectorIterator.index = leafIndex;
        persistentVectorIterator.size = rootSize;
        persistentVectorIterator.depth = height;
        Object[] path = persistentVectorIterator.nodes;
        // The reused path array grows only when the new trie is taller.
        if (path.length < height) {
            path = new Object[height];
            persistentVectorIterator.nodes = path;
        }
        int atEdge = 0;
        path[0] = buffer;
        // At the end of the trie there is no element at rootSize to descend to. The path is
        // therefore built for the last trie element, and the iterator is marked as at its end.
        if (leafIndex == rootSize) {
            atEdge = 1;
        }
        persistentVectorIterator.atEnd = atEdge != 0;
        persistentVectorIterator.rebuildPath(leafIndex - atEdge, 1);
    }

    public Object next() {
        checkModCount();
        if (hasNext()) {
            int i = this.index;
            this.lastReturned = i;
            PersistentVectorIterator persistentVectorIterator = this.leafIterator;
            PersistentVectorBuilder persistentVectorBuilder = this.vector;
            // Without a trie, each element is in the tail at its own index.
            if (persistentVectorIterator == null) {
                Object[] objArr = persistentVectorBuilder.tail;
                this.index = i + 1;
                return objArr[i];
            } else if (persistentVectorIterator.hasNext()) {
                this.index++;
                return persistentVectorIterator.next();
            } else {
                Object[] objArr2 = persistentVectorBuilder.tail;
                int i2 = this.index;
                this.index = i2 + 1;
                return objArr2[i2 - persistentVectorIterator.size];
            }
        } else {
            Checks.throwEmptyNoSuchElement();
            return null;
        }
    }

    public Object previous() {
        checkModCount();
        if (hasPrevious()) {
            int i = this.index;
            this.lastReturned = i - 1;
            PersistentVectorIterator persistentVectorIterator = this.leafIterator;
            PersistentVectorBuilder persistentVectorBuilder = this.vector;
            if (persistentVectorIterator == null) {
                Object[] objArr = persistentVectorBuilder.tail;
                int i2 = i - 1;
                this.index = i2;
                return objArr[i2];
            }
            int i3 = persistentVectorIterator.size;
            // The previous element lies in the tail, for example index 66 with 64 trie elements
            // gives tail[1]; the leaf iterator is left where it is.
            if (i > i3) {
                Object[] objArr2 = persistentVectorBuilder.tail;
                int i4 = i - 1;
                this.index = i4;
                return objArr2[i4 - i3];
            }
            int i5 = i - 1;
            this.index = i5;
            return persistentVectorIterator.previous();
        }
        Checks.throwEmptyNoSuchElement();
        return null;
    }

    public void remove() {
        checkModCount();
        int i = this.lastReturned;
        if (i != -1) {
            PersistentVectorBuilder persistentVectorBuilder = this.vector;
            persistentVectorBuilder.removeAt(i);
            int i2 = this.lastReturned;
            // After next, the removed element precedes the cursor, so the cursor steps back onto
            // it; after previous, the cursor already sits there.
            if (i2 < this.index) {
                this.index = i2;
            }
            this.size = persistentVectorBuilder.getSize();
            this.expectedModCount = persistentVectorBuilder.getModCount();
            this.lastReturned = -1;
            rebuildLeaf();
            return;
        }
        Checks.failIllegalState();
    }

    public void set(Object obj) {
        checkModCount();
        int i = this.lastReturned;
        if (i != -1) {
            PersistentVectorBuilder persistentVectorBuilder = this.vector;
            // lastReturned is kept, so set may be repeated after a single move.
            persistentVectorBuilder.set(i, obj);
            this.expectedModCount = persistentVectorBuilder.getModCount();
            rebuildLeaf();
            return;
        }
        Checks.failIllegalState();
    }
}
