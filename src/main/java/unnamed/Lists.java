package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's listOf and mutableListOf over an array of elements.
 */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static ArrayList mutableListOf(Object[] elements) {
        return new ArrayList(ArraysKt.asList(elements));
    }
}
