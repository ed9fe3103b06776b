/*
 * Sizes a painter's content with a ContentScale, places it by an Alignment, and draws it with
 * alpha before the node's own content. measure narrows the incoming constraints from the painter's
 * intrinsic size and computeScaledSize, then measures the child with the result. The draw callback
 * recomputes the scaled size for the current draw area and aligns it inside that area. It then
 * translates the canvas there for the painter and translates back before drawContent.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ScaledContentNode extends ItemKey implements Listenable, MeasureHost {
    public DownloadFlowHolder painter;
    public Alignment alignment;
    public ContentScale contentScale;

    public float alpha;

    @Override
    public final void setListener(LayoutDrawScope in) {
        CanvasScope child = in.drawScope;
        // Sizes are two floats packed in one long: width in the high 32 bits and height in the low
        // 32 bits.
        long scaledSize = computeScaledSize(child.context.getSize());
        Alignment alignment = this.alignment;
        SingletonValueProvider lr = SharedDefaults2.defaultHolder;
        // Both halves are rounded to ints and repacked in the same high/low layout, which is the
        // form align takes for the content and the area.
        long child_size = (long) (ArrayExtensions.roundToInt(PackedSize.getWidth(scaledSize))) << 32 | (ArrayExtensions.roundToInt(PackedSize.getHeight(scaledSize)) & 0xffffffffL);
        long origin = child.context.getSize();
        long origin_size = (long) (ArrayExtensions.roundToInt(PackedSize.getWidth(origin))) << 32 | (ArrayExtensions.roundToInt(PackedSize.getHeight(origin)) & 0xffffffffL);
        LayoutDirection layoutDir = in.getLayoutDirection();
        child_size = alignment.align(child_size, origin_size, layoutDir);
        // The high half is the x offset and the low half the y offset. Casting each half to int
        // keeps its sign before it widens to float.
        float dx = (int) (child_size >> 32);
        float dy = (int) (child_size & 0xffffffffL);
        TaggedDispatcher tagged_dispatcher = (TaggedDispatcher) child.context.transform;
        // The translation is reversed after the painter draws, so drawContent and any later
        // drawing use the original origin.
        tagged_dispatcher.translate(dx, dy);
        float alpha = this.alpha;
        this.painter.draw_x_KDEd0(in, scaledSize, alpha, null);
        tagged_dispatcher = (TaggedDispatcher) child.context.transform;
        tagged_dispatcher.translate(-dx, -dy);
        in.drawContent();
    }

    /**
     * Draws in a layout node's draw scope, the only kind that draws modifier nodes.
     */
    @Override
    public final void setListener(ContentCanvas in) {
        setListener((LayoutDrawScope) in);
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    /**
     * Returns 0 for an empty or unspecified area. It returns src_size when the painter has no
     * intrinsic size or the scale factor is not finite. Otherwise it returns the base size times
     * the ContentScale factor. A missing intrinsic width or height takes the matching src
     * dimension: intrinsic (NaN, 40) in a 200x100 area gives a base of 200x40.
     */
    public final long computeScaledSize(long src_size) {
        if (PackedSize.isEmptyOrUnspecified(src_size)) {
            return 0;
        }
        long intrinsic_size = this.painter.getIntrinsicSize_NH_jbRc();
        // packed unspecified size (NaN in both halves)
        if (intrinsic_size != 9205357640488583168L) {
            float intrinsic_width = PackedSize.getWidth(intrinsic_size);
            float intrinsic_height = PackedSize.getHeight(intrinsic_size);
            float width_factor = (Float.isInfinite(intrinsic_width) || Float.isNaN(intrinsic_width))
                    ? PackedSize.getWidth(src_size)
                    : intrinsic_width;
            float height_factor = Float.isInfinite(intrinsic_height) || Float.isNaN(intrinsic_height)
                    ? PackedSize.getHeight(src_size)
                    : intrinsic_height;

            long factor = ResultUtils.packSize(width_factor, height_factor);

            long scaled_size = this.contentScale.computeScaleFactor(factor, src_size);
            int stability = ScaleFactorDefaults.DEFAULT;
            float scaled_width = Float.intBitsToFloat((int) (scaled_size >> 32));
            float scaled_height = Float.intBitsToFloat((int) (scaled_size & 0xffffffffL));

            // The factor is applied only when both of its halves are finite; otherwise the area
            // size is returned as is.
            if (!Float.isInfinite(scaled_width) && !Float.isNaN(scaled_width)) {
                if (!Float.isInfinite(scaled_height) && !Float.isNaN(scaled_height)) {
                    return FlowBuilder.multiplyPacked(factor, scaled_size);
                }
            }
        }
        return src_size;
    }

    @Override
    public final MeasuredTarget measure(MeasureContext kz, FrameProvider measurable, long constraints) {
        // When both width and height are fixed, the constraints reach the child unchanged;
        // otherwise they are narrowed first.
        boolean always_expand_width = PackedConstraints.hasFixedWidth(constraints);
        boolean always_expand_height = PackedConstraints.hasFixedHeight(constraints);

        if (!always_expand_width || !always_expand_height) {
            // True only when both maximums are bounded, whatever the variable name suggests.
            boolean either_is_positive_and_other_is_bounded_positive = PackedConstraints.hasBoundedWidth(constraints) && PackedConstraints.hasBoundedHeight(constraints);
            long intrinsic_size = this.painter.getIntrinsicSize_NH_jbRc();
            long insets;

            // packed unspecified size (NaN in both halves)
            if (intrinsic_size == 9205357640488583168L) {
                // With no intrinsic size, bounded constraints are rebuilt by
                // PackedConstraints.copy from their own maximums, and unbounded ones are kept.
                insets = either_is_positive_and_other_is_bounded_positive
                    ? PackedConstraints.copy(
                        constraints,
                        PackedConstraints.maxWidth(constraints),
                        0,
                        PackedConstraints.maxHeight(constraints),
                        0,
                        10
                    )
                    : constraints;
            } else {
                float min_width;
                float min_height;

                // When both sides are bounded and one is fixed, the base is the full maximum area.
                // Otherwise each intrinsic dimension is clamped into its min..max range: intrinsic
                // width 500 with a range of 0..300 gives 300. A missing dimension falls back to
                // its minimum.
                if (either_is_positive_and_other_is_bounded_positive && (always_expand_width || always_expand_height)) {
                    min_width = PackedConstraints.maxWidth(constraints);
                    min_height = PackedConstraints.maxHeight(constraints);
                } else {
                    float intrinsic_width = PackedSize.getWidth(intrinsic_size);
                    float intrinsic_height = PackedSize.getHeight(intrinsic_size);

                    if (!Float.isInfinite(intrinsic_width) && !Float.isNaN(intrinsic_width)) {
                        SingletonValueProvider lr = SharedDefaults2.defaultHolder;
                        min_width = Platform.coerceIn(intrinsic_width, PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints));
                    } else {
                        min_width = PackedConstraints.minWidth(constraints);
                    }

                    if (!Float.isInfinite(intrinsic_height) && !Float.isNaN(intrinsic_height)) {
                        SingletonValueProvider lr = SharedDefaults2.defaultHolder;
                        min_height = Platform.coerceIn(intrinsic_height, PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
                    } else {
                        min_height = PackedConstraints.minHeight(constraints);
                    }
                }

                // The base is scaled, rounded and constrained again, so the size given to the
                // child stays inside the incoming limits.
                long scaled_size = this.computeScaledSize(ResultUtils.packSize(min_width, min_height));
                float scaled_width = PackedSize.getWidth(scaled_size);
                float scaled_height = PackedSize.getHeight(scaled_size);

                int min_width_int = ArrayExtensions.roundToInt(scaled_width);
                int min_height_int = ArrayExtensions.roundToInt(scaled_height);

                int flip_test_0 = PackedConstraints.constrainWidth(min_width_int, constraints);
                int flip_test_1 = PackedConstraints.constrainHeight(min_height_int, constraints);

                insets = PackedConstraints.copy(
                    constraints,
                    flip_test_0,
                    0,
                    flip_test_1,
                    0,
                    10
                );
            }

            constraints = insets;
        }

        SizedLayout placeable = measurable.getFrameAt(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlaceableCallback placement = new PlaceableCallback(placeable, 3);
        return kz.layout(
            width,
            height,
            EmptyMap.INSTANCE,
            placement
        );
    }

    @Override
    public final void reset() {
    }
}
