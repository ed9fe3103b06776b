/*
 * Comparator with three modes. Mode 0 orders location ids so that favourite recents come first.
 * Mode 1 uses a delegate comparator and breaks ties by entry key. Any other mode defers to another
 * SortComparator2 and breaks ties by entry order.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int mode;
    public final Object delegate;

    public SortComparator2(Comparator comparator) {
        this.mode = 1;
        this.delegate = comparator;
    }

    public SortComparator2(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.delegate;
        switch (i) {
            case 0:
                String str = (String) obj;
                RecentEntry locationFlags = ((LocationStore) obj3).owner.recentMap.get(str);
                if (locationFlags == null) {
                    // An id missing from the recent map goes to throwIllegalState instead of being
                    // compared.
                    ThrowHelpers.throwIllegalState("recent is null");
                    return 0;
                }
                // Favourites map to 0 and others to 1, so ascending order puts favourites first; a
                // favourite compared with a non-favourite gives -1.
                Integer num = !locationFlags.isFavorite ? 1 : 0;
                RecentEntry locationFlags2 = ((LocationStore) obj3).owner.recentMap.get((String) obj2);
                if (locationFlags2 != null) {
                    return ((Comparable) num).compareTo((Object) Integer.valueOf(!locationFlags2.isFavorite ? 1 : 0));
                }
                ThrowHelpers.throwIllegalState("recent is null");
                return 0;
            case 1:
                int compare = ((Comparator) obj3).compare(obj, obj2);
                // Ties fall back to SortKey.COMPARATOR on the keys, so both objects must be
                // ListEntry whenever the delegate returns 0.
                return compare == 0 ? SortKey.COMPARATOR.compare(((ListEntry) obj).key, ((ListEntry) obj2).key) : compare;
            default:
                int compare2 = ((SortComparator2) obj3).compare(obj, obj2);
                // Wrapping a mode-1 comparator here orders by the delegate, then by key, then by
                // order.
                return compare2 == 0 ? ((Comparable) Integer.valueOf(((ListEntry) obj).order)).compareTo((Object) Integer.valueOf(((ListEntry) obj2).order)) : compare2;
        }
    }
}
