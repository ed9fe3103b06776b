package unnamed;

/**
 * The opened side of a gift (GiftLandscapeActor.overlay): active from frame 20 of the unwrapping,
 * when the closed part hides (DispatchingThunk case 24); it shows the view's animated part.
 */
public final class GiftOverlay {
    public final GiftLandscapeActor gift;

    public GiftOverlay(GiftLandscapeActor gift) {
        this.gift = gift;
    }

    public final void setActive(boolean active) {
        GiftLandscapeView view = this.gift.view;
        if (view != null) {
            view.animatedPart.setVisible(active);
        }
    }
}
