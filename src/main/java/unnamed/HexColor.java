/*
 * Holds a color and an alpha and renders them as text, with the constructor's kind choosing the
 * format. Kind 0 prints the color as a '#RRGGBB' string built by hex and getHexChar; kind 1 prints
 * the raw int with String.format.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class HexColor {
    /**
     * 0 when built from a default color, 1 for the no-argument constructor, whose color and alpha
     * stay at their defaults of 0.
     */
    public final int kind;
    public int color;
    public float alpha;

    public HexColor(int defaultColor) {
        kind = 0;

        this.color = defaultColor;
        this.alpha = 0.0f;
    }

    public HexColor() {
        kind = 1;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "color=" + toHexString(color) + ", alpha=" + alpha;
        }

        // Reached for kind 1; %f prints six decimals, e.g. col=0,alpha=0.000000.
        return String.format("col=%d,alpha=%f", color, alpha);
    }

    // Formats the color as "#RRGGBB"; -1 stands for no color and gives null.
    private static String toHexString(int color) {
        if (color == -1) {
            return null;
        }
        String digits = hex(color);
        // Reached for negative colors other than -1, which hex logs and rejects.
        if (digits == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        return "#".concat(digits);
    }

    // Uppercase hexadecimal digits, left-padded with zeros to six characters.
    private static String hex(long n) {
        if (n == -1L) {
            return null;
        }
        if (n < 0L) {
            MpLoggerKt.severe("hex(), negative number, n=" + n);
            return null;
        }
        String result = "";
        // Takes digits from the low end and prepends each, e.g. 255 gives F, then FF; zero skips
        // the loop and is padded to 000000.
        for (; n != 0L; n = n / 16L) {
            String digit = getHexChar(n % 16L);
            if (digit == null) {
                return null;
            }
            result = digit.concat(result);
        }
        // Only pads: values of 0x1000000 and above come out with more than six digits.
        if (result.length() < 6) {
            int padding = 6 - result.length();
            for (int i = 0; i < padding; i++) {
                result = "0".concat(result);
            }
        }
        return result;
    }

    private static String getHexChar(long d) {
        if (d < 0L || d > 15L) {
            MpLoggerKt.severe("getHexChar(), unexpected digit passed in, d=" + d);
            return null;
        }
        if (d < 10L) {
            return "" + d;
        } else if (d == 10L) {
            return "A";
        } else if (d == 11L) {
            return "B";
        } else if (d == 12L) {
            return "C";
        } else if (d == 13L) {
            return "D";
        } else if (d == 14L) {
            return "E";
        } else if (d == 15L) {
            return "F";
        }
        return null;
    }
}
