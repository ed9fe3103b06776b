/*
 * Pairs a rounded-rectangle description with a drawable path, built once in the constructor and
 * only when the shape is not simple. Equality and hashing go through the rect alone, and getRect
 * returns a new Rect2 of its four edges.
 */
package unnamed;

public final class BoundsHolder extends DebugFlags3 {
    public final RoundRectData rect;
    // only built when the rect cannot be drawn as a plain rectangle
    public final PathWrapper path;

    public BoundsHolder(RoundRectData rectF) {
        this.rect = rectF;
        PathWrapper pathWrapper = null;
        if (!rectF.isSimple()) {
            pathWrapper = new PathWrapper(new android.graphics.Path());
            CommonUtils.setRoundRectPath(pathWrapper, rectF);
        }
        this.path = pathWrapper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Path is derived from rect, so comparing rects is enough.
        return (other instanceof BoundsHolder) && this.rect.equals(((BoundsHolder) other).rect);
    }

    @Override
    public final int hashCode() {
        return this.rect.hashCode();
    }

    public final Rect2 getRect() {
        return new Rect2(this.rect.left, this.rect.top, this.rect.right, this.rect.bottom);
    }
}
