package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's listOf: of one element, or of the elements of an array.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object element) {
        return element instanceof Object[] ? ArraysKt.asList((Object[]) element) : Collections.singletonList(element);
    }
}
