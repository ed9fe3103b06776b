/*
 * Represents a set of decoration lines as a bit mask. The containment test, equality, hashing and
 * readable form all derive from that mask.
 */
package unnamed;

/**
 * Lines drawn on text (Compose's TextDecoration): bit 1 underline, bit 2 line-through.
 */
public final class TextDecoration {
    public static final TextDecoration None = new TextDecoration(0);
    public static final TextDecoration Underline = new TextDecoration(1);
    public static final TextDecoration LineThrough = new TextDecoration(2);

    public final int mask;

    public TextDecoration(int mask) {
        this.mask = mask;
    }

    /**
     * True when every bit of other is already set here: mask 3 contains LineThrough because 3|2 is
     * 3, mask 1 does not because 1|2 is 3, and None (0) is contained in any mask.
     */
    public final boolean contains(TextDecoration other) {
        return (this.mask | other.mask) == this.mask;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextDecoration && ((TextDecoration) other).mask == this.mask;
    }

    @Override
    public final int hashCode() {
        return this.mask;
    }

    @Override
    public final String toString() {
        if (this.mask == 0) {
            return "TextDecoration.None";
        }
        StringBuilder decorations = new StringBuilder();
        if ((this.mask & 1) != 0) {
            decorations.append("Underline");
        }
        if ((this.mask & 2) != 0) {
            // The separator is added only after Underline, so mask 3 prints
            // "TextDecoration[Underline, LineThrough]".
            if (decorations.length() > 0) {
                decorations.append(", ");
            }
            decorations.append("LineThrough");
        }
        return "TextDecoration[" + decorations + ']';
    }
}
