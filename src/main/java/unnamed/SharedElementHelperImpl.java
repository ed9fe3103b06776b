/*
 * Adapts androidx.transition transitions to TransitionBase's untyped operations, casting most
 * Object arguments to Transition or TransitionSet, so anything else fails with ClassCastException.
 * addTargets and updateTargets walk TransitionSet trees recursively and change only leaves without
 * id, name or type filters. mergeTransitions, combine and wrapTransition build new TransitionSets.
 * The listener methods attach TransitionListeners whose start or end callbacks change view
 * visibility, swap targets or run a callback. replaceTargets and setTargets rewrite a set's own
 * target list and then push the change down to its leaves.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment transition helper for AndroidX transitions (androidx.transition.Transition), the
 * counterpart of the platform helper TransitionImpl: the same operations on transitions that the
 * fragment code only knows as Object. SharedElementUtils makes it reflectively, as the fragment
 * library does with its support helper.
 */
public final class SharedElementHelperImpl extends TransitionBase {
   public SharedElementHelperImpl() {
   }

   // true when the transition targets views by id, name or type
   private static boolean hasTargetFilters(Transition transition) {
      // isEmpty comes from TransitionBase; addTargets and updateTargets skip any leaf for which
      // this is true.
      return !isEmpty(transition.getTargetIds()) || !isEmpty(transition.getTargetNames()) || !isEmpty(transition.getTargetTypes());
   }

   @Override
   public final void addTarget(View view, Object transitionObject) {
      ((Transition) transitionObject).addTarget(view);
   }

   /** Adds the views only to unfiltered leaf transitions without explicit targets. */
   @Override
   public final void addTargets(ArrayList views, Object transitionObject) {
      Transition transition = (Transition) transitionObject;
      // A null transition has nothing to target, so the call returns without effect.
      if (transition == null) {
         return;
      }
      // A set gets no targets itself; each child is handled recursively, so nested sets reach
      // their leaves.
      if (transition instanceof TransitionSet) {
         TransitionSet set = (TransitionSet) transition;
         int count = set.getTransitionCount();
         for (int i = 0; i < count; ++i) {
            this.addTargets(views, set.getTransitionAt(i));
         }
      } else if (!hasTargetFilters(transition) && isEmpty(transition.getTargets())) {
         // Only a leaf with no filters and no targets yet gets every view; a leaf that already
         // names targets keeps exactly those.
         int size = views.size();
         for (int i = 0; i < size; ++i) {
            transition.addTarget((View) views.get(i));
         }
      }
   }

   @Override
   public final void beginDelayedTransition(ViewGroup group, Object transitionObject) {
      TransitionManager.beginDelayedTransition(group, (Transition) transitionObject);
   }

   @Override
   public final boolean isTransition(Object transitionObject) {
      return transitionObject instanceof Transition;
   }

   @Override
   public final Object cloneTransition(Object transitionObject) {
      // Null passes through as null; the clone is a separate Transition, so later target edits
      // leave the caller's original untouched.
      return transitionObject != null ? ((Transition) transitionObject).clone() : null;
   }

   @Override
   public final Object mergeTransitions(Object exitObject, Object enterObject, Object sharedObject) {
      Transition exit = (Transition) exitObject;
      Transition enter = (Transition) enterObject;
      Transition shared = (Transition) sharedObject;
      Transition merged;
      // With both present, exit plays first and enter after it. With only one present, that one is
      // used as is, and with neither, merged is null.
      if (exit != null && enter != null) {
         merged = new TransitionSet().addTransition(exit).addTransition(enter).setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
      } else if (exit != null) {
         merged = exit;
      } else {
         merged = enter;
      }
      // Without a shared-element transition, the exit/enter result is returned directly and may be
      // null.
      if (shared == null) {
         return merged;
      }
      // A TransitionSet plays its children together by default, so the shared transition runs
      // alongside the merged exit/enter transition.
      TransitionSet set = new TransitionSet();
      if (merged != null) {
         set.addTransition(merged);
      }
      set.addTransition(shared);
      return set;
   }

   @Override
   public final Object combine(Object first, Object second) {
      TransitionSet set = new TransitionSet();
      // Only first may be null; second is always added.
      if (first != null) {
         set.addTransition((Transition) first);
      }
      set.addTransition((Transition) second);
      return set;
   }

   /** When the exit transition ends, the fragment view is hidden and the exiting views shown. */
   @Override
   public final void addListener(Object transitionObject, final View view, final ArrayList views) {
      ((Transition) transitionObject).addListener(new Transition.TransitionListener() {
         @Override
         public void onTransitionStart(Transition transition) {
         }

         @Override
         public void onTransitionEnd(Transition transition) {
            // The listener removes itself, so the visibility change happens once even if the
            // transition is played again.
            transition.removeListener(this);
            // Once the exit ends, the fragment view is GONE and each view in views becomes
            // VISIBLE.
            view.setVisibility(View.GONE);
            int size = views.size();
            for (int i = 0; i < size; ++i) {
               ((View) views.get(i)).setVisibility(View.VISIBLE);
            }
         }

         @Override
         public void onTransitionCancel(Transition transition) {
         }

         @Override
         public void onTransitionPause(Transition transition) {
         }

         @Override
         public void onTransitionResume(Transition transition) {
         }
      });
   }

   /** When the overall transition starts, the temporary enter and exit targets are removed. */
   @Override
   public final void addListeners(Object transitionObject, final Object enterObject, final ArrayList enterViews, final Object exitObject, final ArrayList exitViews) {
      ((Transition) transitionObject).addListener(new Transition.TransitionListener() {
         @Override
         public void onTransitionStart(Transition transition) {
            // updateTargets with a null new list adds nothing and only removes these views from
            // leaves whose targets are exactly them. This clears the temporary enter and exit
            // targets as the transition starts.
            if (enterObject != null) {
               updateTargets(enterObject, enterViews, null);
            }
            if (exitObject != null) {
               updateTargets(exitObject, exitViews, null);
            }
         }

         @Override
         public void onTransitionEnd(Transition transition) {
            // Nothing is done at the end except detaching, so the start work runs only once.
            transition.removeListener(this);
         }

         @Override
         public void onTransitionCancel(Transition transition) {
         }

         @Override
         public void onTransitionPause(Transition transition) {
         }

         @Override
         public void onTransitionResume(Transition transition) {
         }
      });
   }

   @Override
   public final void setEpicenter(View view, Object transitionObject) {
      // A null view leaves any existing epicenter unchanged.
      if (view != null) {
         Rect rect = new Rect();
         // getBoundsOnScreen comes from TransitionBase and fills rect with the view's on-screen
         // bounds.
         getBoundsOnScreen(view, rect);
         setEpicenterRect(transitionObject, rect);
      }
   }

   @Override
   public final void setEpicenterRect(Object transitionObject, final Rect rect) {
      // A null transition is skipped. The callback keeps the Rect object itself, so later changes
      // to that same rect are seen when the epicenter is read.
      if (transitionObject != null) {
         ((Transition) transitionObject).setEpicenterCallback(new Transition.EpicenterCallback() {
            @Override
            public Rect onGetEpicenter(Transition transition) {
               // An unset (empty) rect gives no epicenter.
               return rect == null || rect.isEmpty() ? null : rect;
            }
         });
      }
   }

   /** Runs the callback once the transition ends. */
   @Override
   public final void setListener(Object transitionObject, androidx.core.os.CancellationSignal signal, final Runnable callback) {
      ((Transition) transitionObject).addListener(new Transition.TransitionListener() {
         @Override
         public void onTransitionStart(Transition transition) {
         }

         @Override
         public void onTransitionEnd(Transition transition) {
            // The listener is never removed, so the callback runs on every end of this transition;
            // cancel, pause and resume do nothing.
            callback.run();
         }

         @Override
         public void onTransitionCancel(Transition transition) {
         }

         @Override
         public void onTransitionPause(Transition transition) {
         }

         @Override
         public void onTransitionResume(Transition transition) {
         }
      });
   }

   @Override
   public final void replaceTargets(Object transitionObject, View view, ArrayList views) {
      // The object must be a TransitionSet, such as one built by wrapTransition; the set's own
      // target list is edited in place.
      TransitionSet transition = (TransitionSet) transitionObject;
      List<View> targets = transition.getTargets();
      // The list is emptied and refilled from views through addUnique before view is appended.
      targets.clear();
      int size = views.size();
      for (int i = 0; i < size; ++i) {
         addUnique(targets, (View) views.get(i));
      }
      targets.add(view);
      // The caller's views list also grows by view. For example, views [a, b] with view v gives
      // set targets [a, b, v] and views [a, b, v], which addTargets then hands to unfiltered
      // leaves that have no targets.
      views.add(view);
      this.addTargets(views, transition);
   }

   @Override
   public final void setTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
      TransitionSet transition = (TransitionSet) transitionObject;
      // A null set is ignored.
      if (transition != null) {
         transition.getTargets().clear();
         // The set's own targets become exactly newTargets; updateTargets then swaps old for new
         // on matching leaves.
         transition.getTargets().addAll(newTargets);
         this.updateTargets(transition, oldTargets, newTargets);
      }
   }

   @Override
   public final Object wrapTransition(Object transitionObject) {
      // Null stays null.
      if (transitionObject == null) {
         return null;
      }
      // The single-child wrapper gives replaceTargets and setTargets a TransitionSet whose target
      // list they can rewrite.
      TransitionSet set = new TransitionSet();
      set.addTransition((Transition) transitionObject);
      return set;
   }

   /**
    * Swaps oldTargets for newTargets on unfiltered leaves whose targets are exactly oldTargets.
    */
   public final void updateTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
      Transition transition = (Transition) transitionObject;
      if (transition instanceof TransitionSet) {
         TransitionSet set = (TransitionSet) transition;
         int count = set.getTransitionCount();
         for (int i = 0; i < count; ++i) {
            this.updateTargets(set.getTransitionAt(i), oldTargets, newTargets);
         }
      } else if (!hasTargetFilters(transition)) {
         // Filtered leaves are never touched.
         List<View> targets = transition.getTargets();
         // The match ignores order: leaf targets [a, b] match oldTargets [b, a], but not [a] or
         // [a, b, c].
         if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
            // A null newTargets adds nothing, so the matching leaf only loses its old targets.
            int count = newTargets == null ? 0 : newTargets.size();
            for (int i = 0; i < count; ++i) {
               transition.addTarget((View) newTargets.get(i));
            }
            // New targets are added before the old ones are removed, walking the old list from its
            // end.
            for (int i = oldTargets.size() - 1; i >= 0; --i) {
               transition.removeTarget((View) oldTargets.get(i));
            }
         }
      }
   }
}
