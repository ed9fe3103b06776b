/*
 * Modifier element carrying a ValueKey. createNode makes a PaddingLayoutNode with the key as its
 * padding, and updateNode writes the key into an existing node. Equality and the hash depend only
 * on the key.
 */
package unnamed;

final class StateValueHolder2 extends ModifierNodeElement {
   public final ValueKey key;

   public StateValueHolder2(ValueKey key) {
      this.key = key;
   }

   @Override
   public final ItemKey createNode() {
      PaddingLayoutNode node = new PaddingLayoutNode();
      node.padding = this.key;
      return node;
   }

   @Override
   public final void updateNode(ItemKey node) {
      ((PaddingLayoutNode)node).padding = this.key;
   }

   @Override
   public final boolean equals(Object other) {
      StateValueHolder2 element;
      if (other instanceof StateValueHolder2) {
         element = (StateValueHolder2)other;
      } else {
         element = null;
      }

      if (element == null) {
         return false;
      }

      return AppUtilsKt.equalsNullSafe(this.key, element.key);
   }

   @Override
   public final int hashCode() {
      // key must be non-null here, although equals accepts a null key.
      return this.key.hashCode();
   }
}
