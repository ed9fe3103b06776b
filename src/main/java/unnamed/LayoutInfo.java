package unnamed;

/**
 * The tweens that move and size a folder's skin: one FloatInterpolator for each of x, y, width
 * and height, bound to the skin's values.
 */
public final class LayoutInfo {
    public FloatInterpolator xInterpolator;
    public FloatInterpolator yInterpolator;
    public FloatInterpolator widthInterpolator;
    public FloatInterpolator heightInterpolator;
}
