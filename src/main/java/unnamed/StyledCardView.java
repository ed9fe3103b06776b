/*
 * A card layout node that holds its data source, border flag, corner radius and renderer. On
 * attach and on each requestUpdate, it hands a new ConditionalUpdater to ViewBridge.observeReads.
 */
package unnamed;

public final class StyledCardView extends LayoutNode2 implements LocalConsumerNode, StateOwner {
    public final EventChannel dataSource;
    public final boolean hasBorder;
    public final float cornerRadius;
    public final QuadRenderer styleOptions;

    public LayoutTransform detachedListener;
    /** The card's style; its colour is unspecified, so the ripple takes the theme's colour. */
    public final CardStyle style = new CardStyle(TextStyleSpec.DEFAULT);

    public StyledCardView(EventChannel flow, boolean z, float f, QuadRenderer quadRenderer) {
        this.dataSource = flow;
        this.hasBorder = z;
        this.cornerRadius = f;
        this.styleOptions = quadRenderer;
    }

    @Override
    public final void onAttach() {
        ViewBridge.observeReads(this, new ConditionalUpdater(this, 1));
    }

    /**
     * Repeats the onAttach registration, so a later update runs the same observed-read path as the
     * first attachment.
     */
    @Override
    public final void requestUpdate() {
        ViewBridge.observeReads(this, new ConditionalUpdater(this, 1));
    }
}
