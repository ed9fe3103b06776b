package unnamed;

import android.content.Context;

/**
 * The overflow menu of the main window (its state and work are HostFragment's); OverflowMenuOpener
 * shows it.
 */
public final class OverflowMenuController extends HostFragment {
    public OverflowMenuController(MainFragment fragment) {
        super(fragment);
    }

    public final Context getMenuContext() {
        return this.fragment.requireContext();
    }
}
