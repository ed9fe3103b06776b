package unnamed;

public final class DensityDelegate implements UnitConverter {
    public TimedLayoutContext source;
    public Cache cache;

    @Override
    public long toLongUnits(long v) {
        return CommonHelpers.toPxPacked(v, this);
    }

    @Override
    public float toDp(long v) {
        return CommonHelpers.spToPx(v, this);
    }

    @Override
    public float getScale() {
        return this.source.getRenderContext().getScale();
    }

    public final Cache attachCache(ScopeInitializer initializer) {
        Cache newCache = new Cache(10, '\u0000');
        newCache.target = initializer;
        this.cache = newCache;
        return newCache;
    }

    @Override
    public float getUnitSize() {
        return this.source.getRenderContext().getUnitSize();
    }

    @Override
    public float fromDp(float f) {
        return f * this.getScale();
    }

    @Override
    public int toRoundedInt(float f) {
        return CommonHelpers.toRoundedPx(this, f);
    }

    @Override
    public float toFloatUnits(long v) {
        return CommonHelpers.spToPxFloat(v, this);
    }

    @Override
    public long toLongValue(float f) {
        return CommonHelpers.pxToSpPacked(this, this.toPixels(f));
    }

    @Override
    public float toFloatFromInt(int v) {
        return ((float)v) / this.getScale();
    }

    @Override
    public float toPixels(float f) {
        return f / this.getScale();
    }
}
