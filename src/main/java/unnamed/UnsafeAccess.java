package unnamed;

import sun.misc.Unsafe;

/**
 * The platform's Unsafe (the one Unsafe2 loads), for reading and swapping fields by offset.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = Unsafe2.UNSAFE;

    private UnsafeAccess() {
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
