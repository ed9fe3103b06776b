/*
 * Modifier element with four padding values. The constructor validates them once, createNode
 * builds a PaddingMeasurePolicy carrying them, and updateNode copies them onto an existing node.
 * equals and hashCode use all four sides.
 */
package unnamed;

final class PaddingModifier extends ModifierNodeElement {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public PaddingModifier(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      // A side is invalid only when it is strictly negative, and NaN passes. For left = -1,
      // leftValid is 0 and construction fails. For left = 0, leftValid is 1.
      int leftValid = left < 0.0F && !Float.isNaN(left) ? 0 : 1;
      int topValid = top < 0.0F && !Float.isNaN(top) ? 0 : 1;
      int rightValid = right < 0.0F && !Float.isNaN(right) ? 0 : 1;
      int bottomValid = bottom < 0.0F && !Float.isNaN(bottom) ? 0 : 1;
      // The bitwise AND of the four flags is 0 if any side is invalid. The fields are already
      // assigned when fail is called.
      if ((leftValid & topValid & rightValid & bottomValid) == 0) {
         ErrorHelpers.fail("Padding must be non-negative");
      }
   }

   @Override
   public final ItemKey createNode() {
      PaddingMeasurePolicy node = new PaddingMeasurePolicy();
      node.paddingLeft = this.left;
      node.paddingTop = this.top;
      node.paddingRight = this.right;
      node.paddingBottom = this.bottom;
      // clipToBounds is set true both here and in updateNode.
      node.clipToBounds = true;
      return node;
   }

   @Override
   public final void updateNode(ItemKey key) {
      // Every field is rewritten rather than compared first, so an updated node ends identical to
      // a freshly created one.
      PaddingMeasurePolicy node = (PaddingMeasurePolicy)key;
      node.paddingLeft = this.left;
      node.paddingTop = this.top;
      node.paddingRight = this.right;
      node.paddingBottom = this.bottom;
      node.clipToBounds = true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PaddingModifier) {
         other = (PaddingModifier)other;
      } else {
         other = null;
      }

      boolean equal = false;
      if (other == null) {
         return false;
      } else {
         // Equal only when the other object is a PaddingModifier that matches on all four sides by
         // FloatMath.areEqual. Other types and null give false.
         if (FloatMath.areEqual(this.left, ((PaddingModifier)other).left) && FloatMath.areEqual(this.top, ((PaddingModifier)other).top) && FloatMath.areEqual(this.right, ((PaddingModifier)other).right) && FloatMath.areEqual(this.bottom, ((PaddingModifier)other).bottom)) {
            equal = true;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Folds in left, top and right through hashFloat with multiplier 31, adds bottom's bits,
      // then multiplies by 31 and adds 1231.
      return (LangUtil.hashFloat(this.right, LangUtil.hashFloat(this.top, Float.floatToIntBits(this.left) * 31, 31), 31) + Float.floatToIntBits(this.bottom)) * 31 + 1231;
   }
}
