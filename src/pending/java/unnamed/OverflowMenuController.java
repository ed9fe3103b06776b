package unnamed;

import android.content.Context;

/**
 * The overflow menu of the main window; OverflowMenuOpener shows it.
 */
public final class OverflowMenuController {
    public final MainFragment fragment;

    public OverflowMenuController(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final Context getMenuContext() {
        return this.fragment.requireContext();
    }
}
