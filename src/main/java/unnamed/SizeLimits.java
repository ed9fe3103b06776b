/*
 * Places an anchor point inside a span of the given size and turns a target position into a scroll
 * adjustment, clamped to optional bounds. computeOffset finds the anchor from offsetValue, where a
 * negative value counts back from the far end, plus percent of the size, mirrored when reversed is
 * set. setBounds stores the bounds and works out minOffset and maxOffset from gravityFlags and
 * anchorGravity. getScrollAdjustment reads those offsets, so setBounds must run first for any
 * bounded side. Integer.MIN_VALUE and Integer.MAX_VALUE mark a side as unbounded.
 */
package unnamed;

public final class SizeLimits {
   public int size;
   public int startPadding;
   public int endPadding;
   public boolean reversed;
   public int anchorGravity = 2;
   public int gravityFlags = 3;
   public int offsetValue = 0;
   public float percent = 50.0F;
   public int minBound = Integer.MIN_VALUE;
   public int maxBound = Integer.MAX_VALUE;
   public int minOffset;
   public int maxOffset;

   /**
    * With size 200 and percent 50: offsetValue 0 gives 0 + 100 = 100, offsetValue -30 gives 170 +
    * 100 = 270, and reversed with offsetValue 0 gives 200 - 100 = 100. A percent of -1 adds
    * nothing.
    */
   public final int computeOffset() {
      int offset;
      if (this.reversed) {
         if (this.offsetValue >= 0) {
            offset = this.size - this.offsetValue;
         } else {
            offset = -this.offsetValue;
         }

         if (this.percent != -1.0F) {
            offset -= (int)((float)this.size * this.percent / 100.0F);
         }
      } else {
         if (this.offsetValue < 0) {
            offset = this.offsetValue + this.size;
         } else {
            offset = this.offsetValue;
         }

         if (this.percent != -1.0F) {
            offset += (int)((float)this.size * this.percent / 100.0F);
         }
      }

      return offset;
   }

   public final int getScrollAdjustment(int offset) {
      int size = this.size;
      int curOffset = this.computeOffset();
      int min = this.minBound;
      boolean minUnbounded;
      if (min == Integer.MIN_VALUE) {
         minUnbounded = true;
      } else {
         minUnbounded = false;
      }

      int max = this.maxBound;
      boolean maxUnbounded;
      if (max == Integer.MAX_VALUE) {
         maxUnbounded = true;
      } else {
         maxUnbounded = false;
      }

      if (!minUnbounded) {
         int startPadding = this.startPadding;
         // When reversed, the gravity bits swap roles: bit 2 aligns to the min bound and bit 1 to
         // the max bound.
         boolean alignMin = this.reversed ? (this.gravityFlags & 2) != 0 : (this.gravityFlags & 1) != 0;
         // A target lying no farther past min than the anchor is from the start padding snaps to
         // min - startPadding. That value is capped at maxOffset when a max bound is set.
         if (alignMin && offset - min <= curOffset - startPadding) {
            int adj = min - startPadding;
            if (!maxUnbounded) {
               int maxOffset = this.maxOffset;
               if (adj > maxOffset) {
                  return maxOffset;
               }
            }

            return adj;
         }
      }

      if (!maxUnbounded) {
         int endPadding = this.endPadding;
         boolean alignMax = this.reversed ? (this.gravityFlags & 1) != 0 : (this.gravityFlags & 2) != 0;
         if (alignMax && max - offset <= size - curOffset - endPadding) {
            int adj = max - (size - endPadding);
            if (!minUnbounded) {
               int minOffset = this.minOffset;
               if (adj < minOffset) {
                  return minOffset;
               }
            }

            return adj;
         }
      }

      // Otherwise the adjustment brings the target onto the anchor. For example, target 500 with
      // anchor 100 gives 400.
      return offset - curOffset;
   }

   public final void setBounds(int minValue, int maxValue, int viewMin, int viewMax) {
      this.minBound = minValue;
      this.maxBound = maxValue;
      int availableSize = this.size - this.startPadding - this.endPadding;
      int curOffset = this.computeOffset();
      boolean minUnbounded;
      if (this.minBound == Integer.MIN_VALUE) {
         minUnbounded = true;
      } else {
         minUnbounded = false;
      }

      boolean maxUnbounded = false;
      if (this.maxBound == Integer.MAX_VALUE) {
         maxUnbounded = true;
      }

      if (!minUnbounded) {
         boolean alignMin = this.reversed ? (this.gravityFlags & 2) != 0 : (this.gravityFlags & 1) != 0;
         if (alignMin) {
            this.minOffset = this.minBound - this.startPadding;
         } else {
            this.minOffset = viewMin - curOffset;
         }
      }

      if (!maxUnbounded) {
         boolean alignMax = this.reversed ? (this.gravityFlags & 1) != 0 : (this.gravityFlags & 2) != 0;
         if (alignMax) {
            // Puts maxBound at the end of the padded area. For max 1000, size 200 and paddings of
            // 10 each, this is 1000 - 10 - 180 = 810.
            this.maxOffset = this.maxBound - this.startPadding - availableSize;
         } else {
            this.maxOffset = viewMax - curOffset;
         }
      }

      // With both bounds set, the side named by gravity may be widened by anchorGravity, and the
      // other offset is then pulled in so that minOffset never exceeds maxOffset.
      if (!maxUnbounded && !minUnbounded) {
         if (this.reversed) {
            if ((this.gravityFlags & 1) != 0) {
               if ((this.anchorGravity & 1) != 0) {
                  this.maxOffset = Math.max(this.maxOffset, viewMin - curOffset);
               }

               this.minOffset = Math.min(this.minOffset, this.maxOffset);
            } else if ((this.gravityFlags & 2) != 0) {
               if ((this.anchorGravity & 2) != 0) {
                  this.minOffset = Math.min(this.minOffset, viewMax - curOffset);
               }

               this.maxOffset = Math.max(this.minOffset, this.maxOffset);
            }
         } else {
            if ((this.gravityFlags & 1) != 0) {
               if ((this.anchorGravity & 1) != 0) {
                  this.minOffset = Math.min(this.minOffset, viewMax - curOffset);
               }

               this.maxOffset = Math.max(this.minOffset, this.maxOffset);
            } else if ((this.gravityFlags & 2) != 0) {
               if ((this.anchorGravity & 2) != 0) {
                  this.maxOffset = Math.max(this.maxOffset, viewMin - curOffset);
               }

               this.minOffset = Math.min(this.minOffset, this.maxOffset);
            }
         }

      }
   }

   @Override
   public final String toString() {
      return " min:" + this.minBound + ' ' + this.minOffset + " max:" + this.maxBound + ' ' + this.maxOffset;
   }
}
