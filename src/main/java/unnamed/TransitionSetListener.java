/*
 * Keeps the enter and exit transitions with their view lists so that, when the overall transition
 * starts, impl.updateTargets can clear those views as targets. The listener then unregisters
 * itself at the end.
 */
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

/**
 * Listener of the overall fragment transition: when it starts, the temporary targets of the enter
 * and exit transitions are removed again.
 */
public final class TransitionSetListener implements Transition.TransitionListener {
   public final TransitionImpl impl;
   public final Object enterObject;
   public final ArrayList enterViews;
   public final Object exitObject;
   public final ArrayList exitViews;

   public TransitionSetListener(TransitionImpl impl, Object enterObject, ArrayList enterViews, Object exitObject, ArrayList exitViews) {
      this.impl = impl;
      this.enterObject = enterObject;
      this.enterViews = enterViews;
      this.exitObject = exitObject;
      this.exitViews = exitViews;
   }

   @Override
   public final void onTransitionStart(Transition transition) {
      // Either transition may be absent. Each one is updated only when set, so updateTargets never
      // receives a null transition.
      if (this.enterObject != null) {
         this.impl.updateTargets(this.enterObject, this.enterViews, null);
      }
      if (this.exitObject != null) {
         this.impl.updateTargets(this.exitObject, this.exitViews, null);
      }
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      // Removing itself here stops a later run of the same transition from clearing targets again.
      transition.removeListener(this);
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
