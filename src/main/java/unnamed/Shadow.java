/*
 * Immutable shadow described by a packed colour, a packed offset and a blur radius; Default uses
 * offset 0 and blur 0.
 */
package unnamed;

public final class Shadow {
    public static final Shadow Default = new Shadow(AnimatorController.argb(4278190080L), 0, 0.0f);
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        int stable = LongFormatter.STABILITY;
        if (UnsignedLong.longsEqual(this.color, shadow.color)) {
            // Colour and offset are compared through their helpers and blur with ==, so all three
            // must match.
            if (PackedOffset.valueEquals(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int stable = LongFormatter.STABILITY;
        // Fields are mixed in the usual 31-multiplier order: (hash(color) * 31 + hash(offset)) *
        // 31 + hash(blurRadius).
        int colorHash = Long.hashCode(this.color) * 31;
        int offsetHash = (Long.hashCode(this.offset) + colorHash) * 31;
        return Float.hashCode(this.blurRadius) + offsetHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        // The colour is appended through its helper together with the next label, then the offset
        // as formatted by PackedOffset.asString.
        CommonUtils.appendLongWithSuffix(this.color, ", offset=", builder);
        builder.append((Object) PackedOffset.asString(this.offset));
        builder.append(", blurRadius=");
        return MathUtils.appendFloatAndChar(builder, this.blurRadius, ')');
    }
}
