package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the fragment transition helper (TransitionImpl): the operations a fragment transition
 * needs on a transition object that it only knows as Object, and the shared view helpers.
 */
public abstract class TransitionBase {

   /** True when the list is null or has no element. */
   public static boolean isEmpty(List list) {
      return list == null || list.isEmpty();
   }

   /** The view's bounds in screen coordinates. */
   public static void getBoundsOnScreen(View view, Rect rect) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
   }

   /**
    * Adds the view and, breadth first, its descendants to the list; a view already in the list
    * (before this call) is not added again.
    */
   public static void addUnique(List<View> views, View view) {
      int startIndex = views.size();
      if (containedBefore(views, view, startIndex)) {
         return;
      }
      views.add(view);
      for (int index = startIndex; index < views.size(); ++index) {
         View current = views.get(index);
         if (current instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) current;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; ++i) {
               View child = group.getChildAt(i);
               if (!containedBefore(views, child, startIndex)) {
                  views.add(child);
               }
            }
         }
      }
   }

   private static boolean containedBefore(List<View> views, View view, int maxIndex) {
      for (int i = 0; i < maxIndex; ++i) {
         if (views.get(i) == view) {
            return true;
         }
      }
      return false;
   }

   /** Same as isTransition: whether this helper handles the transition object. */
   public boolean canHandle(Object transitionObject) {
      return this.isTransition(transitionObject);
   }

   public abstract void addTarget(View view, Object transitionObject);

   public abstract void addTargets(ArrayList views, Object transitionObject);

   public abstract void beginDelayedTransition(ViewGroup group, Object transitionObject);

   public abstract boolean isTransition(Object transitionObject);

   public abstract Object cloneTransition(Object transitionObject);

   public abstract Object mergeTransitions(Object exitObject, Object enterObject, Object sharedObject);

   public abstract Object combine(Object first, Object second);

   public abstract void addListener(Object transitionObject, View view, ArrayList views);

   public abstract void addListeners(Object transitionObject, Object enterObject, ArrayList enterViews, Object exitObject, ArrayList exitViews);

   public abstract void setEpicenter(View view, Object transitionObject);

   public abstract void setEpicenterRect(Object transitionObject, Rect rect);

   public abstract void setListener(Object transitionObject, androidx.core.os.CancellationSignal signal, Runnable callback);

   public abstract void replaceTargets(Object transitionObject, View view, ArrayList views);

   public abstract void setTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets);

   public abstract Object wrapTransition(Object transitionObject);
}
