package unnamed;

/**
 * Reports minimum sizes, optionally for a given layout direction.
 */
public interface LayoutMeasurer {
    int getMinWidth(MeasureContext context);

    int getMinWidthFor(MeasureContext context, LayoutDirectionInfo direction);

    int getMinHeight(MeasureContext context);

    int getMinHeightFor(MeasureContext context, LayoutDirectionInfo direction);
}
