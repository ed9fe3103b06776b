/*
 * Mutable holder for four drawing objects, all starting null: a bitmap, a canvas, a draw scope and
 * a border path. Equality and hashing are computed from the values of those four fields. Because
 * the fields are public and mutable, reassigning one changes the hash, so a cache used as a map
 * key must not be changed while it is stored.
 */
package unnamed;

public final class BorderCache {
    public BitmapWrapper image = null;
    public RenderCanvas canvas = null;
    public PaintScope canvasDrawScope = null;
    public PathWrapper borderPath = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BorderCache) {
            BorderCache that = (BorderCache) other;
            // Fields are compared pairwise through AppUtilsKt.equalsNullSafe in declaration order,
            // and the first mismatch ends the check.
            if (AppUtilsKt.equalsNullSafe(this.image, that.image) && AppUtilsKt.equalsNullSafe(this.canvas, that.canvas) && AppUtilsKt.equalsNullSafe(this.canvasDrawScope, that.canvasDrawScope) && AppUtilsKt.equalsNullSafe(this.borderPath, that.borderPath)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        BitmapWrapper bitmapImage = this.image;
        // The hash works out to ((h(image)*31 + h(canvas))*31 + h(scope))*31 + h(path), with null
        // fields counting as 0. For example, if all four fields are null the hash is 0.
        int result = (bitmapImage == null ? 0 : bitmapImage.hashCode()) * 31;
        RenderCanvas drawCanvas = this.canvas;
        int result2 = (result + (drawCanvas == null ? 0 : drawCanvas.hashCode())) * 31;
        PaintScope canvasDrawContext = this.canvasDrawScope;
        int result3 = (result2 + (canvasDrawContext == null ? 0 : canvasDrawContext.hashCode())) * 31;
        PathWrapper pathWrapper = this.borderPath;
        return result3 + (pathWrapper != null ? pathWrapper.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.image + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ')';
    }
}
