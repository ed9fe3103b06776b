package unnamed;

/**
 * The array helpers of ArrayUtil under the name that these callers use.
 */
public final class ArrayUtils extends ArrayUtil {
    private ArrayUtils() {
        super(0);
    }
}
