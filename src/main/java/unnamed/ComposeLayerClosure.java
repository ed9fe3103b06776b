package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The redraw callback a surface hands to its pooled layer (kind 1, TextureComposeSurface's
 * onInvalidate): whenever the layer's drawable asks to be redrawn, the owning node is asked to draw
 * again (Compose's DrawModifierNode.invalidateDraw, AbstractState.requestRedraw in this tree).
 */
public final class ComposeLayerClosure implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ComposeLayerClosure(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 1) {
            throw new IllegalStateException("ComposeLayerClosure kind " + this.kind + " is not written");
        }
        AbstractState.requestRedraw((ItemKey) this.owner);
        return kotlin.Unit.INSTANCE;
    }
}
