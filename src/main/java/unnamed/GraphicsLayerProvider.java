package unnamed;

/**
 * Hands out graphics layers for a host view and releases them again.
 */
public interface GraphicsLayerProvider {
    GraphicsLayerHandle createHandle();

    void dispose(GraphicsLayerHandle handle);
}
