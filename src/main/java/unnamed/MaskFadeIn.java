package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Animates the mask alpha of a sprite tree's state layer to the target alpha with the given spec.
 */
public final class MaskFadeIn implements Function2<Object, Object, Object> {
    public final SpriteTree tree;
    public final float targetAlpha;
    public final RenderTransformFactory spec;

    public MaskFadeIn(SpriteTree tree, float targetAlpha, RenderTransformFactory spec, Continuation2 completion) {
        this.tree = tree;
        this.targetAlpha = targetAlpha;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return AnimatedValueState.animateTo((AnimatedValueState) this.tree.primary, Float.valueOf(this.targetAlpha), this.spec, (Continuation2) continuation, 12);
    }
}
