/*
 * Converts values with a fixed font scale: toOutput divides by it and toInput multiplies by it, so
 * the two undo each other. Equality, hash and string form all depend only on fontScale.
 */
package unnamed;

public final class LinearFontScaleConverter implements FloatMapper2 {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float toOutput(float value) {
        // With fontScale 2, 16 becomes 8, and toInput turns 8 back into 16; a fontScale of 0 gives
        // infinity or NaN.
        return value / this.fontScale;
    }

    @Override
    public final float toInput(float value) {
        return value * this.fontScale;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinearFontScaleConverter)) return false;
        LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with floatToIntBits in hashCode.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.fontScale);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LinearFontScaleConverter(fontScale=");
        float floatValue = this.fontScale;
        return MathUtils.appendFloatAndChar(sb, floatValue, ')');
    }
}
