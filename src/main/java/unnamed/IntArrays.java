package unnamed;

public final class IntArrays {
    /**
     * The shared empty array of lists that have not grown yet.
     */
    public static final int[] EMPTY = new int[0];
}
