package unnamed;

/**
 * A control whose children are placed by a layout; validating it runs the layout and takes the
 * size it reports, unless a fixed size was set.
 */
public class LayoutContainer extends SizedControl {
    public ItemMerger layout;
    public boolean layoutEnabled = true;
    /**
     * Children are clipped to the container's bounds while set.
     */
    public boolean clipping = true;
    /**
     * The layout gets no size constraints while set, so the container always wraps its content.
     */
    public boolean fitContent;
    public boolean isPaused;
    /**
     * The size signal under the names that the screens listen to: the layout changed the size.
     */
    public final Signal sizeChanged = sizeSignal;
    public final Signal onLayoutChange = sizeSignal;

    public LayoutContainer(ItemMerger layout) {
        this.layout = layout;
    }

    public final void setLayoutEnabled(boolean value) {
        if (this.layoutEnabled == value) {
            return;
        }
        this.layoutEnabled = value;
        invalidate();
    }

    public final void setAutoLayout(boolean value) {
        setLayoutEnabled(value);
    }

    public final void setClipping(boolean value) {
        if (this.clipping == value) {
            return;
        }
        this.clipping = value;
        invalidate();
    }

    public final void setFitContent(boolean value) {
        if (this.fitContent == value) {
            return;
        }
        this.fitContent = value;
        invalidate();
    }

    @Override
    public void onActivate() {
        if (this.layoutEnabled) {
            FlingModel constraints = this.fitContent ? null : new FlingModel(this.fixedWidth, this.fixedHeight);
            FlingModel size = this.layout.merge(getChildren(), constraints, null);
            applySize(size.scale, size.friction, false);
        }
        setClipRect(this.clipping ? new FloatRect(0.0F, 0.0F, this.contentWidth, this.contentHeight) : null);
    }
}
