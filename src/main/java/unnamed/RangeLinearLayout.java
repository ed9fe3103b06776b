/*
 * Lays out a single-slot list in which each item follows the previous one along one axis, widening
 * a window from firstIndex to lastIndex. seek appends items after lastIndex and moveTo prepends
 * items before firstIndex. Each new item is placed at its neighbour's edge, plus or minus its size
 * and the tolerance gap, and reversed flips the direction. onItemRange reports the next item to
 * prefetch and its distance.
 */
package unnamed;

public final class RangeLinearLayout extends SequenceCursor {
   public final SelectionHelper zeroSpan = new SelectionHelper(0);

   public RangeLinearLayout() {
      this.setSlotCount(1);
   }

   @Override
   public final boolean seek(int edge, boolean force) {
      // Nothing is added when the list is empty, or when the call is not forced and
      // isNearStart(edge) already holds.
      if (this.callback.getCount() == 0 || !force && this.isNearStart(edge)) {
         return false;
      }

      int index;
      // Placement continues after the last placed item. With nothing placed, it starts at
      // trimIndex clamped to the last position (trimIndex 12 with a count of 8 gives 7), or at 0
      // when trimIndex is -1.
      if (this.lastIndex >= 0) {
         index = this.lastIndex + 1;
      } else {
         int trimIndex = this.trimIndex;
         index = trimIndex != -1 ? Math.min(trimIndex, this.callback.getCount() - 1) : 0;
      }

      boolean filled = false;

      while(index < this.callback.getCount()) {
         Object[] scratch = this.scratch;
         int size = this.callback.createItem(index, true, scratch, false);
         int location;
         // The new item starts past its predecessor: not reversed, edge 100, size 40 and tolerance
         // 8 give 148; reversed gives 100 - 40 - 8 = 52. The first item instead gets an extreme
         // sentinel.
         if (this.firstIndex >= 0 && this.lastIndex >= 0) {
            if (this.reversed) {
               location = this.callback.getEdge(index - 1) - this.callback.getSize(index - 1) - this.tolerance;
            } else {
               location = this.callback.getEdge(index - 1) + this.callback.getSize(index - 1) + this.tolerance;
            }

            this.lastIndex = index;
         } else {
            location = this.reversed ? Integer.MAX_VALUE : Integer.MIN_VALUE;
            this.firstIndex = index;
            this.lastIndex = index;
         }

         this.callback.addItem(scratch[0], index, size, 0, location);
         // A forced call stops after one item; otherwise items are added until isNearStart(edge)
         // holds.
         if (force || this.isNearStart(edge)) {
            return true;
         }

         ++index;
         filled = true;
      }

      return filled;
   }

   @Override
   public final void onItemRange(int fromLimit, int delta, androidx.recyclerview.widget.RecyclerView.LayoutManager.LayoutPrefetchRegistry registry) {
      int position;
      int location;
      // Scrolling toward the start (delta below zero, or above zero when reversed) prefetches the
      // item before firstIndex, at firstIndex's edge shifted by the tolerance.
      if (this.reversed ? delta > 0 : delta < 0) {
         if (this.firstIndex == 0) {
            return;
         }

         position = this.getPreviousIndex();
         int edge = this.callback.getEdge(this.firstIndex);
         int spacing = this.tolerance;
         location = edge + (!this.reversed ? -spacing : spacing);
      } else {
         if (this.lastIndex == this.callback.getCount() - 1) {
            return;
         }

         position = this.lastIndex;
         if (position >= 0) {
            ++position;
         } else {
            int trimIndex = this.trimIndex;
            if (trimIndex != -1) {
               position = Math.min(trimIndex, this.callback.getCount() - 1);
            } else {
               position = 0;
            }
         }

         int extent = this.callback.getSize(this.lastIndex) + this.tolerance;
         int edge = this.callback.getEdge(this.lastIndex);
         location = (this.reversed ? -extent : extent) + edge;
      }

      // Toward the end, the location is the next item's start: edge 500, size 60 and tolerance 8
      // give 568 when not reversed. With fromLimit 520 that is a distance of 48, passed to the
      // registry as the pixel distance.
      int distance = Math.abs(location - fromLimit);
      registry.addPosition(position, distance);
   }

   @Override
   public final int searchForward(int[] indices, int index, boolean force) {
      if (indices != null) {
         indices[0] = 0;
         indices[1] = index;
      }

      if (this.reversed) {
         return this.callback.getEdge(index);
      } else {
         return this.callback.getEdge(index) + this.callback.getSize(index);
      }
   }

   @Override
   public final int searchBackward(int[] indices, int index, boolean force) {
      if (indices != null) {
         indices[0] = 0;
         indices[1] = index;
      }

      return this.reversed ? this.callback.getEdge(index) - this.callback.getSize(index) : this.callback.getEdge(index);
   }

   @Override
   public final OffsetApplier[] collectSlots(int start, int end) {
      OffsetApplier slot = this.slots[0];
      // Slot 0's offset is reset and then start and end are added; the same array is returned on
      // every call.
      slot.offset = 0;
      slot.add(start);
      this.slots[0].add(end);
      return this.slots;
   }

   @Override
   public final SelectionHelper getItem(int index) {
      return this.zeroSpan;
   }

   @Override
   public final boolean moveTo(int edge, boolean force) {
      if (this.callback.getCount() == 0 || !force && this.isNearEnd(edge)) {
         return false;
      }

      int minIndex = ((LayoutManagerHost)this.callback.target).mPositionDeltaInPreLayout;
      int index = this.getPreviousIndex();

      boolean filled = false;
      for(; index >= minIndex; --index) {
         Object[] scratch = this.scratch;
         int size = this.callback.createItem(index, false, scratch, false);
         int location;
         // The new item ends at its successor's edge less the gap: not reversed, edge 300, size 40
         // and tolerance 8 give 252.
         if (this.firstIndex >= 0 && this.lastIndex >= 0) {
            if (this.reversed) {
               location = this.callback.getEdge(index + 1) + this.tolerance + size;
            } else {
               location = this.callback.getEdge(index + 1) - this.tolerance - size;
            }

            this.firstIndex = index;
         } else {
            location = this.reversed ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            this.firstIndex = index;
            this.lastIndex = index;
         }

         this.callback.addItem(scratch[0], index, size, 0, location);
         filled = true;
         // A forced call stops after one item; otherwise filling goes on until isNearEnd(edge)
         // holds or minIndex is passed.
         if (force || this.isNearEnd(edge)) {
            break;
         }
      }

      return filled;
   }

   /**
    * Returns the index before the window, or with nothing placed the clamped trimIndex or the last
    * position: count 10 and trimIndex -1 give 9.
    */
   public final int getPreviousIndex() {
      if (this.firstIndex >= 0) {
         return this.firstIndex - 1;
      } else {
         return this.trimIndex != -1 ? Math.min(this.trimIndex, this.callback.getCount() - 1) : this.callback.getCount() - 1;
      }
   }
}
