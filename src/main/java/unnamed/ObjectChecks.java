/*
 * Compares two references where null equals only null; equalsNullSafe is the same test under
 * another name.
 */
package unnamed;

/**
 * Null-safe equality, as Kotlin's == compiles it.
 */
public final class ObjectChecks {

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return areEqual(first, second);
    }
}
