package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * A context element that holds its key (kotlin's AbstractCoroutineContextElement, which gives it
 * get, fold, minusKey and plus).
 */
public abstract class ContextElementBase extends AbstractCoroutineContextElement {
   public final CoroutineContext.Key key;

   public ContextElementBase(CoroutineContext.Key key) {
      super(key);
      this.key = key;
   }
}
