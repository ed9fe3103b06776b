package unnamed;

/**
 * Steps of the window-grid layouts (LightingScene's lit-window sheets).
 */
public final class LayoutMath {
    private LayoutMath() {
    }

    /**
     * The x of the next window pair: count times (width + spacing) past x. A pair is two windows
     * of the given width with the spacing between them, and the next pair starts one spacing
     * after it, so with count 2 the step is 2 * width + 2 * spacing. The spacing after the
     * pair equals the one inside it (the callers pass the same value for both).
     */
    public static float advance(float width, float spacing, float count, float x) {
        return (width + spacing) * count + x;
    }
}
