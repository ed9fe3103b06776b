package unnamed;

public final class BoundsHolder extends DebugFlags3 {
    public final RectF rect;
    // only built when the rect cannot be drawn as a plain rectangle
    public final PathWrapper path;

    public BoundsHolder(RectF rectF) {
        this.rect = rectF;
        PathWrapper pathWrapper = null;
        // A path is stored only when the rect is not plain; otherwise path is null.
        if (!RectFUtil.isPlain(rectF)) {
            pathWrapper = PathFactory.create();
            CommonUtils.setRoundRectPath(pathWrapper, rectF);
        }
        this.path = pathWrapper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hash use only rect, so path never affects them.
        return (other instanceof BoundsHolder) && this.rect.equals(((BoundsHolder) other).rect);
    }

    @Override
    public final int hashCode() {
        return this.rect.hashCode();
    }

    @Override
    public final Rect2 getRect() {
        return new Rect2(this.rect.left, this.rect.top, this.rect.right, this.rect.bottom);
    }
}
