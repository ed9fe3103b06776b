/*
 * Processing step that moves a slot writer's cursors back to the start.
 */
package unnamed;

public final class ResetLayoutStrategy extends IndexedProcessingStep {
   public static final ResetLayoutStrategy DEFAULT = new ResetLayoutStrategy(0, 0, 3);

   public ResetLayoutStrategy(int dN, int dL, int h) {
      super(dN, dL, h);
   }

   @Override
   public final void execute(ObjectRingBuffer handleList, ActionTags tagsForRemove, ActionSink items, LayoutParamsHolder allBounds, ActionEvent itemInfo) {
      // Fails if inserts are pending. Otherwise marks are recalculated first, the group range then
      // spans the capacity minus the gap, and the slot range and node count go to zero.
      if (items.insertCount != 0) {
         Checks.fail("Cannot reset when inserting");
      }

      items.recalculateMarks();
      items.currentGroup = 0;
      items.currentGroupEnd = items.getCapacity() - items.groupGapLen;
      items.currentSlot = 0;
      items.currentSlotEnd = 0;
      items.nodeCount = 0;
   }
}
