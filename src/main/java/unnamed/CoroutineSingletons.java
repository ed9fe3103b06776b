package unnamed;

/**
 * The marker of the suspension protocol under the name the tree's code reads: a suspending call
 * returns COROUTINE_SUSPENDED when it will resume its continuation later instead of returning a
 * value now. It is the served marker (kotlin.coroutines.intrinsics), the one compiled Kotlin
 * suspend functions return.
 */
public final class CoroutineSingletons {
   public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

   private CoroutineSingletons() {
   }
}
