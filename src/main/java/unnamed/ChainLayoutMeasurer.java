/*
 * Moves the sink's cursor forward to a target group and stores, in the IntRef from buffer slot 0,
 * how many nodes come before the target within its nearest enclosing node. Buffer slot 1 yields
 * the target index. The cursor first climbs until the target lies in the current parent. It then
 * counts nodes from the enclosing node's start up to the cursor. Finally it walks forward to the
 * target.
 */
package unnamed;

public final class ChainLayoutMeasurer extends IndexedProcessingStep {
   public static final ChainLayoutMeasurer MEASURER = new ChainLayoutMeasurer(0, 2, 1);

   @Override
   public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
      IntRef result = (IntRef) buffer.objectAt(0);
      int target = ((ActionSubject) buffer.objectAt(1)).toIndexFor(sink);
      // The target must lie after the cursor; the cursor never moves backwards.
      if (sink.currentGroup >= target) {
         Checks.fail("Check failed");
      }

      positionToParentOf(sink, tags, target);
      int size = sink.currentGroup;
      int start;
      // walk back to the enclosing group start
      for (start = sink.parent; start >= 0 && !sink.isNode(start); start = sink.parentOf(sink.groups, start)) {
      }

      int index = start + 1;
      int count = 0;
      while (index < size) {
         if (sink.indexInGroup(size, index)) {
            if (sink.isNode(index)) {
               // A node group on the path becomes the new enclosing node, so counting restarts
               // from zero.
               count = 0;
            }
            index++;
            continue;
         }
         // A node counts as one; any other group adds the node count kept in the low 26 bits of
         // its second slot word.
         count += sink.isNode(index) ? 1 : sink.groups[sink.address(index) * 5 + 1] & 0x3ffffff;
         index += sink.groupSize(index);
      }

      int current;
      while (true) {
         current = sink.currentGroup;
         if (current >= target) {
            break;
         }

         if (sink.indexInGroup(target, current)) {
            int position = sink.currentGroup;
            // On entering a group flagged as a node, its value is pushed and the count restarts.
            if (position < sink.currentGroupEnd && (sink.groups[sink.address(position) * 5 + 1] & 0x40000000) != 0) {
               tags.pushValue(sink.node(sink.currentGroup));
               count = 0;
            }

            sink.startGroup();
            continue;
         }
         count += sink.skipGroup();
      }

      // The walk stops at the first group at or past the target, so landing past it fails the
      // check.
      if (current != target) {
         Checks.fail("Check failed");
      }
      result.element = count;
   }

   public ChainLayoutMeasurer(int var1, int var2, int var3) {
      super(var1, var2, var3);
   }

   /**
    * Leaves groups, moving up a node for each node group left, until index lies in the current
    * parent (Compose's positionToParentOf).
    */
   private static void positionToParentOf(ActionSink sink, ActionTags tags, int index) {
      while (!sink.indexInParent(index)) {
         sink.skipToGroupEnd();
         if (sink.isNode(sink.parent)) {
            tags.popValue();
         }
         sink.endGroup();
      }
   }
}
