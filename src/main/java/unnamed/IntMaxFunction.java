/*
 * Wraps Math.max on two ints as a reusable two-argument function object, with a single shared
 * instance.
 */
package unnamed;

public final class IntMaxFunction extends ClassFunctionReference implements BinaryFunction {
    public static final IntMaxFunction INSTANCE = new IntMaxFunction(2, CollectionUtils2.class, "max", "max(II)I", 1);

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Accepts any Number and truncates through intValue; e.g. 3.9 and 2 give max(3, 2) = 3,
        // boxed as an Integer.
        int i1 = ((Number) p0).intValue();
        int i2 = ((Number) p1).intValue();
        return Integer.valueOf(Math.max(i1, i2));
    }
}
