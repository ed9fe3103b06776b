package unnamed;

/**
 * The alpha of a ripple or state layer for each interaction (Compose's RippleAlpha): dragged,
 * focused, hovered and pressed.
 */
public final class InteractionState {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public InteractionState(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }
}
