package unnamed;

import java.util.Objects;
import kotlin.coroutines.CoroutineContext;

/**
 * One element of a coroutine context, which is itself a context holding only this element.
 */
public interface Element extends CoroutineContext {
   ContextKey getKey();

   @Override
   default Element get(ContextKey key) {
      return Objects.equals(getKey(), key) ? this : null;
   }

   @Override
   default Object fold(BinaryFunction operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   default CoroutineContext minusKey(ContextKey key) {
      return Objects.equals(getKey(), key) ? EmptyContext.INSTANCE : this;
   }
}
