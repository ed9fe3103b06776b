package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutAlignment implements UnitConverter {
    public boolean enabled;

    /**
     * Places the given {@link SizedLayout} at the given coordinates.
     */
    public static void placeAt(LayoutAlignment $this, SizedLayout sizedLayout, int x, int y) {
        $this.updateTarget(sizedLayout);
        // Packs x into the high 32 bits and y into the low 32 bits; masking y keeps a negative y
        // from filling the high half with sign bits. For x=3, y=-1 the packed value is
        // 0x00000003FFFFFFFF.
        sizedLayout.drawAt(PackedIntPair.addPacked(y & 0xFFFFFFFFL | (long) x << 32, sizedLayout.centerOffset), 0.0f, null);
    }

    /**
     * Places the given {@link SizedLayout} at the given packed position.
     */
    public static void placeAtPacked(LayoutAlignment $this, SizedLayout sizedLayout, long packedPosition) {
        $this.updateTarget(sizedLayout);
        sizedLayout.drawAt(PackedIntPair.addPacked(packedPosition, sizedLayout.centerOffset), 0.0f, null);
    }

    /**
     * Places the given {@link SizedLayout} at the given coordinates, mirrored horizontally for RTL direction.
     */
    public static void placeRtlAware(LayoutAlignment $this, SizedLayout sizedLayout, int x, int y) {
        long packed = (long) x << 32 | y & 0xFFFFFFFFL;
        // A width of 0 means there is nothing to mirror against, so placement falls back to the
        // left-to-right path.
        if ($this.getLayoutDirection() == LayoutDirection.Ltr || $this.getWidth() == 0) {
            $this.updateTarget(sizedLayout);
            sizedLayout.drawAt(PackedIntPair.addPacked(packed, sizedLayout.centerOffset), 0.0f, null);
        } else {
            // Mirror the position horizontally for RTL.
            int mirroredWidth = $this.getWidth() - sizedLayout.width;
            // Mirrors the left edge: with container width 100, child width 20 and x=10, the child
            // is drawn at x=70, so its right edge lands 10 from the right.
            int mirroredX = mirroredWidth - (int) (packed >> 32);
            // Only x changes; y is taken back out of the low half and masked again so its sign
            // stays out of the high bits.
            long mirroredPacked = (long) mirroredX << 32 | (int) (packed & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            $this.updateTarget(sizedLayout);
            sizedLayout.drawAt(PackedIntPair.addPacked(mirroredPacked, sizedLayout.centerOffset), 0.0f, null);
        }
    }

    /**
     * Places the given {@link SizedLayout} at the given coordinates, mirrored horizontally for RTL direction,
     * with the default paint.
     */
    public static void placeRtlAwareWithPaint(LayoutAlignment $this, SizedLayout sizedLayout, int x, int y) {
        // Same as the RTL-aware placement above, but passes the default paint instead of null.
        LambdaDispatcher paint = LambdaDispatcher.DEFAULT;
        long packed = (long) x << 32 | y & 0xFFFFFFFFL;
        if ($this.getLayoutDirection() == LayoutDirection.Ltr || $this.getWidth() == 0) {
            $this.updateTarget(sizedLayout);
            sizedLayout.drawAt(PackedIntPair.addPacked(packed, sizedLayout.centerOffset), 0.0f, paint);
        } else {
            // Mirror the position horizontally for RTL.
            int mirroredWidth = $this.getWidth() - sizedLayout.width;
            int mirroredX = mirroredWidth - (int) (packed >> 32);
            long mirroredPacked = (long) mirroredX << 32 | (int) (packed & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            $this.updateTarget(sizedLayout);
            sizedLayout.drawAt(PackedIntPair.addPacked(mirroredPacked, sizedLayout.centerOffset), 0.0f, paint);
        }
    }

    /**
     * Places the given {@link SizedLayout} at the origin with the given paint.
     */
    public static void placeWithPaint(LayoutAlignment $this, SizedLayout sizedLayout, ScopeInitializer paint) {
        $this.updateTarget(sizedLayout);
        // Packed position 0 is (0, 0), so only the child's center offset moves it.
        sizedLayout.drawAt(PackedIntPair.addPacked(0L, sizedLayout.centerOffset), 0.0f, paint);
    }
    public abstract LayoutDirection getLayoutDirection();
    public abstract int getWidth();
    public float baselineOffset(SizedSource sizedLayout) {
        return Float.NaN;
    }
    /**
     * Every placement calls this before drawing, so children that take a callback get the current
     * enabled flag first.
     */
    public final void updateTarget(SizedLayout sizedLayout) {
        if (sizedLayout instanceof BooleanCallback3) ((BooleanCallback3)sizedLayout).onResult(this.enabled);
    }

    /**
     * Divides by density before converting, so the input is treated as pixels rather than
     * density-independent units.
     */
    /**
     * The density (pixels per dp) under the name this class reads: UnitConverter's getScale.
     */
    public final float getDensity() {
        return getScale();
    }

    @Override public final long toLongValue(float v) {
        return CommonHelpers.dpToUnits(this, v / getDensity());
    } @Override public final long toLongUnits(long v) {
        return CommonHelpers.toPxPacked(v, this);
    } @Override public final int toRoundedInt(float v) {
        return CommonHelpers.toRoundedPx(this, v);
    } @Override public final float toFloatFromInt(int v) {
        return v / getDensity();
    } @Override public final float toPixels(float v) {
        return v / getDensity();
    } @Override public final float toFloatUnits(long v) {
        return CommonHelpers.unitsToPx(v, this);
    } @Override public final float fromDp(float v) {
        return getDensity() * v;
    } @Override public final float toDp(long v) {
        return CommonHelpers.unitsToDp(v, this);
    }
}
