package unnamed;

/**
 * Counts the items between the enclosing group start and the target slot and stores the count in
 * the IntRef at buffer index 0.
 */
public final class ChainLayoutMeasurer extends IndexedProcessingStep {
   public static final ChainLayoutMeasurer MEASURER = new ChainLayoutMeasurer(0, 2, 1);

   @Override
   public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
      IntRef result = (IntRef) buffer.objectAt(0);
      int target = sink.indexOf((ActionSubject) buffer.objectAt(1));
      // The target must lie after the current size; otherwise the check fails.
      if (sink.size >= target) {
         CheckFailures.raise("Check failed");
      }

      CrashReporter.prepare(sink, tags, target);
      int size = sink.size;
      int start;
      // walk back to the enclosing group start
      for (start = sink.head; start >= 0 && !sink.isGroupStart(start); start = sink.findPrevious(sink.groups, start)) {
      }

      int index = start + 1;
      int count = 0;
      while (index < size) {
         if (sink.isSkipped(size, index)) {
            if (sink.isGroupStart(index)) {
               // A skipped group start resets the count, so only items after the last such start
               // are counted.
               count = 0;
            }
            index++;
            continue;
         }
         // A nested group counts as one; other spans add the low 26 bits of their second data
         // word.
         count += sink.isGroupStart(index) ? 1 : sink.groups[sink.dataIndex(index) * 5 + 1] & 0x3ffffff;
         index += sink.groupSize(index);
      }

      int current;
      while (true) {
         current = sink.size;
         if (current >= target) {
            break;
         }

         if (sink.isSkipped(target, current)) {
            int position = sink.size;
            // Bit 30 of the data word marks a boundary: its item is added to tags and the count
            // restarts.
            if (position < sink.limit && (sink.groups[sink.dataIndex(position) * 5 + 1] & 0x40000000) != 0) {
               tags.add(sink.getItemAt(sink.size));
               count = 0;
            }

            sink.advance();
            continue;
         }
         count += sink.skipCurrentSpan();
      }

      // Moving forward must land exactly on target; overshooting fails the check.
      if (current != target) {
         CheckFailures.raise("Check failed");
      }
      result.element = count;
   }

   public ChainLayoutMeasurer(int var1, int var2, int var3) {
      super(var1, var2, var3);
   }
}
