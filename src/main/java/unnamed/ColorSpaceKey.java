/*
 * Base description of a colour space keyed by a name, a packed model value and an id from -1 to
 * 63; subclasses supply the range and conversion operations. Equality and hashing combine all
 * three fields. The static packComponents turns float components plus a space into the 64-bit
 * colour long that LongFormatter decodes. The id sits in the low 6 bits, and id 0 selects the
 * 8-bit ARGB layout.
 */
package unnamed;

public abstract class ColorSpaceKey {
    public final String name;
    public final long modelId;
    public final int colorSpaceId;

    public ColorSpaceKey(String name, long modelId, int colorSpaceId) {
        this.name = name;
        this.modelId = modelId;
        this.colorSpaceId = colorSpaceId;
        // An empty name is rejected. The id range fits the 6 bits that packComponents stores, and
        // -1 is the one value packComponents refuses to pack.
        if (name.length() == 0) {
            ThrowHelpers.throwIllegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        if (colorSpaceId < -1 || colorSpaceId > 63) {
            ThrowHelpers.throwIllegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    public boolean isWideGamut() {
        return false;
    }

    /**
     * Whether this is the sRGB space, whose colours pack as 8-bit ARGB in the upper 32 bits: sRGB
     * holds id 0 in the colour space table.
     */
    public boolean isSrgb() {
        return this.colorSpaceId == 0;
    }

    public abstract float getMin(int component);
    public abstract float getMax(int component);
    public abstract long toXyPacked(float r, float g, float b);
    public abstract float toZ(float r, float g, float b);
    public abstract long convertTo(float r, float g, float b, float a, ColorSpaceKey targetSpace);

    @Override
    public final String toString() {
        return new StringBuilder(this.name).append(" (id=").append(this.colorSpaceId).append(", model=").append((Object) CommenterJsonMapper.modelName(this.modelId)).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ColorSpaceKey colorSpaceKey = (ColorSpaceKey) other;
        return this.colorSpaceId == colorSpaceKey.colorSpaceId && this.name.equals(colorSpaceKey.name) && CommenterJsonMapper.equalsPacked(this.modelId, colorSpaceKey.modelId);
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode();
        int id = this.colorSpaceId;
        long model = this.modelId;
        // This is a 31-multiplier combine; the model long folds its two halves by XOR, the same
        // way Long.hashCode does.
        return (((nameHash * 31) + ((int) ((model >>> 32) ^ model))) * 31) + id;
    }

    /**
     * Compose's Color(red, green, blue, alpha, colorSpace): sRGB (id 0) packs 8-bit ARGB into the
     * high 32 bits; any other space packs the components as half floats, a 10-bit alpha and the
     * 6-bit space id.
     */
    public static long packComponents(float red, float green, float blue, float alpha, ColorSpaceKey colorSpace) {
        if (colorSpace.colorSpaceId == 0) {
            // Each component is scaled to 0..255 and rounded by adding 0.5; only alpha is clamped
            // first. Example: red 1, green 0.5, blue 0, alpha 1 gives (int)(128.0) for green and
            // ARGB 0xFFFF8000.
            int argb = ((int) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 255.0f + 0.5f) << 24)
                    | ((int) (red * 255.0f + 0.5f) << 16)
                    | ((int) (green * 255.0f + 0.5f) << 8)
                    | (int) (blue * 255.0f + 0.5f);
            // The mask stops the int from sign-extending. The ARGB value moves into the high 32
            // bits, so the low 6 bits stay zero, which is id 0.
            return ((long) argb & 0xffffffffL) << 32;
        }
        if (colorSpace.colorSpaceId == -1) {
            throw new IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces");
        }
        short r = android.util.Half.toHalf(red);
        short g = android.util.Half.toHalf(green);
        short b = android.util.Half.toHalf(blue);
        // Alpha keeps 10 bits: 0.5 becomes (int)(511.5 + 0.5) = 512.
        int a = (int) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f);
        // Layout from the top: red half in bits 48-63, green in 32-47, blue in 16-31, alpha in
        // 6-15, space id in 0-5.
        return (((long) r & 0xffffL) << 48)
                | (((long) g & 0xffffL) << 32)
                | (((long) b & 0xffffL) << 16)
                | (((long) a & 0x3ffL) << 6)
                | ((long) colorSpace.colorSpaceId & 0x3fL);
    }
}
