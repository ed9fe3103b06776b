package unnamed;

/**
 * A ripple modifier node (Compose's RippleNode): the interactions it follows, whether its ripples
 * are bounded, their radius, the colour producer (density, a packed colour from packedSize) and
 * the alpha provider, and the ripple size it was measured at (pivot, a packed size). Its two kinds
 * name the ripple operations differently (TextureComposeSurface: attachComposition, onPlace,
 * drawLayer, detachComposition; PrecipitationLayer: addEntry, markRemoved, drawEntries,
 * clearEntries); each kind overrides one name of each pair, and the other name hands on to it.
 * B, D and E are size, density and alphaProvider under the names PrecipitationLayer reads.
 */
public abstract class ComposeBase extends ItemKey {
    public final EventChannel interactionSource;
    public final boolean size;
    public final float radius;
    public final Cache density;
    public final NoArgAction alphaProvider;
    public final boolean B;
    public final Cache D;
    public final NoArgAction E;
    public long pivot;

    public ComposeBase(EventChannel interactionSource, boolean bounded, float radius, Cache color, ConditionalUpdater rippleAlpha) {
        this.interactionSource = interactionSource;
        this.size = bounded;
        this.radius = radius;
        this.density = color;
        this.alphaProvider = rippleAlpha;
        this.B = bounded;
        this.D = color;
        this.E = rippleAlpha;
    }

    /**
     * Starts a ripple for the press at size (packed) growing to radius (Compose's addRipple).
     */
    public void attachComposition(Page2 press, long size, float radius) {
        addEntry(press, size, radius);
    }

    public void addEntry(Page2 press, long size, float radius) {
        attachComposition(press, size, radius);
    }

    /**
     * Ends the ripple of the press (Compose's removeRipple).
     */
    public void onPlace(Page2 press) {
        markRemoved(press);
    }

    public void markRemoved(Page2 press) {
        onPlace(press);
    }

    /**
     * Draws the ripples (Compose's drawRipples).
     */
    public void drawLayer(DrawScope scope) {
        drawEntries(new DrawInput((PaintScope) scope));
    }

    public void drawEntries(DrawInput scope) {
        drawLayer(scope.scope);
    }

    /**
     * Drops the ripples as the node is detached.
     */
    public void detachComposition() {
        clearEntries();
    }

    public void clearEntries() {
        detachComposition();
    }

    @Override
    public void onDetach() {
        detachComposition();
    }

    /**
     * The node's coroutine scope, under the name PrecipitationLayer reads.
     */
    public final kotlinx.coroutines.CoroutineScope X() {
        return getCoroutineScope();
    }
}
