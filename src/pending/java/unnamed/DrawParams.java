/*
 * A layout node that hands its drawing to a DrawingModifierNode, created and delegated to in the
 * constructor. The render callback points back at this instance, and the density source is
 * ColorTransforms.BASELINE. Each overridden flag query returns false. setCallback passes the
 * handler to ShapeSupport together with whatever host is current.
 */
package unnamed;

public final class DrawParams extends LayoutNode2 implements PlayerControl {
    /**
     * Not final: setCallback reads the current value on every call, so replacing it affects later
     * registrations.
     */
    public EventSource host;
    public final DrawingModifierNode renderer;
    public BorderCache gesture;
    public SolidColorBrush scene;
    public float zoom = 1.0f;

    public DrawParams(SolidColorBrush layoutNodeHost, EventSource config) {
        this.scene = layoutNodeHost;
        this.host = config;
        RenderCallback callback = new RenderCallback(this, 11);
        DensityDelegate density = new DensityDelegate();
        density.source = ColorTransforms.BASELINE;
        DrawingModifierNode node = new DrawingModifierNode(density, callback);
        // The node is delegated to before the field is assigned; renderer keeps the same instance
        // for later access.
        delegateTo(node);
        this.renderer = node;
    }

    @Override
    public final boolean isMergingSemantics() {
        return false;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final void setCallback(EventListener3 handler) {
        ShapeSupport.applyShape(handler, this.host);
    }
}
