/*
 * Static helpers for bulk-adding to collections and for removing list elements, with removal
 * adapted to whether the list supports RandomAccess.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionUtils3 {
    public static void addAllIterable(Collection collection, Iterable iterable) {
        // Collections take the bulk addAll path; other iterables are copied one element at a time.
        if (iterable instanceof Collection) {
            collection.addAll((Collection)iterable);
        } else {
            for (Object item : iterable) {
                collection.add(item);
            }
        }
    }

    public static void addAllArray(Collection collection, Object[] elements) {
        List list = Arrays.asList(elements);
        collection.addAll((Collection)list);
    }

    public static boolean removeAllMatching(Callback2 predicate, List list) {
        // Lists without RandomAccess remove matches through their own iterator rather than by
        // index.
        if (!(list instanceof RandomAccess)) {
            Iterator iterator = ((Iterable)list).iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                if ((Boolean)predicate.invoke(iterator.next()) == false) continue;
                iterator.remove();
                removed = true;
            }
            return removed;
        }
        // Random-access lists are compacted in place: kept elements slide down to writeIndex, then
        // the tail is cut from the end so that no remaining element shifts. For example, [1,2,3,4]
        // with an even test becomes [1,3,3,4] with writeIndex 2, then indexes 3 and 2 are removed,
        // leaving [1,3].
        int writeIndex = 0;
        int n = list.size() - 1;
        if (0 <= n) {
            int n2 = 0;
            while (true) {
                Object v = list.get(n2);
                if (!((Boolean)predicate.invoke(v)).booleanValue()) {
                    if (writeIndex != n2) {
                        list.set(writeIndex, v);
                    }
                    ++writeIndex;
                }
                if (n2 == n) break;
                ++n2;
            }
        }
        // The result is true only if something was removed; an empty list, or one with no matches,
        // leaves writeIndex equal to size and returns false.
        if (writeIndex < list.size()) {
            n = list.size() - 1;
            if (writeIndex <= n) {
                while (true) {
                    list.remove(n);
                    if (n == writeIndex) break;
                    --n;
                }
            }
            return true;
        }
        return false;
    }

    public static Object removeLastOrThrow(ArrayList list) {
        if (list.isEmpty()) {
            ErrorUtils.throwNoSuchElement("List is empty.");
            return null;
        }
        return list.remove(list.size() - 1);
    }

    public static Object removeLastOrNull(AbstractList list) {
        return list.isEmpty() ? null : list.remove(list.size() - 1);
    }
}
