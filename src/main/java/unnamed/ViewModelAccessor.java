/*
 * Kind 0 returns the parent's landscape view, or null when there is no parent. Any other kind
 * returns the owner's own view, and a null view is reported through throwIllegalState.
 */
package unnamed;

/**
 * Returns the landscape view of the owner or of its parent, if any.
 */
public final class ViewModelAccessor implements NoArgAction {

   public final int kind;
   public final BaseScene owner;

   public ViewModelAccessor(BaseScene owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
       LandscapeView2 landscapeView = null;
       BaseScene parent;
       BaseScene owner = this.owner;

       switch (kind) {
           case 0:
               parent = owner.parent;
               break;

           default:
               landscapeView = owner.getLandscapeView();
               if (landscapeView != null) {
                   return landscapeView;
               }
               ThrowHelpers.throwIllegalState("Required value was null.");
               return null;
       }

       // landscapeView is still null at this point, because only the default branch assigns it and
       // that branch always returns.
       if (parent != null) {
           return parent.getLandscapeView();
       }

       return landscapeView;
   }
}
