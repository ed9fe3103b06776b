package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Layout constraints packed into one long, the form of Compose's Constraints value class: min and
 * max width and height, a max of Integer.MAX_VALUE meaning unbounded. The served Compose UI does
 * the packing and reading; its members that take the packed long carry a value-class suffix in
 * their JVM names that javac cannot write, so those are called by that name.
 */
public final class PackedConstraints {
    private static final Method MIN_WIDTH = find(Constraints.class, "getMinWidth-impl", long.class);
    private static final Method MAX_WIDTH = find(Constraints.class, "getMaxWidth-impl", long.class);
    private static final Method MIN_HEIGHT = find(Constraints.class, "getMinHeight-impl", long.class);
    private static final Method MAX_HEIGHT = find(Constraints.class, "getMaxHeight-impl", long.class);
    private static final Method TO_STRING = find(Constraints.class, "toString-impl", long.class);
    private static final Method CONSTRAIN_WIDTH = find(ConstraintsKt.class, "constrainWidth-K40F9xA", long.class, int.class);
    private static final Method CONSTRAIN_HEIGHT = find(ConstraintsKt.class, "constrainHeight-K40F9xA", long.class, int.class);
    private static final Method OFFSET = find(ConstraintsKt.class, "offset-NN6Ew-U", long.class, int.class, int.class);
    private static final Method BOX = find(Constraints.class, "box-impl", long.class);
    private static final Method UNBOX = find(Constraints.class, "unbox-impl");
    private static final Method FIT_PRIORITIZING_WIDTH = find(Constraints.Companion.class, "fitPrioritizingWidth-Zbe2FdA", int.class, int.class, int.class, int.class);
    private static final Method FIT_PRIORITIZING_HEIGHT = find(Constraints.Companion.class, "fitPrioritizingHeight-Zbe2FdA", int.class, int.class, int.class, int.class);

    private PackedConstraints() {
    }

    public static int minWidth(long constraints) {
        return (Integer) call(MIN_WIDTH, constraints);
    }

    /** The max width, Integer.MAX_VALUE when unbounded. */
    public static int maxWidth(long constraints) {
        return (Integer) call(MAX_WIDTH, constraints);
    }

    public static int minHeight(long constraints) {
        return (Integer) call(MIN_HEIGHT, constraints);
    }

    /** The max height, Integer.MAX_VALUE when unbounded. */
    public static int maxHeight(long constraints) {
        return (Integer) call(MAX_HEIGHT, constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Integer.MAX_VALUE;
    }

    /** Packs the four bounds (Constraints(minWidth, maxWidth, minHeight, maxHeight)). */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The same as create. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return create(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * The constraints grown by horizontal and vertical (shrunk when negative), never below 0;
     * unbounded maxima stay unbounded (Constraints.offset).
     */
    public static long offset(int horizontal, int vertical, long constraints) {
        return (Long) call(OFFSET, constraints, horizontal, vertical);
    }

    /** The same as offset. */
    public static long of(int horizontal, int vertical, long constraints) {
        return offset(horizontal, vertical, constraints);
    }

    /** The width kept within the constraints' width bounds. */
    public static int constrainWidth(int width, long constraints) {
        return (Integer) call(CONSTRAIN_WIDTH, constraints, width);
    }

    /** The height kept within the constraints' height bounds. */
    public static int constrainHeight(int height, long constraints) {
        return (Integer) call(CONSTRAIN_HEIGHT, constraints, height);
    }

    /**
     * A copy with the given bounds; the bits of mask mark the ones kept from constraints: 1 min
     * width, 2 max width, 4 min height, 8 max height (Constraints.copy with defaults).
     */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? minWidth(constraints) : minWidth,
                (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight,
                (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    /** Whether two packed constraints are the same. */
    public static boolean sameConstraints(long first, long second) {
        return first == second;
    }

    /** The text of the constraints, e.g. "Constraints(minWidth = 0, maxWidth = 100, ...)". */
    public static String toDebugString(long constraints) {
        return (String) call(TO_STRING, constraints);
    }

    private static Method find(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Compose has no " + owner.getName() + "." + name, e);
        }
    }

    private static Object call(Method method, Object... args) {
        return callOn(method, null, args);
    }

    /** As call, on a receiver (null for a static method). */
    private static Object callOn(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /**
     * Constraints from the four bounds that fit the packing's bit budget, giving width the
     * precision when both are large (Constraints.fitPrioritizingWidth).
     */
    public static long fitPrioritizingWidth(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (Long) callOn(FIT_PRIORITIZING_WIDTH, Constraints.Companion, minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Constraints from the four bounds that fit the packing's bit budget, giving height the
     * precision when both are large (Constraints.fitPrioritizingHeight).
     */
    public static long fitPrioritizingHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (Long) callOn(FIT_PRIORITIZING_HEIGHT, Constraints.Companion, minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The constraints boxed as Compose's Constraints value, the form a Kotlin measure lambda receives. */
    public static Constraints box(long constraints) {
        return (Constraints) call(BOX, constraints);
    }

    /** The packed long of a boxed Compose Constraints value (the form a Kotlin lambda passes it in). */
    public static long unbox(Object boxed) {
        return (Long) callOn(UNBOX, boxed);
    }

    /** Whether the width can take only one value (min width equals max width). */
    public static boolean hasFixedWidth(long constraints) {
        return maxWidth(constraints) == minWidth(constraints);
    }

    /** Whether the height can take only one value (min height equals max height). */
    public static boolean hasFixedHeight(long constraints) {
        return maxHeight(constraints) == minHeight(constraints);
    }
}
