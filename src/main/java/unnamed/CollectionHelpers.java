package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Kotlin's list helpers: listOf one element, first (which fails on an empty list), removeAll of
 * the elements that a predicate accepts, and the failure of an empty collection.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /**
     * Removes from list the elements for which predicate answers true; true when any was removed.
     */
    public static boolean removeAll(ScopeInitializer predicate, List list) {
        boolean removed = false;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if ((Boolean) predicate.invoke(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static void throwEmptyNoSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
