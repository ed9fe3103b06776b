package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A shape of the tree's Compose graphics copy (Compose's Shape; the served one cannot be implemented
 * from Java, its method carries a value-class suffix): it gives the outline of a box of the given
 * packed size (width and height as float bits) for a layout direction and density. The outlines
 * are DebugFlags3 subclasses in this tree: KeyWrapper (a rectangle), BoundsHolder (a rounded
 * rectangle).
 */
public interface EventSource {
    DebugFlags3 createOutline(long size, LayoutDirection layoutDirection, UnitConverter density);
}
