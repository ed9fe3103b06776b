package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's compiler helpers as the tree's Java code calls them.
 */
public abstract class KotlinHelpers {
    /**
     * Case of a `when` over an enum passed by its ordinal; the switch's cases follow the enum's
     * declaration order, so the case is the ordinal.
     */
    public static int ordinalOf(int ordinal) {
        return ordinal;
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
