package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Arithmetic on packed positions of Compose's geometry: an Offset holds two floats (x in the high
 * 32 bits, y in the low 32), an IntOffset and an IntSize two ints the same way.
 */
public final class OffsetMath {
    private static final Method CONSTRAIN_SIZE = find();

    private OffsetMath() {
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** first - second, both Offsets. */
    public static long subtract(long first, long second) {
        return pack(x(first) - x(second), y(first) - y(second));
    }

    /** first + second, both Offsets. */
    public static long add(long first, long second) {
        return pack(x(first) + x(second), y(first) + y(second));
    }

    /** An Offset moved by an IntOffset (Offset.plus(IntOffset)). */
    public static long plus(long offset, long intOffset) {
        return pack(x(offset) + (int) (intOffset >> 32), y(offset) + (int) intOffset);
    }

    /** Whether two packed values are the same. */
    public static boolean isSame(long first, long second) {
        return first == second;
    }

    /** The IntSize kept within the constraints (Constraints.constrain(IntSize)). */
    public static long d(long constraints, long size) {
        try {
            return (Long) CONSTRAIN_SIZE.invoke(null, constraints, size);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    private static Method find() {
        try {
            // The served constrain(Constraints, IntSize); its JVM name carries the value-class suffix.
            return androidx.compose.ui.unit.ConstraintsKt.class.getMethod("constrain-4WqzIAM", long.class, long.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
