/*
 * Wraps a single two-argument function in a final field.
 */
package unnamed;

public final class ScopeHolder {
   public final BinaryFunction scope;

   public ScopeHolder(BinaryFunction scope) {
      this.scope = scope;
   }
}
