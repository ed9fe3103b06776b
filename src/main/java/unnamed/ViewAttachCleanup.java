/*
 * A no-argument action whose behavior depends on kind. Kind 0 asks the sheet's drag state to move
 * to Hidden and, if that is accepted, launches a coroutine in scope and attaches a SheetCompletion
 * built from the sheet and the listener. Kind 1 asks for Expanded and launches without a
 * completion hook. Any other kind removes the attach-state listener from the host view and the
 * release listener from its container.
 */
package unnamed;

import android.view.View;

public final class ViewAttachCleanup extends ComposableLambdaBase implements NoArgAction {
   public final int kind;
   public final Object owner;
   public final Object scope;
   public final Object listener;

   /**
    * What owner, scope and listener hold depends on kind, so they are kept as Object and cast in
    * invoke.
    */
   public ViewAttachCleanup(Object owner, int kind, Object scope, Object listener) {
      super(0);
      this.kind = kind;
      this.owner = owner;
      this.scope = scope;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Object listener = this.listener;
      Object scope = this.scope;
      Object owner = this.owner;
      switch (kind) {
         case 0: {
            SheetController sheet = (SheetController) owner;
            if ((Boolean) sheet.dragState.getOnCategoryStateChanged().invoke(SheetState.Hidden)) {
               CoroutineUtils.launch((kotlinx.coroutines.CoroutineScope) scope, null, new PhaseCoroutine(sheet, null, 3), 3).invokeOnCompletion(new SheetCompletion(sheet, (NoArgAction) listener, 0));
            }

            return unit;
         }
         case 1:
            if ((Boolean) ((SheetController) owner).dragState.getOnCategoryStateChanged().invoke(SheetState.Expanded)) {
               CoroutineUtils.launch((kotlinx.coroutines.CoroutineScope) scope, null, new PhaseCoroutine((SheetController) listener, null, 4), 3);
            }

            // Kind 1 returns Boolean.TRUE whether or not a coroutine was launched. The other kinds
            // return the unit value.
            return Boolean.TRUE;
         default: {
            View view = (HostView) owner;
            view.removeOnAttachStateChangeListener((AttachStateListener) scope);
            ReleaseListener releaseListener = (ReleaseListener) listener;
            UiHelpers.containerOf(view).listeners.remove(releaseListener);
            return unit;
         }
      }
   }
}
