package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard through the input method manager, for the given view's window. */
public class SoftInputHandler {
    public final View view;
    public final boolean flag;

    public SoftInputHandler(View view, boolean flag) {
        this.view = view;
        this.flag = flag;
    }

    /**
     * A handler for the view alone (TextInputSetup's editor), with the flag off, as the other
     * caller (LandscapeCategoryAdapter) passes it; nothing reads the flag.
     */
    public SoftInputHandler(View view) {
        this(view, false);
    }

    public void showKeyboard() {
        View view = this.view;
        if (view == null) {
            return;
        }
        View focused;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focused = view;
        } else {
            focused = view.getRootView().findFocus();
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            View target = focused;
            target.post(() -> ((InputMethodManager) target.getContext().getSystemService("input_method")).showSoftInput(target, 0));
        }
    }

    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The view's bounds on screen (the coach mark's target, LandscapeCategoryAdapter): its
     * location on screen and its size; an empty rect without a view.
     */
    public Rect getBounds() {
        View view = this.view;
        if (view == null) {
            return new Rect();
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
