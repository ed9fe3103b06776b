/*
 * Shows and hides the on-screen keyboard through a WindowInsetsController. The insetsController
 * field is preferred, with the root view's controller as the fallback. When no controller is
 * found, both calls defer to SoftInputHandler. When one is found, showing still calls the
 * superclass after the insets request, but hiding does not.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftInputController extends SoftInputHandler {
    public WindowInsetsController insetsController;
    public View rootView;

    @Override
    public final void showKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.rootView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController2 = this.insetsController;
        if (windowInsetsController2 == null) {
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        } else {
            windowInsetsController = windowInsetsController2;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // The superclass showKeyboard runs after the insets request, whether or not a controller
        // was found.
        super.showKeyboard();
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.rootView;
        WindowInsetsController windowInsetsController2 = this.insetsController;
        if (windowInsetsController2 == null) {
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        } else {
            windowInsetsController = windowInsetsController2;
        }
        if (windowInsetsController != null) {
            // The flag starts false and is read right after the listener is added. Only a callback
            // made during addOnControllableInsetsChangedListener can therefore stop the
            // InputMethodManager fallback, which also needs a root view for its window token.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeControlListener insetsListener = new ImeControlListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsListener);
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before hide is requested, so it is registered only for the
            // check above.
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    public SoftInputController(View view, boolean z) {
        super(view, z);
    }
}
