/*
 * Pairs a display object with an alpha value that starts at 1.
 */
package unnamed;

public class DisplayAlphaHolder {
    public final DisplayObject displayObject;
    public float alpha;

    public DisplayAlphaHolder(DisplayObject displayObject) {
        // Throws NullPointerException at once for a null object.
        displayObject.getClass();
        this.displayObject = displayObject;
        this.alpha = 1.0F;
    }

    public float getAlpha() {
        return 0.0F;
    }
}
