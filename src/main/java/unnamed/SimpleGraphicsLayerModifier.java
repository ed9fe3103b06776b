package unnamed;

/**
 * A graphics-layer modifier with fixed layer properties (Compose's SimpleGraphicsLayerModifier):
 * layerBlock applies them to the layer when the content is placed (MultiCaseCallback case 8,
 * as BlockGraphicsLayerModifier's block in case 2).
 */
public final class SimpleGraphicsLayerModifier {
    public ScopeInitializer layerBlock;

    public SimpleGraphicsLayerModifier(ScopeInitializer layerBlock) {
        this.layerBlock = layerBlock;
    }
}
