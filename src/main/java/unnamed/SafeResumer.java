/*
 * Resumes a continuation through a volatile int decision that is changed only by Unsafe
 * compare-and-swap. resumeWithValue reads the decision: 0 is swapped to 2 and the method returns
 * without resuming, 1 resumes the intercepted completion with the recovered state, and any other
 * value raises "Already resumed". afterCompletion takes the same path.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import sun.misc.Unsafe;

public final class SafeResumer extends CoroutineImpl {
   // Offset of _decision$volatile, updated by compare-and-swap
   public static final long decisionOffset;
   private volatile int _decision$volatile;

   static {
      try {
         // The field offset is looked up once, when the class loads; any reflection failure is
         // rethrown unchanged, so class loading fails.
         decisionOffset = Unsafe2.instance.objectFieldOffset(SafeResumer.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public SafeResumer(Continuation2 context, CoroutineContext scope) {
      super(context, scope);
   }

   @Override
   public final void afterCompletion(Object state) {
      this.resumeWithValue(state);
   }

   @Override
   public final void resumeWithValue(Object state) {
      Unsafe unsafe;
      long offset;
      do {
         unsafe = Unsafe2.instance;
         offset = decisionOffset;
         int decision = unsafe.getIntVolatile(this, offset);
         if (decision != 0) {
            if (decision == 1) {
               InputStreamSource.resumeContinuation(BaseContinuation.of(JsonErrors.intercepted(this.completion)), MathUtils.recoverResult(state));
            } else {
               Preconditions2.throwIllegalState("Already resumed");
            }

            return;
         }
      } while(!unsafe.compareAndSwapInt(this, offset, 0, 2));

   }

   /**
    * The unchecked cast to T lets a checked throwable leave the method without wrapping. The
    * RuntimeException return type lets callers write "throw rethrow(...)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
