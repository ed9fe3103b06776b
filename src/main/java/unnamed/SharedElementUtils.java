/*
 * Helpers for fragment shared-element transitions. The class optionally loads a transition
 * implementation by reflection, tells the relevant fragment's callback about shared elements at
 * the start or end of a transition, and sets visibility in bulk.
 */
package unnamed;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionCallbackAccess;

import java.util.ArrayList;

public abstract class SharedElementUtils {
    public static final TransitionImpl EMPTY_HELPER = new TransitionImpl();
    public static final TransitionBase IMPL;

    static {
      TransitionBase helper = null;
      // Any reflection failure is swallowed and leaves IMPL null, so callers must handle a null
      // implementation.
      try {
        helper = (TransitionBase) SharedElementHelperImpl.class.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
      }
      IMPL = helper;
    }

    public static void notifySharedElements(Fragment fragFrom, Fragment fragTo, boolean isForward, IndexedMap sharedElements, boolean isStart) {
      SharedElementCallback callback;
      // Going forward uses the destination fragment's callback, and going back uses the source
      // fragment's. Both read its enter transition callback.
      if (isForward) {
        callback = FragmentTransitionCallbackAccess.enterTransitionCallback(fragTo);
      } else {
        callback = FragmentTransitionCallbackAccess.enterTransitionCallback(fragFrom);
      }
      if (callback != null) {
        ArrayList<View> views = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // Names and views are filled as parallel lists in map order, so entry i of one pairs with
        // entry i of the other.
        int count = sharedElements.size();
        for(int i = 0; i < count; ++i) {
          names.add((String)sharedElements.keyAt(i));
          views.add((View)sharedElements.valueAt(i));
        }
        if (isStart) {
          callback.onSharedElementStart(names, views, null);
        } else {
          callback.onSharedElementEnd(names, views, null);
        }
      }
    }

    public static void setViewsVisibility(int visibility, ArrayList views) {
      // Walks the list from its last view to its first.
      for(int i = views.size() - 1; i >= 0; --i) {
        View view = (View)views.get(i);
        view.setVisibility(visibility);
      }
    }
}
