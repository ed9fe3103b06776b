package unnamed;

public final class DensityDelegate implements UnitConverter {
    public TimedLayoutContext source;
    public Cache cache;

    @Override
    public long dpSizeToSize(long v) {
        return CommonHelpers.dpSizeToSize(v, this);
    }

    @Override
    public float spToDp(long v) {
        return CommonHelpers.spToDp(v, this);
    }

    @Override
    public float getDensity() {
        return this.source.getRenderContext().getDensity();
    }

    public final Cache attachCache(ScopeInitializer initializer) {
        Cache newCache = new Cache(10, '\u0000');
        newCache.block = initializer;
        this.cache = newCache;
        return newCache;
    }

    @Override
    public float getFontScale() {
        return this.source.getRenderContext().getFontScale();
    }

    @Override
    public float dpToPx(float f) {
        return f * this.getDensity();
    }

    @Override
    public int roundDpToPx(float f) {
        return CommonHelpers.roundDpToPx(this, f);
    }

    @Override
    public float spToPx(long v) {
        return CommonHelpers.spToPx(v, this);
    }

    @Override
    public long pxToSp(float f) {
        return CommonHelpers.dpToSp(this, this.pxToDp(f));
    }

    @Override
    public float intToDp(int v) {
        return ((float)v) / this.getDensity();
    }

    @Override
    public float pxToDp(float f) {
        return f / this.getDensity();
    }
}
