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
   public final void register(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, ActionState state, ActionEvent event) {
      // Passes the first two ints of the buffer to tags as one pair.
      tags.add(buffer.intAt(0), buffer.intAt(1));
   }
}
