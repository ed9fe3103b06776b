/*
 * Immutable value key bundling packed text measurements, a float axis array and a RadarOverlayView
 * for equality and hashing.
 */
package unnamed;

import java.util.Arrays;

public final class TextStyleKey {
    public final long colorValue;

    public final long fontSizeValue;
    public final float[] axisValues;
    public final RadarOverlayView localeStyle;

    public final long fontWeightValue;
    public final long letterSpacingValue;
    public final long lineHeightValue;

    public TextStyleKey(long colorValue, long fontSizeValue, long letterSpacingValue, long lineHeightValue, long fontWeightValue, float[] axisValues, RadarOverlayView localeStyle) {
        this.colorValue = colorValue;
        this.fontSizeValue = fontSizeValue;
        this.letterSpacingValue = letterSpacingValue;
        this.lineHeightValue = lineHeightValue;
        this.fontWeightValue = fontWeightValue;
        this.axisValues = axisValues;
        this.localeStyle = localeStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class TextStyleKey; null returns false.
        if (obj == null || !TextStyleKey.class.equals(obj.getClass())) {
            return false;
        }
        TextStyleKey textStyleKey = (TextStyleKey) obj;
        // Color, font size and weight are compared as raw longs, while letter spacing and line
        // height go through PackedIntPair.equalPacked.
        if (!(this.colorValue == textStyleKey.colorValue && this.fontSizeValue == textStyleKey.fontSizeValue && this.fontWeightValue == textStyleKey.fontWeightValue && PackedIntPair.equalPacked(this.letterSpacingValue, textStyleKey.letterSpacingValue) && PackedIntPair.equalPacked(this.lineHeightValue, textStyleKey.lineHeightValue))) {
            return false;
        }
        // Arrays are compared by reference
        boolean sameAxisValues = this.axisValues == null ? textStyleKey.axisValues == null : textStyleKey.axisValues != null && this.axisValues.equals(textStyleKey.axisValues);
        // localeStyle is matched by identity, not by equals.
        return sameAxisValues && this.localeStyle == textStyleKey.localeStyle;
    }

    public final int hashCode() {
        // Hashes each long the way Long.hashCode does, folding color, font size, weight, letter
        // spacing, line height, the array contents and then localeStyle with factor 31. Equal keys
        // hold the same array, so the content hash agrees with the reference check, and a null
        // array hashes to 0.
        return this.localeStyle.hashCode() + ((Arrays.hashCode(this.axisValues) + (((int) (this.lineHeightValue ^ (this.lineHeightValue >>> 32))) + (((int) (this.letterSpacingValue ^ (this.letterSpacingValue >>> 32))) + ((((((int) (this.colorValue ^ (this.colorValue >>> 32))) * 31) + ((int) (this.fontSizeValue ^ (this.fontSizeValue >>> 32)))) * 31) + ((int) (this.fontWeightValue ^ (this.fontWeightValue >>> 32)))) * 31) * 31) * 31) * 31);
    }
}
