/*
 * Holds an ordered list of TimeLabel items, looked up and removed by their id. Equality and
 * hashing both come from the list, so two sets are equal exactly when they hold equal items in the
 * same order. toString joins the items with commas.
 */
package unnamed;

import java.util.ArrayList;

public final class MenuFlagSet {
    public final ArrayList items = new ArrayList();

    public MenuFlagSet() {
    }

    /**
     * Linear scan that stops at the first item whose id matches. A null or non-TimeLabel entry
     * throws before any match is found.
     */
    public final boolean hasItemWithId(int id) {
        ArrayList list = items;
        int size = list.size();
        Object timeLabel = null;
        int i;
        for (i = 0; i < size; i++) {
            if (((TimeLabel) list.get(i)).id == id) {
                timeLabel = list.get(i);
                break;
            }
        }
        return timeLabel != null;
    }

    public final void removeItemsWithId(int id) {
        CollectionUtils3.removeAllMatching(new SelectionCallback(id, 0), items);
    }

    public final boolean equals(Object other) {
        if (other != null && (other instanceof MenuFlagSet)) {
            ArrayList list = items;
            int hashCode = list.hashCode();
            MenuFlagSet menuFlagSet = (MenuFlagSet) other;
            ArrayList otherList = menuFlagSet.items;
            // Unequal hashes or sizes reject the other set early. Otherwise each pair at the same
            // position is compared with equalsNullSafe, and the first mismatch returns false.
            if (hashCode == otherList.hashCode() && list.size() == otherList.size()) {
                int size = list.size();
                int i = 0;
                int otherIndex = 0;
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    int nextIndex = otherIndex + 1;
                    // Guards against the index wrapping past Integer.MAX_VALUE. A list of allowed
                    // size never reaches this.
                    if (otherIndex < 0) {
                        CollectionUtils2.throwIndexOverflow();
                        throw null;
                    }
                    if (!AppUtilsKt.equalsNullSafe((TimeLabel) item, otherList.get(otherIndex))) {
                        return false;
                    }
                    otherIndex = nextIndex;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Kept consistent with equals, because both rest only on the items list.
     */
    public final int hashCode() {
        return items.hashCode();
    }

    public final String toString() {
        // An empty list prints as just "menu flags=".
        return "menu flags=".concat(CollectionUtils.joinToString(items, ",", null, null, null, 62));
    }
}
