package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

/**
 * The context operations of a single element (kotlin's CoroutineContext.Element defaults): minusKey,
 * plus and get.
 */
public final class ContextElements {
   private ContextElements() {
   }

   public static CoroutineContext minusKey(Element element, CoroutineContext.Key key) {
      return Element.DefaultImpls.minusKey(element, key);
   }

   public static CoroutineContext plus(Element element, CoroutineContext context) {
      return Element.DefaultImpls.plus(element, context);
   }

   public static Element get(Element element, CoroutineContext.Key key) {
      return Element.DefaultImpls.get(element, key);
   }
}
