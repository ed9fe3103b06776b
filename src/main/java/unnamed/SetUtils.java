package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's set helpers (SetsKt): a mutable set of elements in their order, and a set plus the
 * elements of an iterable.
 */
public final class SetUtils {
    private SetUtils() {
    }

    public static LinkedHashSet mutableSetOf(Object[] elements) {
        return new LinkedHashSet(ArraysKt.asList(elements));
    }

    public static Set plus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        if (elements instanceof Collection) {
            result.addAll((Collection) elements);
        } else {
            for (Object element : elements) {
                result.add(element);
            }
        }
        return result;
    }
}
