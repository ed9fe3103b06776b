package unnamed;

import java.util.LinkedHashMap;

/**
 * The pool's two-way binding between the items (owners) that draw through a pooled view and those
 * views (layers): ViewPoolLayout fills both maps when it hands out a view and TextureComposeSurface
 * clears both when an owner gives its view back.
 */
public final class LayerOwnerMap {
    /** Owner to the pooled view (layer) bound to it. */
    public final LinkedHashMap layersByOwner = new LinkedHashMap();
    /** Pooled view (layer) to the owner bound to it. */
    public final LinkedHashMap ownersByLayer = new LinkedHashMap();
}
