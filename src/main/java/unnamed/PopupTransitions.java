package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

/**
 * Static helpers that set the transitions a PopupWindow plays when it is shown and dismissed.
 */
public abstract class PopupTransitions {

    /**
     * Sets the enter transition of the passed <code>popupWindow</code>.
     */
    public static void applyEnterTransition(PopupWindow popupWindow, Transition sharedElementEnterTransition) {
        popupWindow.setEnterTransition(sharedElementEnterTransition);
    }

    /**
     * Sets the exit transition of the passed <code>popupWindow</code>.
     */
    public static void applyExitTransition(PopupWindow popupWindow, Transition sharedElementExitTransition) {
        popupWindow.setExitTransition(sharedElementExitTransition);
    }

}
