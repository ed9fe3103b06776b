package unnamed;

import java.util.ArrayList;

/**
 * Searches a slot table's anchor list, which is ordered by group index (a negative location counts
 * back from effectiveSize, the table's group count).
 */
public final class AnchorList {
    private AnchorList() {
    }

    /**
     * The position of the anchor at index, or where one would be inserted.
     */
    public static int locationOf(ArrayList anchors, int index, int effectiveSize) {
        int result = search(anchors, index, effectiveSize);
        return result >= 0 ? result : -(result + 1);
    }

    /**
     * Binary search: the position of the anchor at location, or -(insertion point + 1).
     */
    public static int search(ArrayList anchors, int location, int effectiveSize) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midLocation = ((ActionSubject) anchors.get(mid)).location;
            int midVal = midLocation < 0 ? effectiveSize + midLocation : midLocation;
            if (midVal < location) {
                low = mid + 1;
            } else if (midVal > location) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }
}
