/*
 * Abstract set of action bar operations, covering titles, the home button, display options,
 * overflow menu control and key handling. Subclasses must implement the abstract calls. The six
 * concrete methods give neutral defaults (false, null or nothing), so a subclass overrides only
 * what it supports.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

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

    // The action bar calls of a toolbar-backed bar (ToolbarActionBarWrapper).
    public abstract boolean hideOverflowMenu();
    public abstract Context getContext();
    public abstract void hideToolbar();
    public abstract boolean postShowOverflow();
    public abstract void cancelShowOverflow();
    public abstract boolean onKeyUpEvent(KeyEvent event);
    public abstract void setDisplayShowCustomEnabled();
    public abstract void setCollapsible(boolean collapsible);
    public abstract void setWindowFocusCallback(boolean focused);
    public abstract boolean showOverflowMenu();
    public abstract void setWindowTitle(String title);
    public abstract void setTitleText(CharSequence title);

    public boolean isExpanded() {
        return false;
    }

    /**
     * Null means no action mode was started, so callers must check for it.
     */
    public ActionModeCallback startActionMode(HomeProviders callback) {
        return null;
    }

    public boolean hasIcon() {
        return false;
    }

    /**
     * False reports the key event as not consumed, leaving it to other handlers.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public void onReset() {
    }

    /**
     * The default reports no overflow menu as showing; subclasses with an overflow menu override
     * this.
     */
    public boolean isOverflowMenuShowing() {
        return false;
    }

}
