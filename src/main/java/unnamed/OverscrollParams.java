package unnamed;

/**
 * The overscroll configuration read from OverscrollLocals.localOverscrollConfig (Compose's
 * OverscrollConfiguration): the glow colour, a packed colour, and the padding the glow is drawn
 * within. ComposeValueConverter case 7 builds its overscroll factory key (CacheKey2) from both.
 */
public final class OverscrollParams {
    public final long glowColor;

    public final ValueKey drawPadding;

    public OverscrollParams(long glowColor, ValueKey drawPadding) {
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }
}
