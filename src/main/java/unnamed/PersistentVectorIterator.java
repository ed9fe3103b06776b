/*
 * Steps a list iterator forward and backward over a trie of 32-way Object[] nodes. nodes holds the
 * path from the root at level 0 to the leaf at level depth-1 for the current index. Each move
 * rebuilds only the levels whose 5-bit index group changed. atEnd marks index == size; the path is
 * then left on the last element so that previous can return it without a rebuild.
 */
package unnamed;

public final class PersistentVectorIterator extends PersistentVectorBase {
    public int depth;
    public Object[] nodes;
    public boolean atEnd;

    public PersistentVectorIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;

        Object[] path = nodes = new Object[depth];
        int endOffset;
        // At the end position, the path is built for index - 1, the last real element, because
        // index itself has no leaf slot.
        if (index == size) {
            endOffset = 1;
        } else {
            endOffset = 0;
        }
        atEnd = endOffset != 0;
        path[0] = root;
        rebuildPath(index - endOffset, 1);
    }

    public final Object current() {
        // The low 5 bits select the slot in the leaf; for example, index 70 gives slot 6.
        int leafIndex = index & 0x1f;
        Object leaf = nodes[depth - 1];
        return ((Object[]) leaf)[leafIndex];
    }

    // each trie level consumes 5 bits of the index (32 children per node)
    public final void rebuildPath(int indexInBuffer, int fromLevel) {
        // For example, with depth 3 and fromLevel 1, shift starts at 10: level 1 uses bits 10–14
        // and level 2 uses bits 5–9.
        int shift = (depth - fromLevel) * 5;

        for (; fromLevel < depth; fromLevel++) {
            Object parent = nodes[fromLevel - 1];
            nodes[fromLevel] = ((Object[]) parent)[Platform.indexAt(indexInBuffer, shift)];
            shift -= 5;
        }
    }

    public final void alignTo(int indexInHere) {
        int shift;
        // Counts the low 5-bit groups equal to indexInHere, which is how many levels rolled over.
        // Moving forward to 32 leaves bits 0–4 at 0, so shift stops at 5. With depth 2 the leaf is
        // then rebuilt from root slot 1.
        for (shift = 0; Platform.indexAt(index, shift) == indexInHere; shift += 5) {
        }

        // A shift of 0 means the index stayed in the same leaf, so the path still holds.
        if (shift > 0) {
            int level = depth - 1 - shift / 5;
            rebuildPath(index, level + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object result = current();
            if (++index == size) {
                atEnd = true;
                return result;
            }
            alignTo(0);
            return result;
        } else {
            Checks.throwEmptyNoSuchElement();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            --index;
            // Coming back from the end, the path already points at the last element.
            if (atEnd) {
                atEnd = false;
                return current();
            }
            alignTo(31);
            return current();
        } else {
            Checks.throwEmptyNoSuchElement();
            return null;
        }
    }
}
