/*
 * Unit-converting layout scope: reports readiness and layout direction, and builds a
 * MeasuredTarget from a size, alignment lines and a placement block.
 */
package unnamed;

import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutRenderer extends UnitConverter {

    boolean isLayoutReady();

    LayoutDirection getLayoutDirection();

    MeasuredTarget measureLayout(int width, int height, Map alignmentLines, ScopeInitializer placementBlock);
}
