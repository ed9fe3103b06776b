package unnamed;

/**
 * A span of text with its start and end position and an optional group index.
 * The group index is -1 when the span belongs to no group.
 */
public final class TextSpan {

    public final String text;

    public final int start;

    public final int end;

    public final int groupIndex;

    public TextSpan(final String text, final int start, final int end, final int groupIndex) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.groupIndex = groupIndex;
    }

    /**
     * Shorthand for a span that belongs to no group; the group index becomes -1.
     */
    public TextSpan(final String text, final int start, final int end) {
        this(text, start, end, -1);
    }
}
