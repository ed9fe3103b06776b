/*
 * Holds the shared accent selection colors and a ShapeAppearance whose supplier returns them.
 */
package unnamed;

public abstract class Palette {
    public static final SelectionColors accentColor;
    public static final ShapeAppearance shadowFilter;

    static {
        // The default is the accent selection colors below.
        shadowFilter = new ShapeAppearance(0, () -> Palette.accentColor);
        long accentValue = AnimatorController.argb(4282550004L);
        // The pair is the accent color and the same color at 0.4 alpha. The supplier lambda above
        // reads accentColor only when it runs.
        accentColor = new SelectionColors(accentValue, LongFormatter.withAlpha(accentValue, 0.4f));
    }
}
