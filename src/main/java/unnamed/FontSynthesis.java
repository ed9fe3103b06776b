package unnamed;

/**
 * Which missing faces of a font may be synthesized (Compose's FontSynthesis): bit 1 weight,
 * bit 2 style; 0 none, 65535 all.
 */
public final class FontSynthesis {
    public static final FontSynthesis None = new FontSynthesis(0);
    public static final FontSynthesis All = new FontSynthesis(65535);

    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontSynthesis && ((FontSynthesis) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
