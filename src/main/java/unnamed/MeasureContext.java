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

    /** Whether this is a lookahead pass (Compose's IntrinsicMeasureScope.isLookingAhead, false unless a lookahead scope says so). */
    default boolean isLookingAhead() {
        return false;
    }

    MeasuredTarget layout(int width, int height, Map alignmentLines, Function1 placementBlock);

    /**
     * The same, with the placement block as the tree's one-argument callback (the layouts' placement
     * classes implement ScopeInitializer; it is run with the placement scope).
     */
    default MeasuredTarget layout(int width, int height, Map alignmentLines, ScopeInitializer placementBlock) {
        return layout(width, height, alignmentLines, (Function1) placementBlock::invoke);
    }
}
