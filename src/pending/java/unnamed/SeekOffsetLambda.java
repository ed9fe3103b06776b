/*
 * Callback whose mode is fixed by the constructor. Mode 0 maps an EnterExitState to a packed size,
 * passing the offset through the enter or exit change-size function. Mode 1 gives, during exit,
 * the difference between two alignments' positions, and zero otherwise. Mode 2, used by the
 * ValueSource constructor, draws a rectangle at the offset with an alpha read from the source.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SeekOffsetLambda extends FunctionBase2 implements ScopeInitializer {
   public final int mode;
   public final Object source;
   public final long offset;

   /**
    * This constructor always selects mode 2 and stores a ValueSource as the source.
    */
   public SeekOffsetLambda(long offset, ValueSource source) {
      super(1);
      this.mode = 2;
      this.offset = offset;
      this.source = source;
   }

   @Override
   public final Object invoke(Object p1) {
      int mode = this.mode;
      Object result = null;
      Object source = this.source;
      switch (mode) {
         case 0: {
            androidx.compose.animation.EnterExitState state = (androidx.compose.animation.EnterExitState) p1;
            AnimatedTextLayoutNode node = (AnimatedTextLayoutNode) source;
            // In Compose's EnterExitState, ordinal 0 is PreEnter and uses the enter data, 1 is
            // Visible and keeps the offset unchanged, and 2 is PostExit and uses the exit data;
            // any other ordinal ends in the no-branch throw.
            int ordinal = state.ordinal();
            long value = this.offset;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     ThrowHelpers.throwNoWhenBranch();
                     return result;
                  }
                  ChangeSizeData slide = node.exitState.data.changeSize;
                  if (slide != null) {
                     ScopeInitializer slideOffset = slide.size;
                     if (slideOffset != null) {
                        // When the exit data has no change-size entry or no size function, the
                        // offset passes through unchanged.
                        value = ((PackedSize2) slideOffset.invoke(new PackedSize2(value))).packedSize;
                     }
                  }
               }
            } else {
               ChangeSizeData slide = node.enterState.data.changeSize;
               if (slide != null) {
                  ScopeInitializer slideOffset = slide.size;
                  if (slideOffset != null) {
                     value = ((PackedSize2) slideOffset.invoke(new PackedSize2(value))).packedSize;
                  }
               }
            }

            result = new PackedSize2(value);
            return result;
         }
         case 1: {
            androidx.compose.animation.EnterExitState state = (androidx.compose.animation.EnterExitState) p1;
            AnimatedTextLayoutNode node = (AnimatedTextLayoutNode) source;
            long delta;
            // Only when both alignments are present and differ is a non-zero delta possible;
            // otherwise the result is a packed zero.
            if (node.resolvedStyle != null && node.resolveAlignment() != null
               && !Checks.equalsNullSafe(node.resolvedStyle, node.resolveAlignment())) {
               int ordinal = state.ordinal();
               // Only PostExit, ordinal 2, computes a delta. It sizes the content through the exit
               // function, aligns it with both alignments in left-to-right direction, and combines
               // the two positions with subtractPacked.
               if (ordinal != 0 && ordinal != 1) {
                  if (ordinal != 2) {
                     ThrowHelpers.throwNoWhenBranch();
                     return result;
                  }
                  ChangeSizeData slide = node.exitState.data.changeSize;
                  if (slide != null) {
                     long size;
                     long slideOffset = ((PackedSize2) slide.size.invoke(new PackedSize2(size = this.offset))).packedSize;
                     BiasAlignment current = node.resolveAlignment();
                     LayoutDirection direction = LayoutDirection.Ltr;
                     long currentPosition = current.align(size, slideOffset, direction);
                     BiasAlignment shadow = node.resolvedStyle;
                     delta = PackedIntPair.subtractPacked(currentPosition, shadow.align(size, slideOffset, direction));
                  } else {
                     delta = 0L;
                  }
               } else {
                  delta = 0L;
               }
            } else {
               delta = 0L;
            }

            result = new PackedIntPair(delta);
            return result;
         }
         default: {
            DrawScope canvas = (DrawScope) p1;
            // The source value is clamped to [0, 1] before use as alpha, so 1.4 becomes 1.0 and
            // -0.2 becomes 0.0.
            float alpha = Platform.coerceIn(((Number) ((ValueSource) source).getValue()).floatValue(), 0.0F, 1.0F);
            CommonHelpers.drawRectAt(canvas, this.offset, 0L, alpha, null, 118);
            return UnitValue.INSTANCE;
         }
      }
   }

   /**
    * This constructor is used for modes 0 and 1, which read the source as an
    * AnimatedTextLayoutNode.
    */
   public SeekOffsetLambda(AnimatedTextLayoutNode node, long offset, int mode) {
      super(1);
      this.mode = mode;
      this.source = node;
      this.offset = offset;
   }
}
