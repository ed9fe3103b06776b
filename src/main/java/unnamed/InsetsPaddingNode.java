/*
 * Pads a layout child by inset amounts, placing the child inside the space left after the insets
 * are taken out. On attach it visits ancestors under a shared key and rebuilds the combined insets
 * from baseInsets and consumedInsets. The new value is pushed to descendants under the same key,
 * and layout is invalidated. measure subtracts baseInsets from the combined insets on each side,
 * shrinks the constraints by that amount, measures the child and then grows the result back.
 */
package unnamed;

public class InsetsPaddingNode extends ItemKey
        implements MeasureHost, ValueProvider {
    public LayoutMeasurer consumedInsets;
    public LayoutMeasurer baseInsets = IdGenerator.EMPTY;
    public LayoutMeasurer insets = baseInsets;

    public InsetsPaddingNode(LayoutMeasurer layoutMeasurer) {
        consumedInsets = layoutMeasurer;
    }


    @Override
    public void onAttach() {
        // The ancestor visit runs before updateInsets, so the rebuilt insets use whatever the
        // visitor left in baseInsets.
        WeatherUtils.visitAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this,1));
        updateInsets();
    }

    @Override
    public void onDetach() {
        // On detach the combined insets fall back to baseInsets, and descendants are visited so
        // they see the change.
        insets = baseInsets;
        InsetsVisitor layoutDirection = new InsetsVisitor(this,0);

        WeatherUtils.visitSubtreeByKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", layoutDirection);
    }

    @Override
    public final Object provideValue() {
        // The key string returned here is the one that the ancestor and subtree visits search for.
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public final void reset() {
        this.baseInsets = IdGenerator.EMPTY;
    }

    public final void updateInsets() {
        this.insets = new MaxPairMeasure(this.baseInsets, this.consumedInsets);
        InsetsVisitor layoutDirection = new InsetsVisitor(this,0);

        WeatherUtils.visitSubtreeByKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", layoutDirection);

        // Invalidating layout makes measure run again with the rebuilt insets.
        CrashReporter.invalidateLayout(this);
    }

    @Override
    public final MeasuredTarget measure(MeasureContext measureScope, FrameProvider measurable, long j) {
        LayoutMeasurer layoutMeasurer = this.insets;

        int min_height_for_insets = layoutMeasurer.getMinHeightFor(measureScope, measureScope.getLayoutDirection());
        LayoutMeasurer layoutMeasurer2 = this.baseInsets;

        // Each side's padding is the combined inset minus baseInsets, so only the part beyond the
        // base insets is applied.
        int result = min_height_for_insets - layoutMeasurer2.getMinHeightFor(measureScope, measureScope.getLayoutDirection());
        int minWidth = layoutMeasurer.getMinWidth(measureScope);
        LayoutMeasurer layoutMeasurer3 = this.baseInsets;
        int top = minWidth - layoutMeasurer3.getMinWidth(measureScope);
        int min_width_for_insets2 = insets.getMinWidthFor(measureScope, measureScope.getLayoutDirection());
        int right = min_width_for_insets2 - baseInsets.getMinWidthFor(measureScope, measureScope.getLayoutDirection());
        int minHeight = insets.getMinHeight(measureScope);
        int bottom = minHeight - baseInsets.getMinHeight(measureScope);
        int horizontal = right + result;
        int vertical = bottom + top;
        // Example: side values result 10, top 20, right 30 and bottom 40 give horizontal 40 and
        // vertical 60. The child is measured with constraints reduced by that much, and a 100 by
        // 50 child yields 140 by 110, clamped to j.
        long offsetConstraints = PackedConstraints.offset( -horizontal, -vertical, j);

        SizedLayout sizedLayout = measurable.getFrameAt(offsetConstraints);
        int width = PackedConstraints.constrainWidth(sizedLayout.width + horizontal, j);
        int height = PackedConstraints.constrainHeight(sizedLayout.height + vertical, j);
        // The child is placed offset by result and top, the leading and upper paddings computed
        // above.
        ValueBinder valueBinder = new ValueBinder(sizedLayout, result, top, 0);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, valueBinder);

    }
}
