package unnamed;

/**
 * The layout policy of a Box that places its children at alignment (Compose's
 * maybeCachedBoxMeasurePolicy), for the tree's own bias alignments.
 */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        BiasAlignment bias = (BiasAlignment) alignment;
        return new LayoutPolicy(BoxRenderer.measurePolicy(
                new androidx.compose.ui.BiasAlignment(bias.horizontalBias, bias.verticalBias), propagateMinConstraints));
    }
}
