/*
 * Value pair of text selection colors, the handle color and the background color, each held as a
 * packed long. equals compares both through ColorOps.equalsColor, hashCode combines the two Long
 * hashes, and toString formats both values.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        boolean isTarget = other instanceof SelectionColors;
        if (!isTarget) return false;

        SelectionColors colors = (SelectionColors) other;

        long a = colors.selectionHandleColor;
        int o = LongFormatter.INIT_MARKER;

        // The handle colors are compared first, and a mismatch returns false without checking the
        // backgrounds.
        boolean sameHandleColor = ColorOps.equalsColor(this.selectionHandleColor, a);
        if (!sameHandleColor) return false;

        boolean sameBackground = ColorOps.equalsColor(this.selectionBackgroundColor, colors.selectionBackgroundColor);
        return sameBackground;
    }

    @Override
    public final int hashCode() {
        int hashSeed = LongFormatter.INIT_MARKER;
        // Example: with hashes h for the handle color and b for the background, the result is
        // h*31+b.
        int hash = Long.hashCode(this.selectionHandleColor) * 31;
        return hash + Long.hashCode(this.selectionBackgroundColor);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");

        long handleColor = this.selectionHandleColor;
        // Appends the formatted handle color followed by the background label; the background
        // value is formatted separately below.
        CommonUtils.appendLongWithSuffix(
                handleColor,
                ", selectionBackgroundColor=",
                builder
        );

        long bgColor = this.selectionBackgroundColor;
        String formatted = LongFormatter.format(bgColor);
        builder.append(formatted);

        builder.append(')');
        String result = builder.toString();

        return result;
    }
}
