package unnamed;

/**
 * The modifier element that grows a clickable surface to the minimum interactive size (Compose
 * Material's MinimumInteractiveModifier, behind minimumInteractiveComponentSize): one shared
 * instance whose nodes are MinimumInteractiveNode; it holds nothing to update.
 */
public final class NativeSocket extends ModifierNodeElement {
    public static final NativeSocket INSTANCE = new NativeSocket();

    private NativeSocket() {
    }

    @Override
    public ItemKey createNode() {
        return new MinimumInteractiveNode();
    }

    @Override
    public void updateNode(ItemKey itemKey) {
    }
}
