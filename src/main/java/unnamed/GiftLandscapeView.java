package unnamed;

/**
 * The display of a gift actor (GiftLandscapeActor.view): its closed, wrapped part and the
 * animated part of its opening. The show and hide scripts (DispatchingThunk cases 22 and 23)
 * turn the animated part on or off around frame 20 of the gift's track; case 24 swaps the closed
 * part for the actor's overlay at the same frame.
 */
public final class GiftLandscapeView {
    /** The part that plays the opening. */
    public final DisplayObject animatedPart;
    /** The wrapped gift, shown until the opening passes frame 20. */
    public final DisplayObject closedPart;

    public GiftLandscapeView(DisplayObject animatedPart, DisplayObject closedPart) {
        this.animatedPart = animatedPart;
        this.closedPart = closedPart;
    }
}
