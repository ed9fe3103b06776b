package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The array helpers of ArrayUtil under the name that these callers use, with a few of their own.
 */
public final class ArrayUtil2 extends ArrayUtil {
    private ArrayUtil2() {
        super(0);
    }

    public static Object pickAny(Object[] array) {
        return random(array);
    }

    public static Object randomOf(Object[] array) {
        return random(array);
    }

    public static long randomIn(RandomSource random, DelayRange range) {
        return range.random(random);
    }

    public static List toMutableList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
