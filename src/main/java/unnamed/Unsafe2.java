package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The platform's Unsafe, through which the coroutine copy reads and swaps its volatile state fields
 * by offset (UNSAFE, instance and unsafe are the one object).
 */
public final class Unsafe2 {
    public static final Unsafe UNSAFE = load(), instance = UNSAFE, unsafe = UNSAFE;

    private Unsafe2() {
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
