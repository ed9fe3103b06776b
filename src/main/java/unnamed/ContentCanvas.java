package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A draw scope that can also draw the content it wraps (Compose's ContentDrawScope): a
 * draw-with-content callback draws its own marks before or after drawContent().
 */
public interface ContentCanvas extends DrawScope {
    void drawContent();

    /** The layout direction of the node being drawn (Compose's DrawScope.layoutDirection). */
    LayoutDirection getLayoutDirection();

    /** Fills or strokes path in a solid colour (Compose's DrawScope.drawPath with a colour, full alpha). */
    void drawAt(PathWrapper path, long color, AnalyticsHolder style);
}
