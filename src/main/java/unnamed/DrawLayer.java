package unnamed;

/**
 * A coordinator's layer (Compose's OwnedLayer): it moves with its coordinator, redraws when
 * invalidated, and pushes its pending changes to its graphics layer on update. LayerDrawNode is
 * the one kind the copy has.
 */
public interface DrawLayer extends LayerHandle {
    /**
     * Moves the layer to topLeft (a packed int offset).
     */
    void setLayerSize(long topLeft);

    /**
     * Resizes the layer to size (a packed int size).
     */
    void setPosition(long size);

    void invalidate();

    void updateLayer();

    /**
     * The layer's transform, a 4x4 matrix.
     */
    float[] getMatrix();
}
