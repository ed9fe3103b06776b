package unnamed;

/**
 * Compose's CacheDrawModifierNode: a draw node (Listenable, whose setListener is the draw) that
 * builds its drawing into a cache and draws from it (DrawingModifierNode). The node is told when
 * it is placed, when the density, the layout direction or its layout changes, so that it can
 * drop the cache.
 */
public interface WgListener3 extends Listenable {
    void onPlaced();

    void onDensityChanged();

    void onDirectionChanged();

    void onLayoutChanged();
}
