package unnamed;

/**
 * Holds a layout spec, three callbacks built with codes 2, 0 and 1, and the layout node this
 * holder is attached to. getState requires that node to be set and returns it as a SubcomposeHost.
 */
public final class SubcomposeLayoutHolder {
    public LayoutNode state;
    public final LayoutSpec reusePolicy;
    public final LandscapeUpdateAction measureCallback;
    public final LandscapeUpdateAction layoutCallback;
    public final LandscapeUpdateAction disposeCallback;

    public SubcomposeLayoutHolder(LayoutSpec subcomposeOwner) {
        this.reusePolicy = subcomposeOwner;
        this.measureCallback = new LandscapeUpdateAction(this, 2);
        this.layoutCallback = new LandscapeUpdateAction(this, 0);
        this.disposeCallback = new LandscapeUpdateAction(this, 1);
    }

    public final SubcomposeHost getState() {
        LayoutNode state = this.state;
        // A null state throws IllegalArgumentException with the message. A state that is not a
        // SubcomposeHost fails at the cast.
        if(state != null) {
            return (SubcomposeHost) state;
        }
        Platform.throwIllegalArgument("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
