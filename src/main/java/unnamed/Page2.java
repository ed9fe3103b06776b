package unnamed;

/**
 * Compose's PressInteraction.Press: a press at pressPosition (a packed Offset: x float bits high,
 * y low). The ripple code (PageState, TextureComposeSurface, PrecipitationLayer) keys its ripples
 * by it; the interaction source emits it and later its release or cancel. Compared by identity,
 * like Compose's interactions.
 */
public final class Page2 implements Marker2 {
    public final long pressPosition;

    public Page2(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
