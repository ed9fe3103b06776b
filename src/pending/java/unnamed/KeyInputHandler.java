package unnamed;

import android.content.Context;
import android.view.KeyEvent;

/**
 * Subclasses must implement the abstract members. The optional hooks below default to doing
 * nothing, returning false or returning null.
 */
public abstract class KeyInputHandler {
    public abstract boolean collapseActionView();
    public abstract void setHomeButtonEnabled(boolean enabled);
    public abstract int getDisplayOptions();
    public abstract Context getThemedContext();
    public abstract void refresh();
    public abstract void dismissPopups();
    public abstract boolean performShortcut(int keyCode, KeyEvent event);
    public abstract void setDisplayHomeAsUp(boolean enabled);
    public abstract void setBackgroundVisible(boolean visible);
    public abstract void invalidateOptionsMenu();
    public abstract void setOverflow(boolean allow);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(CharSequence subtitle);

    public boolean isExpanded() {
        return false;
    }

    /**
     * Null means no action mode was started.
     */
    public ActionModeCallback startActionMode(HomeProviders callback) {
        return null;
    }

    public boolean hasIcon() {
        return false;
    }

    /**
     * By default the key is reported as not handled.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public void onReset() {
    }

    public boolean isOverflowMenuShowing() {
        return false;
    }

}
