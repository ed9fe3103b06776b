/*
 * A kotlinx coroutines semaphore that passes both ints straight to its base implementation.
 */
package unnamed;

public final class IntSize extends kotlinx.coroutines.sync.SemaphoreAndMutexImpl implements kotlinx.coroutines.sync.Semaphore {
   public IntSize(int first, int second) {
      super(first, second);
   }
}
