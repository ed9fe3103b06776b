/*
 * Carries a measured width and height, a value map and a callback for a layout result. On refresh
 * it reports layout coordinates to onDone.
 */
package unnamed;

import java.util.Map;

public final class SizedLayoutInfo implements MeasuredTarget {
    public final ScopeInitializer callback;
    public final Map map;
    public final LayoutState state;
    public final MeasureSource source;
    public final ScopeInitializer onDone;
    public final int width;
    public final int height;

    public SizedLayoutInfo(int width, int height, Map map, ScopeInitializer callback, LayoutState state, MeasureSource source, ScopeInitializer onDone) {
        this.width = width;
        this.height = height;
        this.map = map;
        this.callback = callback;
        this.state = state;
        this.source = source;
        this.onDone = onDone;
    }

    @Override
    public void refresh() {
        // When the state reports a changed outer rect and the outer node wraps another node, the
        // wrapped node's coordinates are reported. In every other case, including an unchanged
        // rect, the outer node's own coordinates are reported.
        MeasuredNode node = this.source.node;
        boolean isOuterRectChanged = this.state.isOuterRectChanged();
        ScopeInitializer onDone = this.onDone;
        CoordinateNode wrapped;
        if (isOuterRectChanged && (wrapped = node.nodes.outer.wrapped) != null) {
            onDone.invoke(wrapped.coordinates);
            return;
        }

        onDone.invoke(node.nodes.outer.coordinates);
    }
    
    @Override
    public Map getValues() {
        return map;
    }
    
    @Override
    public ScopeInitializer getInitializer() {
        return callback;
    }
    
    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

}
