package unnamed;

/**
 * Shared empty arrays that collections start with before their first element.
 */
public final class EmptyArrays {
    public static final int[] INTS = new int[0];
    public static final int[] EMPTY_INT_ARRAY = INTS;
    public static final long[] LONGS = new long[0];
    public static final Object[] OBJECTS = new Object[0];

    private EmptyArrays() {
    }
}
