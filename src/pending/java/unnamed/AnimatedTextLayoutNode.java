/*
 * Measures one child under an enter/exit transition and animates its size and position toward the
 * size seen in the look-ahead pass. The look-ahead pass records the measured size in
 * lastTargetSize. While isActive returns true, the main pass uses that target, the offset and size
 * animations and the cached alignment to place the child. While isActive returns false, the child
 * is placed at its plain measured size. The alignment is resolved when first needed and dropped
 * whenever the timeline's c() equals the value of d.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnimatedTextLayoutNode extends ItemKey implements MeasureHost {
   public BiasAlignment resolvedStyle;
   public NoArgAction isActive;
   /**
    * Width in the high 32 bits and height in the low 32, written on each look-ahead pass and reset
    * to the unspecified marker by onAttach.
    */
   public long lastTargetSize;
   public LazyComponentCache offsetAnimation;
   public LazyComponentCache sizeAnimation;
   public EnterTransition enterState;
   public ExitTransition exitState;
   public SharedTransition sharedState;
   public TransitionTimeline timeSource;
   /**
    * Passed, together with a SeekOffsetLambda, to offsetAnimation.getOrCreate on each active
    * measure.
    */
   public final TransitionTrackFunction offsetListener;

   public AnimatedTextLayoutNode(TransitionTimeline animationSource, LazyComponentCache offsetAnimationConfig, LazyComponentCache sizeAnimationConfig, EnterTransition slideIn, ExitTransition slideOut, NoArgAction isActiveProvider, SharedTransition sharedEntryTransition) {
      this.timeSource = animationSource;
      this.offsetAnimation = offsetAnimationConfig;
      this.sizeAnimation = sizeAnimationConfig;
      this.enterState = slideIn;
      this.exitState = slideOut;
      this.isActive = isActiveProvider;
      this.sharedState = sharedEntryTransition;
      // packed "unspecified" size
      this.lastTargetSize = -9223372034707292160L;
      androidx.compose.ui.unit.ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
      this.offsetListener = new TransitionTrackFunction(this, 0);
      new TransitionTrackFunction(this, 1);
   }

   @Override
   public final void onAttach() {
      // Without this reset, a reattached node would use a target size measured before it was
      // detached until the next look-ahead pass.
      this.lastTargetSize = -9223372034707292160L;
   }

   // Prefers the alignment of the side being shown, falling back to the other one.
   public final BiasAlignment resolveAlignment() {
      // Returns null when the preferred side has no alignment and the other side has no changeSize
      // data; the other side's alignment may itself be null.
      Pair2 segment = this.timeSource.f();
      androidx.compose.animation.EnterExitState visible = androidx.compose.animation.EnterExitState.Visible;
      if (segment.matches(androidx.compose.animation.EnterExitState.PreEnter, visible)) {
         ChangeSizeData data = this.enterState.data.changeSize;
         if (data != null) {
            BiasAlignment alignment = data.alignment;
            if (alignment != null) {
               return alignment;
            }
         }

         ChangeSizeData fallback = this.exitState.data.changeSize;
         if (fallback != null) {
            return fallback.alignment;
         }
      } else {
         ChangeSizeData data = this.exitState.data.changeSize;
         if (data != null) {
            BiasAlignment alignment = data.alignment;
            if (alignment != null) {
               return alignment;
            }
         }

         ChangeSizeData fallback = this.enterState.data.changeSize;
         if (fallback != null) {
            return fallback.alignment;
         }
      }

      return null;
   }

   @Override
   public final MeasuredTarget measure(MeasureContext scope, FrameProvider measurable, long constraints) {
      // When c() equals the value of d, the cached alignment is dropped. Otherwise it is resolved
      // once and kept, falling back to Constants2.ALIGN_TOP_START when none is found.
      if (this.timeSource.c() == this.timeSource.d.getValue()) {
         this.resolvedStyle = null;
      } else if (this.resolvedStyle == null) {
         BiasAlignment alignment = this.resolveAlignment();
         this.resolvedStyle = alignment == null ? Constants2.ALIGN_TOP_START : alignment;
      }

      boolean lookingAhead = scope.isLookingAhead();
      EmptyMap alignmentLines = EmptyMap.a;
      if (lookingAhead) {
         SizedLayout placeable = measurable.getFrameAt(constraints);
         // Packing example: width 120 and height 40 give (120 << 32) | 40, which layout unpacks
         // back to 120 and 40.
         long size = (long)placeable.width << 32 | placeable.height & 4294967295L;
         this.lastTargetSize = size;
         return scope.layout((int)(size >> 32), (int)(4294967295L & size), alignmentLines, new PlacementBlock(placeable, 4));
      }

      if ((Boolean)this.isActive.invoke()) {
         SharedTransition shared = this.sharedState;
         LazyComponentCache layerAnimation = shared.a;
         TransitionTimeline transition = shared.b;
         EnterTransition enter = shared.c;
         ExitTransition exit = shared.d;
         // The layer value exists only when the shared transition has a layer animation; it is
         // wrapped in the ActionFunction handed to the placement.
         ComputedValueBinding layerValue = layerAnimation != null ? layerAnimation.getOrCreate(new TransitionSelector(enter, exit, 0), new TransitionSelector(enter, exit, 1)) : null;
         if (transition.c() == androidx.compose.animation.EnterExitState.PreEnter) {
            TransitionData exitData = exit.a;
         } else {
            TransitionData exitData = exit.a;
         }

         ActionFunction layerBlock = new ActionFunction(layerValue, 2, null, null);
         SizedLayout placeable = measurable.getFrameAt(constraints);
         long measuredSize = (long)placeable.width << 32 | placeable.height & 4294967295L;
         long targetSize;
         // The target is the look-ahead size when one was recorded, otherwise the size just
         // measured.
         if (!PackedSize2.sameSize(this.lastTargetSize, -9223372034707292160L)) {
            targetSize = this.lastTargetSize;
         } else {
            targetSize = measuredSize;
         }

         LazyComponentCache offsetConfig = this.offsetAnimation;
         ComputedValueBinding offsetValue;
         if (offsetConfig != null) {
            SeekOffsetLambda seekOffsetLambda = new SeekOffsetLambda(this, targetSize, 0);
            offsetValue = offsetConfig.getOrCreate(this.offsetListener, seekOffsetLambda);
         } else {
            offsetValue = null;
         }

         // The laid-out size is the offset animation's packed size when that animation is present,
         // or else the measured size, combined with the constraints by OffsetMath.d.
         long layoutSize = OffsetMath.d(constraints, offsetValue != null ? ((PackedSize2)offsetValue.getValue()).packedSize : measuredSize);
         LazyComponentCache sizeConfig = this.sizeAnimation;
         // The slide offset comes from the size animation's packed pair, or is 0 when there is no
         // size animation.
         long slideOffset = sizeConfig != null
               ? ((PackedIntPair)sizeConfig.getOrCreate(FunctionDispatcher.CASE_16, new SeekOffsetLambda(this, targetSize, 1)).getValue()).value
               : 0L;
         BiasAlignment alignment = this.resolvedStyle;
         // The alignment positions the target size within layoutSize, always left-to-right; with
         // no alignment, the offset is 0.
         long offset = PackedIntPair.addPacked(alignment != null ? alignment.align(targetSize, layoutSize, LayoutDirection.Ltr) : 0L, 0L);
         return scope.layout((int)(layoutSize >> 32), (int)(layoutSize & 4294967295L), alignmentLines, new PositionAddAction(placeable, offset, slideOffset, layerBlock));
      }

      // Inactive nodes skip all animation and place the child at its measured size.
      SizedLayout placeable = measurable.getFrameAt(constraints);
      return scope.layout(placeable.width, placeable.height, alignmentLines, new PlacementBlock(placeable, 5));
   }
}
