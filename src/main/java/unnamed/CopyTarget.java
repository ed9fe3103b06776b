package unnamed;

/**
 * The weight of a font, from 1 to 1000 (Compose's FontWeight): 400 is normal, 700 bold.
 */
public final class CopyTarget implements Comparable<CopyTarget> {
    public static final CopyTarget W100 = new CopyTarget(100);
    public static final CopyTarget W200 = new CopyTarget(200);
    public static final CopyTarget W300 = new CopyTarget(300);
    public static final CopyTarget W400 = new CopyTarget(400);
    public static final CopyTarget W500 = new CopyTarget(500);
    public static final CopyTarget W600 = new CopyTarget(600);
    public static final CopyTarget W700 = new CopyTarget(700);
    public static final CopyTarget W800 = new CopyTarget(800);
    public static final CopyTarget W900 = new CopyTarget(900);
    /** The weight a style without one is drawn with (normal). */
    public static final CopyTarget DEFAULT = W400;
    public static final CopyTarget defaultValue = W400;
    /** From this weight on, a font without a bold face is drawn with synthesized bold. */
    public static final CopyTarget THRESHOLD = W600;
    /** The weight of the selected item's text. */
    public static final CopyTarget ACTIVE = W700;
    /** The weight of the text when nothing is selected. */
    public static final CopyTarget DISABLED = W400;
    public static final CopyTarget PRIMARY = W500;
    public static final CopyTarget SECONDARY = W400;

    public final int value;

    public CopyTarget(int value) {
        this.value = value;
        if (value < 1 || value > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current " + value);
        }
    }

    @Override
    public final int compareTo(CopyTarget other) {
        return Integer.compare(this.value, other.value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CopyTarget && ((CopyTarget) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "FontWeight(weight=" + this.value + ')';
    }
}
