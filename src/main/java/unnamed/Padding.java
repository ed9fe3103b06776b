/*
 * Plain mutable holder of four padding values and a DisplayObject.
 */
package unnamed;

public final class Padding {
    public DisplayObject easing;
    public float padBottom;
    public float padLeft;
    public float padRight;
    public float padTop;
}
