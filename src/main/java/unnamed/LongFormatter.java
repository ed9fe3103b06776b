/*
 * Wraps and decodes packed 64-bit colour longs. The low 6 bits hold a colour space id. Id 0 means
 * 8-bit ARGB in the upper 32 bits; any other id means half-float red, green and blue with a 10-bit
 * alpha. The static getters decode each field, and convert looks up or builds a colour transform,
 * caching it by source and target id. An instance wraps one packed value and gives it value
 * equality and a readable string. The constants pack common colours once, at class load.
 */
package unnamed;

public final class LongFormatter {
    public static final int STABILITY;

    public static final long BLACK;

    public static final long WHITE;

    public static final long RED;

    public static final long BLUE;

    public static final long TRANSPARENT;

    public static final long UNSPECIFIED;
    /**
     * TRANSPARENT under the name some callers read.
     */
    public static final long transparent;
    /**
     * UNSPECIFIED and STABILITY under the names other callers read.
     */
    public static final long unspecified;
    public static final long Unset;
    public static final int marker = 0;
    public static final int INIT_MARKER = 0;
    /**
     * The marker and BLACK under the names DefaultTimes reads.
     */
    public static final int hash = 0;
    public static final long base;

    public final long packed;

    static {
        STABILITY = 0;
        // Each literal is a 32-bit ARGB value held in a long; for example WHITE's 4294967295 is
        // 0xFFFFFFFF.
        BLACK = AnimatorController.packArgb(4278190080L);
        base = BLACK;
        // the remaining predefined colors are created but not kept
        AnimatorController.packArgb(4282664004L);
        AnimatorController.packArgb(4287137928L);
        AnimatorController.packArgb(4291611852L);
        WHITE = AnimatorController.packArgb(4294967295L);
        RED = AnimatorController.packArgb(4294901760L);
        AnimatorController.packArgb(4278255360L);
        BLUE = AnimatorController.packArgb(4278190335L);
        AnimatorController.packArgb(4294967040L);
        AnimatorController.packArgb(4278255615L);
        AnimatorController.packArgb(4294902015L);
        TRANSPARENT = AnimatorController.packArgbInt(0);
        transparent = TRANSPARENT;
        // UNSPECIFIED is built through packComponents, so its layout depends on the id of the
        // table's unspecified space.
        UNSPECIFIED = ColorSpaceKey.packComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.unspecified);
        unspecified = UNSPECIFIED;
        Unset = UNSPECIFIED;
    }

    public LongFormatter(long packed) {
        this.packed = packed;
    }

    public static final long convert(long color, ColorSpaceKey colorSpaceKey) {
        ColorSpaceKey source = getColorSpace(color);
        int sourceId = source.colorSpaceId;
        int targetId = colorSpaceKey.colorSpaceId;
        ColorTransform2 transform;
        // The OR is negative whenever either id is negative, and such a pair has no cache key, so
        // its transform is connected fresh on each call.
        if ((sourceId | targetId) < 0) {
            transform = ColorTransform2.connect(source, colorSpaceKey);
        } else {
            // transforms between known color spaces are cached by both ids
            androidx.collection.MutableIntObjectMap cache = TransitionMaps.transitionMap;
            // The source id fills bits 0-5 and the target id bits 6-11. Source 0 and target 3 give
            // key 192.
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ColorTransform2.connect(source, colorSpaceKey);
                cache.put(key, cached);
            }
            transform = (ColorTransform2) cached;
        }
        return transform.convert(color);
    }

    public static long copyWithAlpha(long color, float alpha) {
        // Components are decoded and repacked with the new alpha in the same space. For sRGB the
        // 8-bit channels survive the round trip, since x/255*255 + 0.5 truncates back to x.
        return ColorSpaceKey.packComponents(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
    }

    public static long withAlpha(long color, float alpha) {
        return copyWithAlpha(color, alpha);
    }

    /**
     * The components and color space of a color under the short names some callers use.
     */
    public static final float alpha(long color) {
        return getAlpha(color);
    }

    public static final float red(long color) {
        return getRed(color);
    }

    public static final float green(long color) {
        return getGreen(color);
    }

    public static final float blue(long color) {
        return getBlue(color);
    }

    public static final ColorSpaceKey colorSpace(long color) {
        return getColorSpace(color);
    }

    public static final float getAlpha(long color) {
        // Space id 0 reads the 8-bit alpha from the top byte; any other id reads the 10-bit field
        // at bits 6-15. Example: top byte 0x80 gives 128/255, about 0.502.
        return (color & 63) == 0 ? ((float) FlowBuilder.toDouble((color >>> 56) & 255)) / 255.0f : ((float) FlowBuilder.toDouble((color >>> 6) & 1023)) / 1023.0f;
    }

    public static final float getBlue(long color) {
        if ((color & 63) == 0) {
            // In the sRGB layout, blue is the byte at bits 32-39.
            return ((float) FlowBuilder.toDouble((color >>> 32) & 255)) / 255.0f;
        }
        // half-precision component to float
        short s = (short) ((color >>> 16) & 65535);
        int sign = 0x8000 & s;
        int exponent = (0xffff & s) >>> 10 & 0x1f;
        int mantissa = s & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalOffset;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final ColorSpaceKey getColorSpace(long color) {
        float[] primaries = ColorSpaceTable.primaries;
        return ColorSpaceTable.byId[(int) (color & 63)];
    }

    public static final float getGreen(long color) {
        if ((color & 63) == 0) {
            // In the sRGB layout, green is the byte at bits 40-47.
            return ((float) FlowBuilder.toDouble((color >>> 40) & 255)) / 255.0f;
        }
        // half-precision component to float
        short s = (short) ((color >>> 32) & 65535);
        int sign = 0x8000 & s;
        int exponent = (0xffff & s) >>> 10 & 0x1f;
        int mantissa = s & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalOffset;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final float getRed(long color) {
        if ((color & 63) == 0) {
            // In the sRGB layout, red is the byte at bits 48-55.
            return ((float) FlowBuilder.toDouble((color >>> 48) & 255)) / 255.0f;
        }
        // half-precision component to float
        short s = (short) ((color >>> 48) & 65535);
        int sign = 0x8000 & s;
        int exponent = (0xffff & s) >>> 10 & 0x1f;
        int mantissa = s & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalOffset;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static String toString_impl(long color) {
        // Prints the decoded float components in the order red, green, blue, alpha, followed by
        // the colour space's name.
        return CommonUtils.finishWith(new StringBuilder("Color(").append(getRed(color)).append(", ").append(getGreen(color)).append(", ").append(getBlue(color)).append(", ").append(getAlpha(color)).append(", "), getColorSpace(color).name, ')');
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the raw packed long, so the same visible colour packed in two spaces
        // is unequal.
        return (other instanceof LongFormatter) && this.packed == ((LongFormatter) other).packed;
    }

    @Override
    public final int hashCode() {
        return CommonUtils.hashOf(this.packed);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packed);
    }

    /**
     * The colour's description, as toString gives it.
     */
    public static String format(long color) {
        return toString_impl(color);
    }

    public static String toDebugString(long color) {
        return toString_impl(color);
    }
}
