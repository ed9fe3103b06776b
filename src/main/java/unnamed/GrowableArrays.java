/*
 * Replaces a list held in an object field, addressed by its raw offset, with a larger copy unless
 * the list reports itself mutable; the list now stored is returned.
 */
package unnamed;

public final class GrowableArrays {
    public static IndexedList2 ensureCapacity(long entriesOffset, Object owner) {
        int newCapacity;
        IndexedList2 value = (IndexedList2) UnsafeAccess.getObject(owner, entriesOffset);
        if (!((MutableListBase) value).isMutable) {
            int currentSize = value.size();
            // Doubles the size, so 4 becomes 8; an empty list starts at 10.
            if (currentSize != 0) {
                newCapacity = currentSize * 2;
            }
            else {
                newCapacity = 10;
            }

            IndexedList2 newArray = ((ObjectArrayList) value).copyWithCapacity(newCapacity);
            UnsafeAccess.putObject(owner, entriesOffset, newArray);
            return newArray;
        }
        return value;
    }
}
