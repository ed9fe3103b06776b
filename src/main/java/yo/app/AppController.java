package yo.app;

import unnamed.AndroidWindow;
import unnamed.CrashReporter;
import unnamed.MainFragment;

/**
 * The native UI as the app's controllers reach it: the window and its main fragment.
 */
public abstract class AppController extends AppHost {
    public final AndroidWindow window;

    public AppController(AndroidWindow window) {
        super(window);
        this.window = window;
    }

    public final MainFragment getFragment() {
        return (MainFragment) this.window.requireFragment();
    }

    /** The main fragment, which opens the app's screens (radar, settings, ...). */
    public final MainFragment getUiController() {
        return getFragment();
    }

    /** Takes the sale offer: opens the full version in the store. */
    public final void finish() {
        CrashReporter.openStore(getFragment().requireContext(), true);
    }
}
