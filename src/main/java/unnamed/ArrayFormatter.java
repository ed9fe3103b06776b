package unnamed;

/**
 * Joins an array as Kotlin's joinToString() does (", " between the elements), for the permission log.
 */
public final class ArrayFormatter {
    public static String join(Object[] array) {
        return ArrayUtil.joinToString(array, ", ", null, 0);
    }
}
