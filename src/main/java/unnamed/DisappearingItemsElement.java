/*
 * A modifier element that creates a DisappearingItemsNode bound to an ItemLayoutPlanner and
 * rebinds it when the planner changes. Equality compares planner identity, so a new element with
 * the same planner leaves the node as it is.
 */
package unnamed;

final class DisappearingItemsElement extends ModifierNodeElement {
    public final ItemLayoutPlanner animator;

    public DisappearingItemsElement(ItemLayoutPlanner animator) {
      this.animator = animator;
    }

    @Override
    public final ItemKey createNode() {
      DisappearingItemsNode item = new DisappearingItemsNode();
      item.animator = this.animator;
      return item;
    }

    @Override
    public final void updateNode(ItemKey key) {
      DisappearingItemsNode disappearingItemsNode = (DisappearingItemsNode) key;
      ItemLayoutPlanner sdkAnimator = disappearingItemsNode.animator;
      // The swap only happens on a planner change while the node is attached. The old planner
      // disposes its items and drops its node reference, then the new planner points at the node.
      // A detached node keeps its old planner.
      if (!AppUtilsKt.equalsNullSafe(sdkAnimator, this.animator) && disappearingItemsNode.node.attached) {
        ItemLayoutPlanner animator = disappearingItemsNode.animator;
        animator.disposeItems();
        animator.layoutReference = null;
        this.animator.layoutReference = disappearingItemsNode;
        disappearingItemsNode.animator = this.animator;
      }
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (!(object instanceof DisappearingItemsElement)) {
        return false;
      } else {
        DisappearingItemsElement other = (DisappearingItemsElement)object;
        // Equal elements share the same planner instance, so hashing the planner keeps hashCode
        // consistent with this equality.
        return this.animator == other.animator;
      }
    }

    @Override
    public final int hashCode() {
      return this.animator.hashCode();
    }

    @Override
    public final String toString() {
      return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
