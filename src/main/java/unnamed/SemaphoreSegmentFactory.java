/*
 * Function-reference object for kotlinx.coroutines' SemaphoreKt.createSegment, shared through the
 * static instance. invoke builds a new SemaphoreSegment from an id and its previous segment.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends ClassFunctionReference implements BinaryFunction {
   public static final SemaphoreSegmentFactory instance = new SemaphoreSegmentFactory(2, kotlinx.coroutines.sync.SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      // The id arrives boxed as a Number and is unboxed to long.
      long segmentId = ((Number)id).longValue();
      SemaphoreSegment previousSegment = (SemaphoreSegment)previous;
      int segmentSize = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
      return new SemaphoreSegment(segmentId, previousSegment, 0);
   }
}
