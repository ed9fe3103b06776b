package unnamed;

/**
 * A coroutine context (kotlin.coroutines.CoroutineContext): a set of elements, each under its own
 * key. fold hands the elements to the operation with the accumulated value, outermost last.
 */
public interface CoroutineContext {
   Element get(ContextKey key);

   Object fold(BinaryFunction operation, Object initial);

   CoroutineContext minusKey(ContextKey key);

   /**
    * The elements of context replace those of this context under the same keys; an interceptor
    * stays outermost, so it is found first.
    */
   default CoroutineContext plus(CoroutineContext context) {
      return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(new DispatchFunction(2), this);
   }
}
