/*
 * An immutable event named "RsScaleChangeEvent" that carries a scale factor, its pivot point and
 * flags; the touch event argument is not stored.
 */
package unnamed;

public final class ScaleChangeEvent extends EventWrapper {
    public final float pivotX;
    public final float pivotY;
    public final int flags;
    public final float scale;

    public ScaleChangeEvent(TouchEvent event, float pivotX, float pivotY, float scale, int flags) {
        super("RsScaleChangeEvent");
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.flags = flags;
    }
}
