package unnamed;

/**
 * The kind of device a pointer comes from (Compose's PointerType value class, boxed): 0 unknown,
 * 1 touch, 2 mouse, 3 stylus, 4 eraser. Pointer code passes the bare int around; describe gives
 * its text form, as the value class's toString does.
 */
public final class PointerType {
    public static final int UNKNOWN = 0;
    public static final int TOUCH = 1;
    public static final int MOUSE = 2;
    public static final int STYLUS = 3;
    public static final int ERASER = 4;

    public final int value;

    public PointerType(int value) {
        this.value = value;
    }

    public static String describe(int type) {
        switch (type) {
            case TOUCH:
                return "Touch";
            case MOUSE:
                return "Mouse";
            case STYLUS:
                return "Stylus";
            case ERASER:
                return "Eraser";
            default:
                return "Unknown";
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointerType && ((PointerType) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }
}
