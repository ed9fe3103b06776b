/*
 * Carries seven layout settings and hands them to the ObservedLayoutNode it builds. createNode
 * assigns them field by field, and updateNode passes them through updateParams in that method's
 * argument order. Equality checks all seven values: palette with equals, anchor by identity, the
 * booleans directly, and source, destination and owner null-safely. Two elements with matching
 * settings therefore count as equal and hash alike.
 */
package unnamed;

/**
 * Modifier element that creates and updates ObservedLayoutNode; equals and hashCode decide whether an
 * existing node is reused and updated instead of recreated.
 */
final class LevelNodeFactory extends ModifierNodeElement {
   /**
    * Must not be null, because equals and hashCode call its methods without a check.
    */
   public final Renderer palette;
   /**
    * Compared by reference in equals, and must not be null, because hashCode calls it.
    */
   public final Orientation anchor;
   public final boolean mirrored;
   /**
    * This and the other two object fields after it may be null; equals and hashCode handle null
    * for them.
    */
   public final ModelHolder4 source;
   public final EventChannel destination;
   public final boolean hidden;
   public final OverscrollController owner;

   public LevelNodeFactory(OverscrollController owner, ModelHolder4 source, EventChannel destination, Orientation anchor, Renderer palette, boolean mirrored, boolean hidden) {
      this.palette = palette;
      this.anchor = anchor;
      this.mirrored = mirrored;
      this.source = source;
      this.destination = destination;
      this.hidden = hidden;
      this.owner = owner;
   }

   @Override
   public final ItemKey createNode() {
      // The node is ObservedLayoutNode, the scroll container node that no other element creates; its
      // updateParams takes these seven values in this update's order (hidden becomes its mirrored,
      // mirrored its flag).
      ObservedLayoutNode node = new ObservedLayoutNode();
      node.sizing = this.palette;
      node.orientation = this.anchor;
      node.flag = this.mirrored;
      node.padding = this.source;
      node.insets = this.destination;
      node.mirrored = this.hidden;
      node.ltrLayout = this.owner;
      return node;
   }

   @Override
   public final void updateNode(ItemKey key) {
      ObservedLayoutNode node = (ObservedLayoutNode)key;
      ModelHolder4 source = this.source;
      EventChannel destination = this.destination;
      node.updateParams(this.owner, source, destination, this.anchor, this.palette, this.hidden, this.mirrored);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && LevelNodeFactory.class == other.getClass()) {
         LevelNodeFactory factory = (LevelNodeFactory)other;
         if (!this.palette.equals(factory.palette) || this.anchor != factory.anchor || this.mirrored != factory.mirrored || !Checks.equalsNullSafe(this.source, factory.source) || !Checks.equalsNullSafe(this.destination, factory.destination) || this.hidden != factory.hidden || !Checks.equalsNullSafe(this.owner, factory.owner)) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.palette.hashCode() * 31;
      // Booleans hash as 1231 or 1237 as in Boolean.hashCode; the fixed 1237 step here, and the
      // 961 (31 × 31) below, are the same for every instance, so equal elements still get equal
      // hashes.
      hash = (((this.anchor.hashCode() + hash) * 31 + (this.mirrored ? 1231 : 1237)) * 31 + 1237) * 31;
      ModelHolder4 source = this.source;
      hash = (hash + (source != null ? source.hashCode() : 0)) * 31;
      EventChannel destination = this.destination;
      hash = ((hash + (destination != null ? destination.hashCode() : 0)) * 961 + (this.hidden ? 1231 : 1237)) * 31;
      OverscrollController owner = this.owner;
      return hash + (owner != null ? owner.hashCode() : 0);
   }
}
