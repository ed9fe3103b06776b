/*
 * Compares items at matching positions of two modifier lists, with both indices shifted by one
 * shared offset. Two items count as the same when they are equal or when they share a runtime
 * class.
 */
package unnamed;

public final class DiffCursor {
    public final ModifierChain owner;
    public ObjectArrayList2 newList;
    public ItemKey listType;
    public ObjectArrayList2 oldList;
    public int offset;
    public boolean detectMoves;
    public DiffCursor(ModifierChain owner, ItemKey itemKey, int index, ObjectArrayList2 oldList, ObjectArrayList2 newList, boolean offset) {
        this.owner = owner;
        this.listType = itemKey;
        this.offset = index;
        this.oldList = oldList;
        this.newList = newList;
        this.detectMoves = offset;
    }
    /**
     * Example: offset 2, i 0 and newIndex 1 compare old element 2 with new element 3, and two
     * different instances of one class still return true.
     */
    public final boolean itemsEqual(int i, int newIndex) {
        ExtendedModifier oldVal;
        ExtendedModifier newVal;
        oldVal = (ExtendedModifier)this.oldList.elements[i + this.offset];
        newVal = (ExtendedModifier)this.newList.elements[newIndex + this.offset];
        if (Checks.equalsNullSafe(oldVal, newVal)) {
            return true;
        }
        return newVal.getClass() == oldVal.getClass();
    }
}
