package unnamed;

import android.database.DataSetObserver;

import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

/**
 * Reacts to changes in the chooser panel's adapter. It dismisses the panel's popup when the item
 * count drops. It starts a delayed transition on the scene root when the list becomes empty or
 * stops being empty. It shows the empty view only when there are zero items.
 */
public final class TransitionDataObserver extends DataSetObserver {
      public final ChooserPanel owner;
      public int lastCount;

      public TransitionDataObserver(ChooserPanel owner) {
          // -1 means no count has been seen yet, so the first change neither dismisses the popup
          // nor starts a transition.
          this.lastCount = -1;
          this.owner = owner;
      }

      @Override
    public void onChanged() {
         ChooserPanel panel = this.owner;
         int count = panel.adapter.getCount();
         if (panel.popup != null && this.lastCount > count) {
            panel.dismissPopup();
         }

         if (count == 0 && this.lastCount > 0 || count > 0 && this.lastCount == 0) {
            TransitionSpec spec = panel.transitionSpec;
            TransitionManager.beginDelayedTransition(panel.sceneRoot, (TransitionSet) spec.source);
         }

         // 0 is View.VISIBLE and 8 is View.GONE.
         panel.emptyView.setVisibility(count == 0 ? 0 : 8);
         this.lastCount = count;
         super.onChanged();
      }
   }
