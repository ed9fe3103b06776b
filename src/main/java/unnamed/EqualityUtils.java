package unnamed;

/**
 * Kotlin's equality check (==) as the compiled code calls it: RuntimeHelpers.areEqual and its
 * other name.
 */
public final class EqualityUtils extends RuntimeHelpers {
    private EqualityUtils() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return areEqual(first, second);
    }
}
