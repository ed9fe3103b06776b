package unnamed;

/**
 * Kotlin's collection helpers under the name their callers use.
 */
public final class ListsKt {
    private ListsKt() {
    }

    /**
     * A random element of the array; null when it is empty.
     */
    public static Object randomOrNull(Object[] array) {
        return ArrayUtil.randomOrNull(array);
    }
}
