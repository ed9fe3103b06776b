/*
 * Zero-argument action on a ComposerImpl: kind 0 calls reset(null, null) and returns
 * UnitValue.INSTANCE, and every other kind returns computeValue().
 */
package unnamed;

public final class DelegatingAction implements NoArgAction {
   public final int kind;
   public final ComposerImpl target;

   /**
    * Always builds a kind 0 action; the token is not stored.
    */
   public DelegatingAction(ComposerImpl target, ScopeToken token) {
      this.kind = 0;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ComposerImpl target = this.target;
      switch (kind) {
         case 0:
            target.reset(null, null);
            return UnitValue.INSTANCE;
         case 1:
            return target.computeValue();
         default:
            return target.computeValue();
      }
   }

   public DelegatingAction(ComposerImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
