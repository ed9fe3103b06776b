/*
 * A TimedValue2 that carries a brush and an alpha instead of a solid color. getColor always
 * reports the unspecified sentinel, and getBrush returns the stored brush. merge hands both values
 * to Diagnostics.mergeDimension. takeOrElse keeps this value unless it equals the shared
 * unspecified instance.
 */
package unnamed;

public final class BrushStyle implements TimedValue2 {
    public final float alpha;
    public final BrushValue value;

    public BrushStyle(BrushValue brush, float f) {
        this.value = brush;
        this.alpha = f;
    }

    @Override // unnamed.TimedValue2
    public final float getAlpha() {
        return this.alpha;
    }

    @Override // unnamed.TimedValue2
    public final long getColor() {
        // The brush supplies the paint, so the solid color is always the unspecified sentinel.
        return LongFormatter.unspecified;
    }

    @Override // unnamed.TimedValue2
    public final TimedValue2 merge(TimedValue2 other) {
        TimedValue2 specificOrNull = Diagnostics.mergeDimension(this, other);
        return specificOrNull;
    }

    @Override // unnamed.TimedValue2
    public final TimedValue2 takeOrElse(NoArgAction completion) {
        // completion runs only when this equals UnspecifiedValue.instance. Otherwise this value is
        // returned unchanged.
        if (equals(UnspecifiedValue.instance) != true) {
            return this;
        }
        return (TimedValue2) completion.invoke();
    }

    @Override // unnamed.TimedValue2
    public final Brush getBrush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        // Brushes are compared by reference. Alpha uses Float.compare, so NaN equals NaN and 0.0f
        // differs from -0.0f.
        return this.value == brushStyle.value && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits treats NaN and signed zeros the same way Float.compare does, which keeps
        // the hash consistent with equals.
        return Float.floatToIntBits(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.value);
        sb.append(", alpha=");
        return MathUtils.appendFloatAndChar(sb, this.alpha, ')');
    }
}
