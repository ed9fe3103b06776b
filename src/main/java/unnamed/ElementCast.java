package unnamed;

/**
 * The safe cast of a derived context key: kind 0 passes an element on only when it is a
 * dispatcher (a ContextElement3), else gives null.
 */
public final class ElementCast implements ScopeInitializer {
   public final int kind;

   public ElementCast(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object element) {
      return element instanceof ContextElement3 ? element : null;
   }
}
