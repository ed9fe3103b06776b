/*
 * Modifier element whose node is an InputHandlerNode calling back into target; reusing a node only
 * replaces its callback.
 */
package unnamed;

final class TargetKey extends ModifierNodeElement {
    public final ScopeInitializer target;

    public TargetKey(ScopeInitializer target) {
        this.target = target;
    }

    @Override
    public final ItemKey createNode() {
        InputHandlerNode handlerNode = new InputHandlerNode();
        handlerNode.callback = this.target;
        return handlerNode;
    }

    @Override
    public final void updateNode(ItemKey node) {
        InputHandlerNode handlerNode = (InputHandlerNode) node;
        handlerNode.callback = this.target;
    }

    /**
     * Keys are equal only when they hold the same target instance. hashCode uses
     * target.hashCode(), which is always the same for the same instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetKey)) {
            return false;
        }
        ScopeInitializer otherTarget = ((TargetKey) obj).target;
        return this.target == otherTarget;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
}
