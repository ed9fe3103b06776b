package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Animates the mask alpha of a sprite tree's state layer back to zero with the given spec.
 */
public final class MaskFadeOut implements Function2<Object, Object, Object> {
    public final SpriteTree tree;
    public final RenderTransformFactory spec;
    public final int kind;

    public MaskFadeOut(SpriteTree tree, RenderTransformFactory spec, Continuation2 completion, int kind) {
        this.tree = tree;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return AnimatedValueState.animateTo((AnimatedValueState) this.tree.primary, Float.valueOf(0.0f), this.spec, (Continuation2) continuation, 12);
    }
}
