/*
 * Plans placement for the items of a lazy layout pass and for pinned entries that are no longer
 * visible. placeItems stores the caller's key as currentPolicy and keeps the previous one for
 * sorting. It copies every pinned key into removedItems, then strikes off each key still present
 * in visibleItems. It sorts the four side lists with a ScoreComparator, stacks item extents into a
 * per-call offsets array through accumulateOffsets, and finally splices beforeItems (reversed)
 * ahead of the visible list and afterItems behind it. modifier is made once, bound to this
 * planner.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ItemLayoutPlanner {
   public final ArrayList pendingItems;
   public final ArrayList startItems;
   public final ArrayList endItems;
   public final ArrayList beforeItems;
   public final ArrayList afterItems;
   /**
    * Scratch set rebuilt within each placeItems call: pinned keys that do not appear among the
    * visible items. It is emptied before the call returns.
    */
   public final ObjectChunkArrays removedItems;
   /**
    * Open-addressing table keyed by item key. Its slots are grouped eight per metadata long, and
    * placeItems and disposeItems walk that metadata directly.
    */
   public final ChunkArrays pinnedItems;
   public final Modifier modifier;
   /**
    * The key given to the latest placeItems call. The value it replaces orders startItems and
    * endItems during that call.
    */
   public ActivityResultController currentPolicy;
   /**
    * The node that shows this planner's disappearing items while attached; DisappearingItemsElement
    * clears it when it moves the node to another planner.
    */
   public DisappearingItemsNode layoutReference;

   /**
    * Adds item.startOffset to each cell in [contentPadding, contentPadding + mainAxisSize) and
    * returns the largest updated cell, or 0 if the range is empty or every cell is negative. The
    * range must lie within offsets. Example: offsets {0, 5, 2}, contentPadding 1, mainAxisSize 2
    * and startOffset 3 become {0, 8, 5} and 8 is returned.
    */
   public static final int accumulateOffsets(int[] offsets, LazyLayoutItem item) {
      int offset = 0;
      int startIndex = item.contentPadding;
      int endIndex = startIndex + item.mainAxisSize;

      for(int index = startIndex; index < endIndex; ++index) {
         offsets[index] += item.startOffset;
         offset = Math.max(offset, offsets[index]);
      }

      return offset;
   }

   /**
    * Scans the occupied slots of pinnedItems, handing their values to
    * CommonUtils.releaseIfNotNull, then clears the table. An already empty table is left
    * untouched.
    */
   public final void disposeItems() {
      ChunkArrays pinnedItems = this.pinnedItems;
      if(pinnedItems.size != 0) {
         Object[] values = pinnedItems.values;
         long[] metadata = pinnedItems.metadata;
         int lastGroup = metadata.length - 2;
         // Walks the occupied slots of the table, eight per metadata group.
         if(lastGroup >= 0) {
            int group = 0;
            while(true) {
               long slots = metadata[group];
               // The mask equals 0x8080808080808080 only when all eight control bytes are empty or
               // deleted, so a group with no full slot is skipped whole.
               if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  // Gives 8 slots for earlier groups, because group - lastGroup is negative and
                  // its complement shifted by 31 is 0. Gives 7 for the last group, because ~0 >>>
                  // 31 is 1.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for(int slot = 0; slot < slotCount; ++slot) {
                     // A control byte below 128 (high bit clear) marks a full slot, whose array
                     // index is group * 8 + slot.
                     if((0xffL & slots) < 128L) {
                        CommonUtils.releaseIfNotNull(values[(group << 3) + slot]);
                        throw null;
                     }
                     slots >>= 8;
                  }
                  // Only the shortened last group ends the scan here.
                  if(slotCount != 8) {
                     break;
                  }
               }
               if(group == lastGroup) {
                  break;
               }
               ++group;
            }
         }
         pinnedItems.clear();
      }
   }

   /**
    * All collections exist before DisappearingItemsElement receives this planner, so it never sees
    * them unset.
    */
   public ItemLayoutPlanner() {
      this.pinnedItems = new ChunkArrays();
      this.removedItems = new ObjectChunkArrays();
      this.startItems = new ArrayList();
      this.endItems = new ArrayList();
      this.beforeItems = new ArrayList();
      this.afterItems = new ArrayList();
      this.pendingItems = new ArrayList();
      this.modifier = (Modifier)(new DisappearingItemsElement(this));
   }

   /**
    * Yields 0 when pendingItems is empty. Otherwise its first element is passed to
    * releaseIfNotNull.
    */
   public final long getPendingSize() {
      ArrayList pendingItems = this.pendingItems;
      if(pendingItems.size() > 0) {
         CommonUtils.releaseIfNotNull(pendingItems.get(0));
         throw null;
      } else {
         return 0L;
      }
   }

   /**
    * Mutates visibleItems in place, and key becomes the new currentPolicy. offsets is sized
    * mainAxisAvailableSize, so every item range passed to accumulateOffsets must fit inside it.
    */
   public final void placeItems(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, ArrayList visibleItems, ActivityResultController key, ItemMeasurer measurer, boolean isVertical, int mainAxisAvailableSize, boolean beforeContentPadding, int viewportStartOffset, int viewportEndOffset) {
      ActivityResultController fromPolicy = this.currentPolicy;
      this.currentPolicy = key;
      int itemCount0 = visibleItems.size();

      // Reads the content of every placeable of every visible item before any pinned bookkeeping.
      for(int i = 0; i < itemCount0; ++i) {
         LazyLayoutItem item = (LazyLayoutItem)visibleItems.get(i);
         int count = item.placeables.size();

         for(int j = 0; j < count; ++j) {
            ((SizedLayout)item.placeables.get(j)).getContent();
         }
      }

      ChunkArrays pinnedItems = this.pinnedItems;
      // With no pinned entries the pass ends here, leaving visibleItems and the side lists
      // untouched.
      if(pinnedItems.isEmpty()) {
         this.disposeItems();
         return;
      }

      LazyLayoutItem lastVisibleItem = (LazyLayoutItem)CollectionUtils.lastOrNull(visibleItems);
      // 0 only for a horizontal pass with beforeContentPadding set, which skips the
      // startItems/endItems stage. For example, isVertical false with beforeContentPadding true
      // gives 0, and any vertical pass gives 1.
      int animateOffsets = !isVertical && beforeContentPadding ? 0 : 1;
      Object[] pinnedKeys = pinnedItems.keys;
      long[] pinnedMetadata = pinnedItems.metadata;
      int lastPinnedGroup = pinnedMetadata.length - 2;
      ObjectChunkArrays removedItems = this.removedItems;
      // Every pinned key starts out as a removal candidate.
      if(lastPinnedGroup >= 0) {
         int group = 0;
         while(true) {
            long slots = pinnedMetadata[group];
            if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastPinnedGroup) >>> 31);
               for(int slot = 0; slot < slotCount; ++slot) {
                  if((slots & 0xffL) < 128L) {
                     removedItems.add(pinnedKeys[(group << 3) + slot]);
                  }
                  slots >>= 8;
               }
               if(slotCount != 8) {
                  break;
               }
            }
            if(group == lastPinnedGroup) {
               break;
            }
            ++group;
         }
      }

      int itemCount = visibleItems.size();
      // Each visible key is removed from removedItems and from pinnedItems. After the loop,
      // removedItems holds only pinned keys absent from this pass.
      for(int i = 0; i < itemCount; ++i) {
         LazyLayoutItem item = (LazyLayoutItem)visibleItems.get(i);
         Object itemKey = item.key;
         List placeables = item.placeables;
         removedItems.remove(itemKey);
         int count = placeables.size();

         for(int j = 0; j < count; ++j) {
            ((SizedLayout)placeables.get(j)).getContent();
         }

         CommonUtils.releaseIfNotNull(pinnedItems.remove(item.key));
      }

      // One cell per unit of main-axis space. Arrays.fill resets it between stages so each list
      // stacks from zero.
      int[] offsets = new int[mainAxisAvailableSize];
      ArrayList endItems = this.endItems;
      ArrayList startItems = this.startItems;
      // These lists are ordered by the previous key, so this stage is skipped on the first call,
      // when fromPolicy is still null.
      if(animateOffsets != 0 && fromPolicy != null) {
         if(!startItems.isEmpty()) {
            if(startItems.size() > 1) {
               ListSorter.sortWith(startItems, new ScoreComparator(fromPolicy, 2));
            }

            if(startItems.size() > 0) {
               LazyLayoutItem firstItem = (LazyLayoutItem)startItems.get(0);
               accumulateOffsets(offsets, firstItem);
               Object info = pinnedItems.get(firstItem.key);
               CommonUtils.releaseIfNotNull(info);
               throw null;
            }

            Arrays.fill(offsets, 0, mainAxisAvailableSize, 0);
         }

         if(!endItems.isEmpty()) {
            if(endItems.size() > 1) {
               ListSorter.sortWith(endItems, new ScoreComparator(fromPolicy, 0));
            }

            if(endItems.size() > 0) {
               LazyLayoutItem firstItem = (LazyLayoutItem)endItems.get(0);
               accumulateOffsets(offsets, firstItem);
               Object info = pinnedItems.get(firstItem.key);
               CommonUtils.releaseIfNotNull(info);
               throw null;
            }

            Arrays.fill(offsets, 0, mainAxisAvailableSize, 0);
         }
      }

      // Looks up the pinned entry for each key left in removedItems, reusing the eight-slot group
      // walk.
      Object[] removedKeys = removedItems.elements;
      long[] removedMetadata = removedItems.metadata;
      int lastRemovedGroup = removedMetadata.length - 2;
      if(lastRemovedGroup >= 0) {
         int group = 0;
         while(true) {
            long slots = removedMetadata[group];
            if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastRemovedGroup) >>> 31);
               for(int slot = 0; slot < slotCount; ++slot) {
                  if((slots & 0xffL) < 128L) {
                     CommonUtils.releaseIfNotNull(pinnedItems.get(removedKeys[(group << 3) + slot]));
                  }
                  slots >>= 8;
               }
               if(slotCount != 8) {
                  break;
               }
            }
            if(group == lastRemovedGroup) {
               break;
            }
            ++group;
         }
      }

      ArrayList beforeItems = this.beforeItems;
      // beforeItems and afterItems are ordered by the new key rather than fromPolicy.
      if(!beforeItems.isEmpty()) {
         if(beforeItems.size() > 1) {
            ListSorter.sortWith(beforeItems, new ScoreComparator(key, 3));
         }

         if(beforeItems.size() > 0) {
            LazyLayoutItem firstItem = (LazyLayoutItem)beforeItems.get(0);
            Object info = pinnedItems.get(firstItem.key);
            CommonUtils.releaseIfNotNull(info);
            accumulateOffsets(offsets, firstItem);
            if(isVertical) {
               long packedPosition = ((LazyLayoutItem)CollectionUtils.last(visibleItems)).packedPosition;
            }
            throw null;
         }

         Arrays.fill(offsets, 0, mainAxisAvailableSize, 0);
      }

      ArrayList afterItems = this.afterItems;
      if(!afterItems.isEmpty()) {
         if(afterItems.size() > 1) {
            ListSorter.sortWith(afterItems, new ScoreComparator(key, 1));
         }

         if(afterItems.size() > 0) {
            LazyLayoutItem firstItem = (LazyLayoutItem)afterItems.get(0);
            Object info = pinnedItems.get(firstItem.key);
            CommonUtils.releaseIfNotNull(info);
            accumulateOffsets(offsets, firstItem);
            throw null;
         }
      }

      // Reversal puts the entry sorted first next to the first visible item. Sorted [a, b] with
      // visibleItems [x, y] becomes [b, a, x, y], and afterItems are then appended.
      Collections.reverse(beforeItems);
      visibleItems.addAll(0, beforeItems);
      visibleItems.addAll(afterItems);
      // The scratch lists and removedItems are emptied for the next pass, while pinnedItems keeps
      // its remaining entries.
      startItems.clear();
      endItems.clear();
      beforeItems.clear();
      afterItems.clear();
      removedItems.clear();
   }
}
