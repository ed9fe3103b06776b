package unnamed;

/**
 * The indentation of a paragraph. [restLine] is the indentation amount of the
 * second and subsequent lines in a paragraph and [firstLine] is the indentation amount of the first
 * line.
 */
public final class TextIndent {

    /**
     * Zero indentation on every line.
     */
    public static final TextIndent NONE = new TextIndent(TextSizes.sp(0), TextSizes.sp(0));

    /**
     * The amount of indentation for the first line of the paragraph.
     */
    public final long firstLine;

    /**
     * The amount of indentation for subsequent lines in the paragraph.
     */
    public final long restLine;


    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent other = (TextIndent) obj;
        // Two indents are equal only if both lengths match under TextUnits comparison.
        if ((TextUnit.equalsImpl0(this.firstLine, other.firstLine))) {
            return TextUnit.equalsImpl0(this.restLine, other.restLine);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TextUnitType[] scales = TextUnit.UNIT_SCALES;
        // Uses the same two fields as equals, so equal indents hash alike.
        int hash = Long.hashCode(this.firstLine) * 31;
        return Long.hashCode(this.restLine) + hash;
    }

    @Override
    public final String toString() {
        // Both values are printed through TextUnits so the unit shows as well as the amount.
        return "TextIndent(firstLine=" + TextUnit.toStringImpl(this.firstLine) + ", restLine=" + TextUnit.toStringImpl(this.restLine) + ')';
    }
}
