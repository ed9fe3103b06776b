package unnamed;

/**
 * Kotlin's array helpers (ArraysKt) under the name their callers use.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    /**
     * Copies src[startIndex, endIndex) into dest from destOffset on.
     */
    public static void copyInto(int destOffset, int startIndex, int[] src, int[] dest, int endIndex) {
        ArrayUtil.copyInto(destOffset, startIndex, src, dest, endIndex);
    }
}
