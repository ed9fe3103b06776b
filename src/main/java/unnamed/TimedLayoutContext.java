/*
 * A layout context that supplies a render context for unit conversion, a time in milliseconds and
 * a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface TimedLayoutContext {
    UnitConverter getRenderContext();

    long getTimeMillis();

    LayoutDirection getLayoutDirection();
}
