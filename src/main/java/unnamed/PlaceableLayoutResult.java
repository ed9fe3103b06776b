/*
 * Holds a measured size, alignment lines and a placement block. refresh wraps the placeable and
 * this result's width in a new Scope and runs the block with it, so placement inside the block
 * reads layout direction, width, density and font scale from that scope. getInitializer always
 * returns null.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.Collections;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The measure result a placeable's measure scope makes (Compose's MeasureScope.layout): a size,
 * alignment lines and a placement block, which refresh runs in a placement scope with the
 * placeable's density, layout direction and width.
 */
public final class PlaceableLayoutResult implements MeasuredTarget {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placementBlock;
    public final PlaceableNode placeable;

    public PlaceableLayoutResult(int width, int height, Map alignmentLines, Function1 placementBlock, PlaceableNode placeable) {
        this.width = width;
        this.height = height;
        // A null map becomes the immutable empty map, so getValues never returns null.
        this.alignmentLines = alignmentLines != null ? alignmentLines : Collections.emptyMap();
        this.placementBlock = placementBlock;
        this.placeable = placeable;
    }

    @Override
    public Map getValues() {
        return this.alignmentLines;
    }

    @Override
    public ScopeInitializer getInitializer() {
        return null;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public void refresh() {
        // Each call builds a fresh Scope around the current placeable. Its width is this result's
        // own measured width.
        this.placementBlock.invoke(new Scope(this.placeable, this.width));
    }

    /**
     * The placement scope of a placeable (Compose's LookaheadCapablePlacementScope).
     */
    public static final class Scope extends LayoutAlignment {
        public final PlaceableNode placeable;
        public final int parentWidth;

        public Scope(PlaceableNode placeable, int parentWidth) {
            this.placeable = placeable;
            this.parentWidth = parentWidth;
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return this.placeable.getLayoutDirection();
        }

        @Override
        public int getWidth() {
            // This width is the one passed in by refresh, the result's measured width.
            return this.parentWidth;
        }

        @Override
        public float getScale() {
            // The scope's scale is the placeable's density, and its unit size below is the font
            // scale.
            return this.placeable.getDensity();
        }

        @Override
        public float getUnitSize() {
            return this.placeable.getFontScale();
        }
    }
}
