/*
 * Applies optional min and max width and height to a child's measurement. Each size field is NaN
 * when unset and is otherwise converted to pixels by toRoundedPx. The four bounds are packed into
 * target constraints and merged with the incoming ones. When mirrored is set, the target is
 * clamped into the incoming constraints. Otherwise set bounds override and unset bounds follow the
 * incoming values. The frame from shape.getFrameAt for the merged constraints supplies the size
 * given to density.layout.
 */
package unnamed;

public final class FlexLayoutMeasure extends ItemKey implements MeasureHost {
   public float maxHeight;
   public float maxWidth;
   public float minHeight;
   public float minWidth;
   public boolean mirrored;

   @Override
   public final MeasuredTarget measure(MeasureContext density, FrameProvider shape, long constraints) {
      // An unset max means Integer.MAX_VALUE, and negative pixel results are raised to 0.
      int maxWidth;
      if (!Float.isNaN(this.maxWidth)) {
         maxWidth = CommonHelpers.toRoundedPx(density, this.maxWidth);
         if (maxWidth < 0) {
            maxWidth = 0;
         }
      } else {
         maxWidth = Integer.MAX_VALUE;
      }

      int maxHeight;
      if (!Float.isNaN(this.maxHeight)) {
         maxHeight = CommonHelpers.toRoundedPx(density, this.maxHeight);
         if (maxHeight < 0) {
            maxHeight = 0;
         }
      } else {
         maxHeight = Integer.MAX_VALUE;
      }

      int minWidth;
      if (!Float.isNaN(this.minWidth)) {
         minWidth = CommonHelpers.toRoundedPx(density, this.minWidth);
         if (minWidth < 0) {
            minWidth = 0;
         }

         // A min never exceeds its max and is never left at Integer.MAX_VALUE. For example, an
         // unbounded max with a min that converts to Integer.MAX_VALUE drops the min to 0.
         if (minWidth > maxWidth) {
            minWidth = maxWidth;
         }

         if (minWidth == Integer.MAX_VALUE) {
            minWidth = 0;
         }
      } else {
         minWidth = 0;
      }

      int minHeight;
      if (!Float.isNaN(this.minHeight)) {
         minHeight = CommonHelpers.toRoundedPx(density, this.minHeight);
         if (minHeight < 0) {
            minHeight = 0;
         }

         if (minHeight > maxHeight) {
            minHeight = maxHeight;
         }
      } else {
         minHeight = 0;
      }

      // This check sits outside the branch, but an unset minHeight is already 0, so the result
      // matches the width case.
      if (minHeight == Integer.MAX_VALUE) {
         minHeight = 0;
      }

      long target = PackedConstraints.create(minWidth, maxWidth, minHeight, maxHeight);
      long result;
      if (this.mirrored) {
         // clamp the requested constraints into the incoming ones
         int incomingMinWidth = PackedConstraints.minWidth(constraints);
         int incomingMaxWidth = PackedConstraints.maxWidth(constraints);
         int incomingMinHeight = PackedConstraints.minHeight(constraints);
         int incomingMaxHeight = PackedConstraints.maxHeight(constraints);
         int resultMinWidth = PackedConstraints.minWidth(target);
         // Each target bound is clamped into the incoming min and max, so target width 50..200
         // under incoming 0..120 becomes 50..120.
         if (resultMinWidth < incomingMinWidth) {
            resultMinWidth = incomingMinWidth;
         }

         if (resultMinWidth > incomingMaxWidth) {
            resultMinWidth = incomingMaxWidth;
         }

         int resultMaxWidth = PackedConstraints.maxWidth(target);
         if (resultMaxWidth < incomingMinWidth) {
            resultMaxWidth = incomingMinWidth;
         }

         if (resultMaxWidth > incomingMaxWidth) {
            resultMaxWidth = incomingMaxWidth;
         }

         int resultMinHeight = PackedConstraints.minHeight(target);
         if (resultMinHeight < incomingMinHeight) {
            resultMinHeight = incomingMinHeight;
         }

         if (resultMinHeight > incomingMaxHeight) {
            resultMinHeight = incomingMaxHeight;
         }

         int resultMaxHeight = PackedConstraints.maxHeight(target);
         if (resultMaxHeight < incomingMinHeight) {
            resultMaxHeight = incomingMinHeight;
         }

         if (resultMaxHeight > incomingMaxHeight) {
            resultMaxHeight = incomingMaxHeight;
         }

         result = PackedConstraints.create(resultMinWidth, resultMaxWidth, resultMinHeight, resultMaxHeight);
      } else {
         int resultMinWidth;
         // A set bound wins outright. An unset min copies the incoming min, capped at the target
         // max, and an unset max copies the incoming max, raised to at least the target min. For
         // example, maxWidth of 100 px with minWidth unset and an incoming min of 150 gives width
         // 100..100.
         if (!Float.isNaN(this.minWidth)) {
            resultMinWidth = PackedConstraints.minWidth(target);
         } else {
            resultMinWidth = PackedConstraints.minWidth(constraints);
            int limit = PackedConstraints.maxWidth(target);
            if (resultMinWidth > limit) {
               resultMinWidth = limit;
            }
         }

         int resultMaxWidth;
         if (!Float.isNaN(this.maxWidth)) {
            resultMaxWidth = PackedConstraints.maxWidth(target);
         } else {
            resultMaxWidth = PackedConstraints.maxWidth(constraints);
            int limit = PackedConstraints.minWidth(target);
            if (resultMaxWidth < limit) {
               resultMaxWidth = limit;
            }
         }

         int resultMinHeight;
         if (!Float.isNaN(this.minHeight)) {
            resultMinHeight = PackedConstraints.minHeight(target);
         } else {
            resultMinHeight = PackedConstraints.minHeight(constraints);
            int limit = PackedConstraints.maxHeight(target);
            if (resultMinHeight > limit) {
               resultMinHeight = limit;
            }
         }

         int resultMaxHeight;
         if (!Float.isNaN(this.maxHeight)) {
            resultMaxHeight = PackedConstraints.maxHeight(target);
         } else {
            resultMaxHeight = PackedConstraints.maxHeight(constraints);
            int limit = PackedConstraints.minHeight(target);
            if (resultMaxHeight < limit) {
               resultMaxHeight = limit;
            }
         }

         result = PackedConstraints.create(resultMinWidth, resultMaxWidth, resultMinHeight, resultMaxHeight);
      }

      // The frame returned for the merged constraints gives the reported width and height, and it
      // is also wrapped in the PlacementAction that places it.
      SizedLayout frameAt = shape.getFrameAt(result);
      int width = frameAt.width;
      int height = frameAt.height;
      PlacementAction placement = new PlacementAction(frameAt, 5);
      return density.layout(width, height, EmptyMapHolder.INSTANCE, placement);
   }
}
