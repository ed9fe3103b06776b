package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Listener of a fragment's exit transition: when it ends, the fragment view is hidden and the
 * exiting views are shown again.
 */
public final class ViewTargetListener implements Transition.TransitionListener {
   public final View view;
   public final ArrayList views;

   public ViewTargetListener(View view, ArrayList views) {
      this.view = view;
      this.views = views;
   }

   @Override
   public final void onTransitionStart(Transition transition) {
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      transition.removeListener(this);
      this.view.setVisibility(View.GONE);
      int size = this.views.size();
      for (int i = 0; i < size; ++i) {
         ((View) this.views.get(i)).setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionPause(Transition transition) {
   }

   @Override
   public final void onTransitionResume(Transition transition) {
   }
}
