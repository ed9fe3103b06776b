package unnamed;

/**
 * A coordinator's layer (Compose's OwnedLayer) under the name the layer invalidation and the
 * alignment-line cache read it by; DrawLayer adds its operations, and LayerDrawNode is the one
 * kind the copy has.
 */
public interface LayerHandle {
}
