/*
 * A modifier element that creates and updates ConditionalInvoker nodes carrying an enabled flag
 * and a ScopeInitializer callback. Two elements are equal when their flags match and both hold the
 * very same target instance.
 */
package unnamed;

public final class PairKey2 extends ModifierNodeElement {
    public final boolean enabled;
    public final ScopeInitializer target;

    public PairKey2(final boolean enabled, final ScopeInitializer target) {
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public ItemKey createNode() {
        var modifierNode = new ConditionalInvoker();
        modifierNode.active = this.enabled;
        modifierNode.callback = this.target;
        return modifierNode;
    }

    @Override
    public void updateNode(final ItemKey node) {
        // The cast requires a node made by createNode; any other ItemKey throws
        // ClassCastException.
        ConditionalInvoker invoker = (ConditionalInvoker) node;
        invoker.active = this.enabled;
        invoker.callback = this.target;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PairKey2)) {
            return false;
        } else {
            PairKey2 that = (PairKey2)other;
            if (this.enabled != that.enabled) {
                return false;
            } else {
                return this.target == that.target;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enabled);
        // target must be non-null or this throws. Hashing uses target's own hashCode, which agrees
        // with the identity check in equals.
        result = 31 * result + this.target.hashCode();
        return result;
    }
}
