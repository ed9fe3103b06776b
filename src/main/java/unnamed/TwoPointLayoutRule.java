package unnamed;

public final class TwoPointLayoutRule extends IndexedProcessingStep {
   /**
    * Shared instance built with the arguments 2, 0 and 2.
    */
   public static final TwoPointLayoutRule defaultInstance = new TwoPointLayoutRule(2, 0, 2);

   public TwoPointLayoutRule(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
      // Removes count (int 1) child nodes of the current node from index int 0 (Compose's RemoveNode).
      tags.recordRemove(buffer.intAt(0), buffer.intAt(1));
   }
}
