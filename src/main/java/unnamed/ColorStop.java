/*
 * Holds a color with a ratio and an alpha, and prints the color as uppercase hex without leading
 * zeros.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class ColorStop {
    public int color;
    public float ratio;
    public float alpha;

    public ColorStop(int color, float ratio, float alpha) {
        this.color = color;
        this.ratio = ratio;
        this.alpha = alpha;
    }

    public ColorStop(int color, float ratio) {
        // Alpha defaults to 100 when not given, the same value setAlpha falls back to for NaN.
        this(color, ratio, 100);
    }

    public final void setAlpha(float value) {
        if (Float.isNaN(value)) {
            value = 100.0f;
        }
        this.alpha = value;
    }

    public final void setRatio(float value) {
        if (Float.isNaN(value)) {
            // A NaN ratio becomes 255, unlike alpha's fallback of 100.
            value = 255.0f;
        }
        this.ratio = value;
    }

    @Override
    public final String toString() {
        // The int color widens to a long with its sign kept, so colors with the top bit set are
        // negative here and take the error paths below.
        long value = this.color;
        String hex;
        if (value != -1L) {
            if (value >= 0L) {
                hex = "";
                // Digits are taken least significant first and prepended; for 26, 26 % 16 = 10
                // gives "A", then 1 gives "1", yielding "1A". A color of 0 skips the loop and
                // prints an empty hex string.
                while (value != 0L) {
                    long digit = value % 16;
                    String digitText = null;
                    if (digit < 0 || digit > 15) {
                        MpLoggerKt.severe("getHexChar(), unexpected digit passed in, d=" + digit);
                        digitText = null;
                    } else if (digit < 10) {
                        digitText = "" + digit;
                    } else if (digit == 10) {
                        digitText = "A";
                    } else if (digit == 11) {
                        digitText = "B";
                    } else if (digit == 12) {
                        digitText = "C";
                    } else if (digit == 13) {
                        digitText = "D";
                    } else if (digit == 14) {
                        digitText = "E";
                    } else if (digit == 15) {
                        digitText = "F";
                    }
                    if (digitText == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    hex = digitText + hex;
                    value = (int) (value / 16);
                }
            } else {
                MpLoggerKt.severe("hex(), negative number, n=" + value);
                hex = null;
            }
        } else {
            // -1 is caught before the sign check, so it reaches throwIllegalState without being
            // logged.
            hex = null;
        }
        if (hex != null) {
            return "color=" + hex + ", ratio=" + this.ratio + ", alpha=" + this.alpha;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }
}
