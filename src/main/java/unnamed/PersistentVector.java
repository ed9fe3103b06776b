/*
 * An immutable list of 33 or more elements, stored as a 32-way trie plus a tail of up to 32
 * elements. Each update copies only the arrays on the path it touches and returns a new list, so
 * the receiver stays unchanged. Elements before tailOffset live in trie leaves, reached by
 * descending from level shift in steps of 5. The remaining elements sit in the tail. Appends fill
 * the tail, and appendLeaf and pushTail move a full tail into the trie. Inserts and removals in
 * the middle shift elements across leaves, using a Holder to carry the element that spills out of
 * each leaf or refills it.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends PersistentList {
    /**
     * The trie is made of nested 32-slot Object arrays: leaves hold elements and inner nodes hold
     * child arrays.
     */
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    /**
     * shift is the level of the root node and a multiple of 5; get passes through shift/5 inner
     * levels before it reaches a leaf.
     */
    public final int shift;

    public PersistentVector(Object[] root, int size, int shift, Object[] tail) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        if (size() <= 32) {
            Checks.fail("Trie-based persistent vector should have at least 33 elements, got " + size());
        }
        int tailSize = tail.length;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        CrashReporter.checkElementIndex(index, size());
        Object[] array;
        if (tailOffset() <= index) {
            array = this.tail;
        } else {
            array = this.root;
            for (int level = this.shift; level > 0; level -= 5) {
                Object child = array[Platform.indexSegment(index, level)];
                child.getClass();
                array = (Object[]) child;
            }
        }
        // The low 5 bits pick the slot within the leaf or tail; for example, index 70 reads slot
        // 6.
        return array[index & 31];
    }

    /**
     * Returns size - 1 rounded down to a multiple of 32. Size 70 gives 64, and size 64 gives 32,
     * so the tail is never empty.
     */
    public final int tailOffset() {
        return size - 1 & ~31;
    }

    /**
     * Inserts element at tail position index and installs node as the root. When the tail is full,
     * its last element starts a fresh tail and the full tail is pushed into the trie.
     */
    public final PersistentVector insertIntoLeaf(Object[] node, int index, Object element) {
        int localSize = this.size;
        int oldTailSize = localSize - tailOffset();
        Object[] oldTail = this.tail;
        Object[] newTail = Arrays.copyOf(oldTail, 32);
        if (oldTailSize < 32) {
            ArrayUtil.copyInto(oldTail, index + 1, newTail, index, oldTailSize);
            newTail[index] = element;
            return new PersistentVector(node, localSize + 1, this.shift, newTail);
        }
        Object pushedTail = oldTail[31];
        ArrayUtil.copyInto(oldTail, index + 1, newTail, index, oldTailSize - 1);
        newTail[index] = element;
        Object[] newTailWithPushed = new Object[32];
        newTailWithPushed[0] = pushedTail;
        return appendLeaf(node, newTail, newTailWithPushed);
    }

    @Override
    public final PersistentList insertAt(int index, Object element) {
        int localSize = this.size;
        CrashReporter.checkPositionIndex(index, localSize);
        if (index == localSize) {
            return appendElement(element);
        }
        int tailOffset = tailOffset();
        Object[] currentRoot = this.root;
        if (index >= tailOffset) {
            return insertIntoLeaf(currentRoot, index - tailOffset, element);
        }
        // For a trie position, every later trie element shifts right by one. The element pushed
        // off the last leaf comes back through the Holder and is inserted at tail slot 0.
        Holder foundElement = new Holder(null);
        Object[] newRoot = insertIntoTrie(currentRoot, this.shift, index, element, foundElement);
        return insertIntoLeaf(newRoot, 0, foundElement.value);
    }

    /**
     * Rebuilds the path to index, then each later non-empty sibling with index 0. Each leaf from
     * the target onward passes its last slot to the next leaf, with foundElement carrying the
     * element across.
     */
    public static Object[] insertIntoTrie(Object[] node, int level, int index, Object element, Holder foundElement) {
        int position = Platform.indexSegment(index, level);
        if (level == 0) {
            Object[] currentNode;
            if (position == 0) {
                currentNode = new Object[32];
            } else {
                currentNode = Arrays.copyOf(node, 32);
            }
            ArrayUtil.copyInto(node, position + 1, currentNode, position, 31);
            // After the shift, the leaf's old last element no longer fits, so it is handed on
            // through foundElement.
            foundElement.value = node[31];
            currentNode[position] = element;
            return currentNode;
        }
        Object[] currentNode = Arrays.copyOf(node, 32);
        int lowerLevel = level - 5;
        Object child = node[position];
        child.getClass();
        currentNode[position] = insertIntoTrie((Object[]) child, lowerLevel, index, element, foundElement);
        int nextPosition = position + 1;
        // Only existing siblings are rewritten; the loop stops at the first empty slot.
        while (nextPosition < 32 && currentNode[nextPosition] != null) {
            Object childToCopy = node[nextPosition];
            childToCopy.getClass();
            currentNode[nextPosition] = insertIntoTrie((Object[]) childToCopy, lowerLevel, 0, foundElement.value, foundElement);
            nextPosition++;
        }
        return currentNode;
    }

    @Override
    public final PersistentList appendElement(Object element) {
        int localTailOffset = tailOffset();
        int localSize = this.size;
        int remainingCapacity = localSize - localTailOffset;
        Object[] localRoot = this.root;
        Object[] currentTail = this.tail;
        // When the tail has room, the trie is shared unchanged. For example, size 70 has 6 tail
        // elements, so the new element goes to slot 6.
        if (remainingCapacity < 32) {
            Object[] newTail = Arrays.copyOf(currentTail, 32);
            newTail[remainingCapacity] = element;
            return new PersistentVector(localRoot, localSize + 1, this.shift, newTail);
        }
        Object[] newTail = new Object[32];
        newTail[0] = element;
        return appendLeaf(localRoot, currentTail, newTail);
    }

    public final PersistentVector appendLeaf(Object[] root, Object[] tail, Object[] newTail) {
        int currentSize = this.size;
        int rootSize = currentSize >> 5;
        int shift = this.shift;
        // With shift 5, a root addresses 32 leaves. At size 1056, size >> 5 is 33, so a new root
        // takes the old one as child 0 and shift grows to 10. At size 1024 it stays at 5.
        if (rootSize > (1 << shift)) {
            Object[] newRoot = new Object[32];
            newRoot[0] = root;
            int newShift = shift + 5;
            Object[] pushedRoot = pushTail(newRoot, tail, newShift);
            return new PersistentVector(pushedRoot, currentSize + 1, newShift, newTail);
        }
        Object[] pushedRoot = pushTail(root, tail, shift);
        return new PersistentVector(pushedRoot, currentSize + 1, shift, newTail);
    }

    /**
     * The slot is found from index size - 1, which lies in the same 32-block as the tail. Missing
     * inner nodes are created when root is null, and the tail is stored as a leaf once level 5 is
     * reached.
     */
    public final Object[] pushTail(Object[] root, Object[] tail, int level) {
        int currentSize = size();
        int position = Platform.indexSegment(currentSize - 1, level);
        Object[] copy = root != null ? Arrays.copyOf(root, 32) : new Object[32];
        if (level == 5) {
            copy[position] = tail;
            return copy;
        }
        int lowerLevel = level - 5;
        copy[position] = pushTail((Object[]) copy[position], tail, lowerLevel);
        return copy;
    }

    @Override
    public final PersistentList removeAt(int index) {
        int currentSize = this.size;
        CrashReporter.checkElementIndex(index, currentSize);
        int tailOffset = tailOffset();
        int shift = this.shift;
        Object[] currentRoot = this.root;
        if (index >= tailOffset) {
            return rebuildTail(currentRoot, tailOffset, shift, index - tailOffset);
        }
        // A trie removal pulls tail[0] in at the end of the trie's last leaf, then rebuildTail
        // drops tail slot 0.
        Holder value = new Holder(this.tail[0]);
        Object[] newRoot = removeFromTrie(currentRoot, shift, index, value);
        return rebuildTail(newRoot, tailOffset, shift, 0);
    }

    /**
     * Later leaves are processed first, from right to left, so value carries each leaf's first
     * element back into the last slot of the leaf before it. The target leaf finally gives up the
     * removed element.
     */
    public final Object[] removeFromTrie(Object[] node, int level, int index, Holder value) {
        int indToMove = Platform.indexSegment(index, level);
        if (level == 0) {
            Object[] newNode;
            if (indToMove == 0) {
                newNode = new Object[32];
            } else {
                newNode = Arrays.copyOf(node, 32);
            }
            ArrayUtil.copyInto(node, indToMove, newNode, indToMove + 1, 32);
            newNode[31] = value.value;
            value.value = node[indToMove];
            return newNode;
        }
        int tailOffset = tailOffset();
        // When the node's last slot is empty, only children up to the one covering tailOffset - 1
        // are visited.
        int lastChildIndex = node[31] == null ? Platform.indexSegment(tailOffset - 1, level) : 31;
        Object[] newNode = Arrays.copyOf(node, 32);
        int lowerLevel = level - 5;
        for (int childIndex = lastChildIndex; childIndex >= indToMove + 1; childIndex--) {
            Object child = newNode[childIndex];
            child.getClass();
            newNode[childIndex] = removeFromTrie((Object[]) child, lowerLevel, 0, value);
        }
        Object child = newNode[indToMove];
        child.getClass();
        newNode[indToMove] = removeFromTrie((Object[]) child, lowerLevel, index, value);
        return newNode;
    }

    public final PersistentList rebuildTail(Object[] newRoot, int tailOffset, int newShift, int indexToRemove) {
        int newTailLength = this.size - tailOffset;
        // Removing the tail's only element means the trie's last leaf has to become the new tail.
        if (newTailLength == 1) {
            if (newShift == 0) {
                Object[] smallVectorData = newRoot.length == 33 ? Arrays.copyOf(newRoot, 32) : newRoot;
                return new SmallPersistentVector(smallVectorData);
            }
            Holder value = new Holder(null);
            Object[] resultRoot = popFromTrie(newRoot, newShift, tailOffset - 1, value);
            resultRoot.getClass();
            Object[] resultTail = (Object[]) value.value;
            resultTail.getClass();
            // If the root is left with a single child, that child becomes the root and shift drops
            // by 5.
            if (resultRoot[1] == null) {
                Object rootChild = resultRoot[0];
                rootChild.getClass();
                Object[] childRoot = (Object[]) rootChild;
                return new PersistentVector(childRoot, tailOffset, newShift - 5, resultTail);
            }
            return new PersistentVector(resultRoot, tailOffset, newShift, resultTail);
        }
        Object[] currentTail = this.tail;
        Object[] newTail = Arrays.copyOf(currentTail, 32);
        int newLastPosition = newTailLength - 1;
        if (indexToRemove < newLastPosition) {
            ArrayUtil.copyInto(currentTail, indexToRemove, newTail, indexToRemove + 1, newTailLength);
        }
        newTail[newLastPosition] = null;
        // tailOffset + newTailLength - 1 equals the old size minus one.
        return new PersistentVector(newRoot, tailOffset + newTailLength - 1, newShift, newTail);
    }

    /**
     * Detaches the leaf that covers index size, stores it in value and returns the copied path. A
     * node with nothing left before the removed slot returns null, so its parent drops it too.
     */
    public static Object[] popFromTrie(Object[] node, int level, int size, Holder value) {
        int indToMove = Platform.indexSegment(size, level);
        Object[] updatedNode;
        if (level == 5) {
            value.value = node[indToMove];
            updatedNode = null;
        } else {
            Object child = node[indToMove];
            child.getClass();
            updatedNode = popFromTrie((Object[]) child, level - 5, size, value);
        }
        if (updatedNode != null || indToMove != 0) {
            Object[] newNode = Arrays.copyOf(node, 32);
            newNode[indToMove] = updatedNode;
            return newNode;
        }
        return null;
    }

    @Override
    public final PersistentList removeIf(kotlin.jvm.functions.Function1 predicate) {
        PersistentVectorBuilder vectorBuilder = new PersistentVectorBuilder(this, this.root, this.tail, this.shift);
        vectorBuilder.removeAllWhere(predicate);
        return vectorBuilder.build();
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, this.root, this.tail, this.shift);
    }

    @Override
    public final PersistentList setAt(int index, Object element) {
        int localSize = this.size;
        CrashReporter.checkElementIndex(index, localSize);
        int localTailOffset = tailOffset();
        Object[] localRoot = this.root;
        Object[] currentTail = this.tail;
        int localShift = this.shift;
        if (localTailOffset <= index) {
            Object[] newTail = Arrays.copyOf(currentTail, 32);
            newTail[index & 31] = element;
            return new PersistentVector(localRoot, localSize, localShift, newTail);
        }
        Object[] newRoot = setInTrie(localShift, index, element, localRoot);
        return new PersistentVector(newRoot, localSize, localShift, currentTail);
    }

    public static Object[] setInTrie(int level, int index, Object element, Object[] node) {
        int at = Platform.indexSegment(index, level);
        Object[] copy = Arrays.copyOf(node, 32);
        if (level == 0) {
            copy[at] = element;
            return copy;
        } else {
            Object child = copy[at];
            child.getClass();
            copy[at] = setInTrie(level - 5, index, element, (Object[]) child);
            return copy;
        }
    }

    @Override
    public final ListIterator listIterator(int index) {
        CrashReporter.checkPositionIndex(index, this.size);
        // The last argument is the trie height in levels; for example, shift 10 gives 3.
        return new PersistentVectorTailIterator(this.root, index, this.tail, this.size, (this.shift / 5) + 1);
    }
}
