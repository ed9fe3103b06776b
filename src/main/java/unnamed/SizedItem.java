package unnamed;

/**
 * A placeable read for its measured size (Compose's Placeable.measuredWidth and measuredHeight),
 * which may differ from the size it takes once clamped into its constraints.
 */
public abstract class SizedItem extends SizedLayout {
    public final int getMeasuredWidth() {
        return highBits();
    }

    public final int getMeasuredHeight() {
        return lowBits();
    }
}
