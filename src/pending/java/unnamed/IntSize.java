package unnamed;

/**
 * Passes both ints unchanged to the superclass.
 */
public final class IntSize extends SemaphoreImpl {
   public IntSize(int first, int second) {
      super(first, second);
   }
}
