package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;

/**
 * The action mode state of an AppCompat window delegate: its decor, the action mode bar (inline or
 * in a popup) with its fade, and the app callback that hears of action modes.
 */
public abstract class CompatDelegate {
    public Window window;
    public ViewGroup subDecor;
    public AppCompatCallback appCompatCallback;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public WeakViewAnimator fadeAnim;

    public abstract void updateBackInvokedState();
}
