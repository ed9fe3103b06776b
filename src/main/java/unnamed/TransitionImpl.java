/*
 * Implements TransitionBase's operations with android.transition objects, which arrive as Object
 * and are cast to Transition or TransitionSet, so another type throws ClassCastException. Target
 * edits recurse through TransitionSet children and change only leaf transitions that carry no id,
 * name or type filters. Merging builds TransitionSets that play exit before enter, with the shared
 * transition alongside. The epicenter and listener methods attach callback objects to the given
 * transition.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TransitionImpl extends TransitionBase {
   // true when the transition targets views by id, name or type
   public static boolean hasTargetFilters(Transition transition) {
      boolean hasFilters;
      if (!isEmpty(transition.getTargetIds()) || !isEmpty(transition.getTargetNames()) || !isEmpty(transition.getTargetTypes())) {
         hasFilters = true;
      } else {
         hasFilters = false;
      }

      return hasFilters;
   }

   @Override
   public final void addTarget(View view, Object transitionObject) {
      ((Transition) transitionObject).addTarget(view);
   }

   /**
    * A leaf gets every view only when it has no filters and no explicit targets yet, so a
    * transition already pointed at specific views keeps them; a null transition is ignored.
    */
   @Override
   public final void addTargets(ArrayList views, Object transitionObject) {
      Transition transition = (Transition) transitionObject;
      if (transition != null) {
         if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int transitionCount = set.getTransitionCount();

            for (int i = 0; i < transitionCount; ++i) {
               this.addTargets(views, set.getTransitionAt(i));
            }
         } else if (!hasTargetFilters(transition) && isEmpty(transition.getTargets())) {
            int size = views.size();

            for (int i = 0; i < size; ++i) {
               transition.addTarget((View) views.get(i));
            }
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
      return transitionObject != null ? ((Transition) transitionObject).clone() : null;
   }

   @Override
   public final Object mergeTransitions(Object exitObject, Object enterObject, Object sharedObject) {
      Transition exit = (Transition) exitObject;
      Transition enter = (Transition) enterObject;
      Transition shared = (Transition) sharedObject;
      Transition merged;
      // Ordering 1 is TransitionSet's sequential ordering, so the exit transition finishes before
      // the enter one starts.
      if (exit != null && enter != null) {
         merged = (new TransitionSet()).addTransition(exit).addTransition(enter).setOrdering(1);
      } else if (exit != null) {
         merged = exit;
      } else if (enter != null) {
         merged = enter;
      } else {
         merged = null;
      }

      Object result;
      // The shared transition goes into a new set with default ordering, alongside the merged one.
      // Example: exit only plus shared gives a set of {exit, shared}; all three null gives null.
      if (shared != null) {
         TransitionSet set = new TransitionSet();
         if (merged != null) {
            set.addTransition(merged);
         }

         set.addTransition(shared);
         result = set;
      } else {
         result = merged;
      }

      return result;
   }

   @Override
   public final Object combine(Object first, Object second) {
      // first may be null and is then skipped; the result is always a new set ending with second.
      TransitionSet set = new TransitionSet();
      if (first != null) {
         set.addTransition((Transition) first);
      }

      set.addTransition((Transition) second);
      return set;
   }

   @Override
   public final void addListener(Object transitionObject, View view, ArrayList views) {
      ((Transition) transitionObject).addListener(new ViewTargetListener(view, views));
   }

   @Override
   public final void addListeners(Object transitionObject, Object enterObject, ArrayList enterViews, Object exitObject, ArrayList exitViews) {
      ((Transition) transitionObject).addListener(new TransitionSetListener(this, enterObject, enterViews, exitObject, exitViews));
   }

   @Override
   public final void setEpicenter(View view, Object transitionObject) {
      // A null view leaves the epicenter unchanged; otherwise the view's screen bounds are
      // measured now and passed to a RectEpicenterCallback.
      if (view != null) {
         Transition transition = (Transition) transitionObject;
         Rect rect = new Rect();
         getBoundsOnScreen(view, rect);
         transition.setEpicenterCallback(new RectEpicenterCallback(rect, 0));
      }

   }

   @Override
   public final void setEpicenterRect(Object transitionObject, Rect rect) {
      ((Transition) transitionObject).setEpicenterCallback(new RectEpicenterCallback(rect, 1));
   }

   @Override
   public final void setListener(Object transitionObject, androidx.core.os.CancellationSignal signal, Runnable callback) {
      ((Transition) transitionObject).addListener(new TransitionCallbackAdapter(callback, 0));
   }

   @Override
   public final void replaceTargets(Object transitionObject, View view, ArrayList views) {
      // Casts to TransitionSet, rebuilds its own target list from views without duplicates and
      // appends view, also adding view to the caller's list, then pushes the views down to child
      // transitions through addTargets.
      Transition transition = (TransitionSet) transitionObject;
      List<View> targets = transition.getTargets();
      targets.clear();
      int size = views.size();

      for (int i = 0; i < size; ++i) {
         addUnique(targets, (View) views.get(i));
      }

      targets.add(view);
      views.add(view);
      this.addTargets(views, transition);
   }

   @Override
   public final void setTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
      // Replaces the set's own targets with newTargets, then lets updateTargets swap old for new
      // on each child.
      Transition transition = (TransitionSet) transitionObject;
      if (transition != null) {
         transition.getTargets().clear();
         transition.getTargets().addAll(newTargets);
         this.updateTargets(transition, oldTargets, newTargets);
      }

   }

   @Override
   public final Object wrapTransition(Object transitionObject) {
      TransitionSet set;
      // null stays null; anything else becomes the only child of a new set.
      if (transitionObject == null) {
         set = null;
      } else {
         set = new TransitionSet();
         set.addTransition((Transition) transitionObject);
      }

      return set;
   }

   public final void updateTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
      Transition transition = (Transition) transitionObject;
      int count;
      if (transition instanceof TransitionSet) {
         TransitionSet set = (TransitionSet) transition;
         count = set.getTransitionCount();

         for (int i = 0; i < count; ++i) {
            this.updateTargets(set.getTransitionAt(i), oldTargets, newTargets);
         }
      } else if (!hasTargetFilters(transition)) {
         List<View> targets = transition.getTargets();
         // A leaf is changed only when its targets hold exactly the old views in any order: same
         // size and containing them all. New views are added first, then old ones are removed from
         // the end. Example: targets [A, B], old [B, A], new [C] leaves [C].
         if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
            // A null newTargets counts as empty, so the old views are only removed.
            if (newTargets == null) {
               count = 0;
            } else {
               count = newTargets.size();
            }

            int i;
            for (i = 0; i < count; ++i) {
               transition.addTarget((View) newTargets.get(i));
            }

            for (i = oldTargets.size() - 1; i >= 0; --i) {
               transition.removeTarget((View) oldTargets.get(i));
            }
         }
      }

   }
}
