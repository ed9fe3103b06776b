package unnamed;

/**
 * A graphics layer (LayerState) as the layer provider hands it out and disposes of it.
 */
public final class GraphicsLayerHandle extends LayerState {
    public GraphicsLayerHandle(RenderTarget impl) {
        super(impl);
    }
}
