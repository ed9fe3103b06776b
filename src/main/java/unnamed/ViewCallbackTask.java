/*
 * Runs one of two view callbacks chosen by kind. Kind 0 sets the search view's keyboardVisible to
 * false, and any other kind hides the search overlay. The target must be the type the kind
 * expects, or the cast fails when the task runs.
 */
package unnamed;

import yo.location.ui.mp.search.view.LocationSearchView;

public final class ViewCallbackTask extends Task3 {
   public final int kind;

   public final Object target;

   public ViewCallbackTask(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((LocationSearchView)target).keyboardVisible.setValue(Boolean.FALSE);
            break;
         default:
            ((SearchOverlayFragment)target).hideSearch();
      }
   }
}
