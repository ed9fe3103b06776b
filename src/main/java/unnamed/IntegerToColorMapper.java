/*
 * Turns a value into a LongFormatter colour: a value equal to false gives
 * LongFormatter.UNSPECIFIED, and any other value is cast to Integer and packed with
 * AnimatorController.packArgbInt.
 */
package unnamed;

public final class IntegerToColorMapper implements ScopeInitializer {
    public static final IntegerToColorMapper INSTANCE = new IntegerToColorMapper();

    @Override
    public Object invoke(Object value) {
        long color;
        if (AppUtilsKt.equalsNullSafe(value, false)) {
            color = LongFormatter.UNSPECIFIED;
        } else {
            // A value that is neither false nor an Integer throws ClassCastException here.
            int rgba = ((Integer) value);
            color = AnimatorController.packArgbInt(rgba);
        }
        return new LongFormatter(color);
    }
}
