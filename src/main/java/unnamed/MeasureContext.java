package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The scope that a layout measures in (Compose's MeasureScope): a density with a layout direction,
 * which makes the measure result of a layout from its size, alignment lines and placement block.
 */
public interface MeasureContext extends UnitConverter {
    LayoutDirection getLayoutDirection();

    MeasuredTarget layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
