package unnamed;

import java.util.List;

/**
 * The index checks of Compose's MutableVector list views (MutableVectorKt checkIndex /
 * checkSubIndex), as ObjectListView (MutableVector.MutableVectorList) calls them.
 */
public abstract class ListPreconditions {
    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < list.size().
     */
    public static void checkIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /**
     * Checks a sub-list range: fromIndex <= toIndex (else IllegalArgumentException), fromIndex >= 0
     * and toIndex <= list.size() (else IndexOutOfBoundsException).
     */
    public static void checkRange(List list, int fromIndex, int toIndex) {
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        }
        if (toIndex > list.size()) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + list.size() + ")");
        }
    }
}
