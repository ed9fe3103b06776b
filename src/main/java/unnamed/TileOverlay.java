package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A radar tile overlay: the params and the layer it draws with are applied on its coroutine scope. */
public final class TileOverlay {
    public final CoroutineScope scope;
    public ParamCache params;
    public LayerDescriptor layer;

    public TileOverlay(CoroutineScope scope) {
        this.scope = scope;
    }

    public final void applyParams(ParamCache params) {
        this.params = params;
    }

    public final void applyLayer(LayerDescriptor layer) {
        this.layer = layer;
    }
}
