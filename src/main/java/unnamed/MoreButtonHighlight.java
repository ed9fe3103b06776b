package unnamed;

/**
 * Draws the eye to the header's more button (BillingUpgradeAction's offer check): its skin starts
 * highlighting in the given colour, or in the theme's highlight colour when the colour is -1.
 * A closed session is left alone.
 */
public final class MoreButtonHighlight implements NoArgAction {
    public final EditorSession session;
    public final IntBox color;

    public MoreButtonHighlight(EditorSession session, IntBox color) {
        this.session = session;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        if (!this.session.closed) {
            DisplayObject skin = ((HeaderPanel) this.session.counts).moreButton.getDefaultSkin();
            if (skin instanceof HighlightableItem) {
                HighlightableItem item = (HighlightableItem) skin;
                item.highlightColorOverride = this.color.value;
                if (!item.highlighting) {
                    item.startHighlight();
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
