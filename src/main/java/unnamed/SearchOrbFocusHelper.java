/*
 * Turns the title view's search orb colour animation on only when the result is true and the orb
 * has focus, and off in every other case.
 */
package unnamed;

import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.TitleView;

public final class SearchOrbFocusHelper extends BooleanCallback2 {
   public final TitleView titleView;

   public SearchOrbFocusHelper(TitleView titleView) {
      this.titleView = titleView;
   }

   @Override
   public final void onResult(boolean z) {
      // TitleView.enableAnimation: the orb is the title view's search
      // affordance (its private mSearchOrbView).
      SearchOrbView v = (SearchOrbView) this.titleView.getSearchAffordanceView();
      boolean bool;
      if (z && v.hasFocus()) {
         bool = true;
      } else {
         bool = false;
      }

      v.enableOrbColorAnimation(bool);
   }
}
