/*
 * A view-tree node exposing its parent, bounds and model, plus invalidation, layout and reset
 * hooks.
 */
package unnamed;

public interface ViewNode extends FrameProvider {
    void invalidate();

    MeasureCache getModel();

    ContentNodeLayer getBounds();

    ViewNode getParent();

    int getChildCount();

    void requestLayout();

    void addListener(TaskLambda listener);

    void reset();
}
