/*
 * Adapts an appcompat Toolbar to the KeyInputHandler action-bar interface. Most calls forward to
 * the Toolbar held by a ToolbarHelper, which also keeps the title, subtitle and display-option
 * bits. Titles and subtitles reach the Toolbar only while bit 8 of displayOptions is set. A title
 * set through setWindowTitle or setTitle marks hasTitle, and after that setTitleText is ignored.
 * The menu callbacks are wired lazily by ensureMenu, and invalidateOptionsMenu reposts
 * hideRunnable to the Toolbar's next animation frame.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBarWrapper extends KeyInputHandler {

    public final ToolbarMenuCallback menuCallbackHolder;

    /**
     * Set once by ensureMenu, so the menu callbacks are installed on the Toolbar only on the first
     * call.
     */
    public boolean menuCreated;
    public boolean menuInvalidated;

    public final ArrayList pendingActions;

    /**
     * Holds the last value given to setWindowFocusCallback, so repeated equal values do nothing.
     */
    public boolean overflowVisible;
    public final Window.Callback windowCallback;
    /**
     * The same instance is posted by postShowOverflow and removed by cancelShowOverflow. The
     * removal depends on the two calls sharing this instance.
     */
    public final KeyAction hideRunnable;
    public final ToolbarHelper toolbarView;

    public ToolbarActionBarWrapper(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        ToolbarMenuCallback clickListener = new ToolbarMenuCallback(this);
        this.pendingActions = new ArrayList<>();
        this.hideRunnable = new KeyAction(this, 27);
        this.toolbarView = new ToolbarHelper(toolbar, false);
        // getClass() rejects a null window callback before it is stored.
        callback.getClass();
        this.windowCallback = callback;
        this.toolbarView.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(clickListener);
        // The constructor title is applied under the same rule as setTitleText: only while the
        // helper has no title of its own.
        if (!this.toolbarView.hasTitle) {
            this.toolbarView.title = title;
            if ((this.toolbarView.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (this.toolbarView.hasTitle) {
                    androidx.core.view.ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.menuCallbackHolder = new ToolbarMenuCallback(this);
    }

    @Override // unnamed.KeyInputHandler
    public final boolean hideOverflowMenu() {
        return this.toolbarView.toolbar.hideOverflowMenu();
    }

    @Override // unnamed.KeyInputHandler
    public final boolean collapseActionView() {
        ToolbarHelper toolbarHelper = this.toolbarView;
        if (!toolbarHelper.toolbar.hasExpandedActionView()) {
            return false;
        }
        toolbarHelper.toolbar.collapseActionView();
        return true;
    }

    @Override // unnamed.KeyInputHandler
    public final int getDisplayOptions() {
        return this.toolbarView.displayOptions;
    }

    @Override // unnamed.KeyInputHandler
    public final Context getContext() {
        return this.toolbarView.toolbar.getContext();
    }

    @Override // unnamed.KeyInputHandler
    public final void hideToolbar() {
        this.toolbarView.toolbar.setVisibility(View.GONE);
    }

    @Override // unnamed.KeyInputHandler
    public final void dismissPopups() {
    }

    @Override // unnamed.KeyInputHandler
    public final boolean postShowOverflow() {
        ToolbarHelper toolbarHelper = this.toolbarView;
        // Removing any queued instance first leaves at most one pending run, however often this is
        // called.
        toolbarHelper.toolbar.removeCallbacks(this.hideRunnable);
        Toolbar toolbar = toolbarHelper.toolbar;
        KeyAction runnable = this.hideRunnable;
        // Reading the registry makes sure its static state is initialized.
        toolbar.postOnAnimation(runnable);
        // Always returns true, because the post itself is not checked.
        return true;
    }

    @Override // unnamed.KeyInputHandler
    public final void cancelShowOverflow() {
        this.toolbarView.toolbar.removeCallbacks(this.hideRunnable);
    }

    /**
     * Returns the Toolbar's menu. The first call also installs the presenter and builder
     * callbacks.
     */
    public final Menu ensureMenu() {
        boolean z = this.menuCreated;
        ToolbarHelper toolbarHelper = this.toolbarView;
        if (!z) {
            TaggedTask menuPresenterCallback = new TaggedTask(this, 7, false);
            ToolbarMenuCallback menuBuilderCallback = new ToolbarMenuCallback(this);
            toolbarHelper.toolbar.setMenuCallbacks(menuPresenterCallback, menuBuilderCallback);
            this.menuCreated = true;
        }
        return toolbarHelper.toolbar.getMenu();
    }

    @Override // unnamed.KeyInputHandler
    public final boolean performShortcut(int keyCode, KeyEvent event) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu == null) {
            return false;
        }
        // KeyCharacterMap type 1 is NUMERIC, so qwerty shortcuts are used unless the event's
        // device has a numeric keypad.
        ensureMenu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
        return ensureMenu.performShortcut(keyCode, event, 0);
    }

    @Override // unnamed.KeyInputHandler
    public final boolean onKeyUpEvent(KeyEvent event) {
        // The overflow opens on key-up only, yet every event is reported as handled, key-downs
        // included.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            showOverflowMenu();
        }
        return true;
    }

    @Override // unnamed.KeyInputHandler
    public final void setHomeButtonEnabled(boolean enabled) {
    }

    @Override // unnamed.KeyInputHandler
    public final void setDisplayHomeAsUp(boolean showHomeAsUp) {
        ToolbarHelper toolbarHelper = this.toolbarView;
        // Clears bit 4, then sets it only when showHomeAsUp is true, e.g. options 8 become 12 or stay 8.
        toolbarHelper.setDisplayOptions((toolbarHelper.displayOptions & -5) | (showHomeAsUp ? 4 : 0));
    }

    @Override // unnamed.KeyInputHandler
    public final void setDisplayShowCustomEnabled() {
        ToolbarHelper toolbarHelper = this.toolbarView;
        // Clears only the title bit 8 and keeps the other bits, e.g. options 12 become 4, so the
        // title and subtitle stop reaching the Toolbar.
        toolbarHelper.setDisplayOptions((toolbarHelper.displayOptions & -9) | 0);
    }

    @Override // unnamed.KeyInputHandler
    public final void setCollapsible(boolean collapsible) {
    }

    @Override // unnamed.KeyInputHandler
    public final void setWindowFocusCallback(boolean focused) {
        // The pending-action check runs only when the focus value actually changes. getClass() on
        // the first entry throws if that entry is null.
        if (focused != this.overflowVisible) {
            this.overflowVisible = focused;
            if (this.pendingActions.size() > 0) {
                this.pendingActions.get(0).getClass();
                AssertUtils.verify();
                return;
            }
        }
    }

    @Override // unnamed.KeyInputHandler
    public final boolean showOverflowMenu() {
        return this.toolbarView.toolbar.showOverflowMenu();
    }

    @Override // unnamed.KeyInputHandler
    public final void setWindowTitle(String title) {
        ToolbarHelper toolbarHelper = this.toolbarView;
        // hasTitle is set before the title is applied, so the accessibility pane title is always
        // updated when bit 8 is on. Later setTitleText calls are ignored from then on.
        toolbarHelper.hasTitle = true;
        Toolbar toolbar = toolbarHelper.toolbar;
        toolbarHelper.title = title;
        if ((toolbarHelper.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (toolbarHelper.hasTitle) {
                androidx.core.view.ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override // unnamed.KeyInputHandler
    public final void setTitleText(CharSequence title) {
        ToolbarHelper toolbarHelper = this.toolbarView;
        // This is skipped once setWindowTitle or setTitle has set a title.
        if (!toolbarHelper.hasTitle) {
            Toolbar toolbar = toolbarHelper.toolbar;
            toolbarHelper.title = title;
            if ((toolbarHelper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (toolbarHelper.hasTitle) {
                    androidx.core.view.ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    @Override // unnamed.KeyInputHandler
    public final Context getThemedContext() {
        return getContext();
    }

    @Override // unnamed.KeyInputHandler
    public final void invalidateOptionsMenu() {
        // Invalidation only reposts hideRunnable, with the same at-most-one-pending rule as
        // postShowOverflow.
        postShowOverflow();
    }

    /**
     * A title set here wins over the window title, the same as setWindowTitle.
     */
    @Override // unnamed.KeyInputHandler
    public final void setTitle(String title) {
        setWindowTitle(title);
    }

    /**
     * The subtitle is kept, and reaches the Toolbar only while titles are shown (bit 8).
     */
    @Override // unnamed.KeyInputHandler
    public final void setSubtitle(CharSequence subtitle) {
        ToolbarHelper toolbarHelper = this.toolbarView;
        toolbarHelper.subtitle = subtitle;
        if ((toolbarHelper.displayOptions & 8) != 0) {
            toolbarHelper.toolbar.setSubtitle(subtitle);
        }
    }
    // The three calls below are the ones a toolbar-backed action bar leaves without effect
    // (appcompat's ToolbarActionBar: setShowHideAnimationEnabled, setDefaultDisplayHomeAsUpEnabled
    // and onConfigurationChanged do nothing there, a Toolbar having no show/hide animation, no
    // default home-as-up state and nothing to reload on a configuration change); nothing in the
    // tree calls them.
    @Override // unnamed.KeyInputHandler
    public final void refresh() {
    }

    @Override // unnamed.KeyInputHandler
    public final void setBackgroundVisible(boolean visible) {
    }

    @Override // unnamed.KeyInputHandler
    public final void setOverflow(boolean allow) {
    }
}
