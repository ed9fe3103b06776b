/*
 * Orders NodeInfo items by their bounds: top first, then left, bottom and right, each ascending.
 * reversed flips only the left and right comparisons. The two Rect fields are scratch buffers that
 * every compare overwrites, so one instance cannot serve two comparisons at once. sortKey is only
 * cast and null-checked.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final Rect firstRect;
    public final Rect secondRect;
    public final boolean reversed;
    public final RectSource sortKey;

    public RectPositionComparator(boolean reversed, RectSource sortKey) {
        this.reversed = reversed;
        this.sortKey = sortKey;
        this.firstRect = new Rect();
        this.secondRect = new Rect();
    }

    @Override
    public final int compare(Object left_item, Object right_item) {
        NodeRectSource source = (NodeRectSource) this.sortKey;
        source.getClass();
        NodeInfo first = (NodeInfo) left_item;
        Rect firstRect = this.firstRect;
        first.getBounds(firstRect);
        source.getClass();
        NodeInfo second = (NodeInfo) right_item;
        Rect secondRect = this.secondRect;
        second.getBounds(secondRect);
        int firstTop = firstRect.top;
        int secondTop = secondRect.top;
        if (firstTop < secondTop) return -1;
        if (firstTop > secondTop) return 1;
        int firstLeft = firstRect.left;
        int secondLeft = secondRect.left;
        boolean reversed = this.reversed;
        // Example with equal tops: lefts 10 and 20 give -1, or 1 when reversed. Equal lefts fall
        // through to bottom and then right.
        if (firstLeft < secondLeft) {
            if (!reversed) return -1;
        } else {
            if (firstLeft > secondLeft) {
                if (reversed) return -1;
                return 1;
            }
            int firstBottom = firstRect.bottom;
            int secondBottom = secondRect.bottom;
            if (firstBottom < secondBottom) return -1;
            if (firstBottom > secondBottom) return 1;
            int firstRight = firstRect.right;
            int secondRight = secondRect.right;
            if (firstRight < secondRight) {
                if (!reversed) return -1;
            } else {
                if (firstRight > secondRight) {
                    if (reversed) return -1;
                    return 1;
                }
                return 0;
            }
        }
        // Reached when the first item's left, or its right, is smaller and reversed is set.
        return 1;
    }
}
