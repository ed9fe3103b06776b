/*
 * Plain holder of a display object with mutable phase, speed, amplitude and base y values.
 */
package unnamed;

public final class SwingItem {
    public DisplayObject view;
    public float phase;
    public float speed;
    public float amplitude;
    public float baseY;
}
