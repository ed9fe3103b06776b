/*
 * Set helpers that keep insertion order. setOf builds a LinkedHashSet of the given elements and
 * drops duplicates. plusElements returns a new set holding the set's elements followed by those of
 * the iterable.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt extends Platform {
    public static Set setOf(Object... elements) {
        LinkedHashSet rtnSet = new LinkedHashSet<>(CollectionUtils4.mapCapacity(elements.length));
        for (Object element : elements) {
            rtnSet.add(element);
        }
        return rtnSet;
    }

    public static LinkedHashSet plusElements(Set thisCollection, Iterable elements) {
        Number collectionSize;
        if (elements instanceof Collection) {
            collectionSize = ((Collection) elements).size();
        } else {
            collectionSize = null;
        }

        int addAllSize;
        if (collectionSize != null) {
            addAllSize = thisCollection.size() + collectionSize.intValue();
        } else {
            // When the iterable's size is unknown, room is made for twice the set's size; e.g. 5
            // elements plus a plain iterable give room for 10.
            addAllSize = thisCollection.size() * 2;
        }

        LinkedHashSet set = new LinkedHashSet<>(CollectionUtils4.mapCapacity(addAllSize));
        set.addAll((Collection) thisCollection);
        kotlin.collections.CollectionsKt.addAll(set, elements);
        return set;
    }
}
