/*
 * An action mode shown in a DecorActionBar's context view. It owns a MenuBuilder whose callbacks
 * return to this object, passes its title, subtitle and custom view to that context view, and
 * relays item clicks and menu preparation to the mode callback. The mode is live only while the
 * bar's actionMode points to it. finish tears it down and clears callback, after which menu events
 * are ignored or answered with false.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ContextualMode implements MenuCallback, androidx.appcompat.view.menu.MenuBuilder.Callback {
    public final Context context;
    /**
     * Null after finish; the menu handlers test it to tell that a mode has finished.
     */
    public HomeProviders callback;
    /**
     * Held weakly, so getCustomView returns null once the view is collected or if none was set.
     */
    public WeakReference customViewRef;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public final DecorActionBar parentPresenter;

    public ToolbarActionMode(DecorActionBar actionBar, Context context, HomeProviders modeCallback) {
        this.parentPresenter = actionBar;
        this.context = context;
        this.callback = modeCallback;
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; registering this object as the callback routes the
        // menu's item selections and mode changes back here.
        this.menu = new androidx.appcompat.view.menu.MenuBuilder(context).setDefaultShowAsAction(1);
        this.menu.setCallback(this);
    }

    @Override
    public final void finish() {
        DecorActionBar actionBar = this.parentPresenter;
        // Only the bar's current mode may finish, so a second call returns here because actionMode
        // has been cleared.
        if (actionBar.actionMode != this) {
            return;
        }
        boolean hiddenByApp = actionBar.hiddenByApp;
        boolean hiddenBySystem = actionBar.hiddenBySystem;
        if (!hiddenByApp && !hiddenBySystem) {
            this.callback.onDestroyActionMode(this);
        } else {
            // Destruction is deferred while the bar is hidden
            actionBar.deferredActionMode = this;
            actionBar.deferredCallback = this.callback;
        }
        // Cleared after the callback was used or handed to the bar, so later menu events see a
        // finished mode.
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        actionBarContextView.closeMode();
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // Cleared last; this is also what stops invalidate from reaching the now-null callback.
        actionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final androidx.appcompat.view.menu.MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        Context context = this.context;
        // Each call builds a fresh inflater on this mode's context.
        return new androidx.appcompat.view.SupportMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.parentPresenter.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.parentPresenter.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        DecorActionBar actionBar = this.parentPresenter;
        // A mode that is not current, including a finished one, does nothing.
        if (actionBar.actionMode != this) {
            return;
        }
        androidx.appcompat.view.menu.MenuBuilder currentMenu = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu, and the finally
        // block restarts it even if the callback throws.
        currentMenu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, currentMenu);
        } finally {
            currentMenu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.parentPresenter.contextView.E;
    }

    @Override
    public final void setCustomView(View view) {
        DecorActionBar actionBar = this.parentPresenter;
        actionBar.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitleResource(int i) {
        // Resolved with the bar's context rather than this mode's context, then applied like a
        // plain subtitle.
        String string = this.parentPresenter.context.getResources().getString(i);
        setSubtitle(string);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.parentPresenter.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleResource(int i) {
        // Resolved through the bar's context in the same way as the subtitle.
        String string = this.parentPresenter.context.getResources().getString(i);
        setTitle(string);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.parentPresenter.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // Stores the hint on this mode and also pushes it to the context view.
        this.titleOptionalHint = z;
        this.parentPresenter.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem) {
        HomeProviders callback = this.callback;
        if (callback != null) {
            // Returns false once the mode has finished. Otherwise, the callback's primary object
            // must be an ActionMode.Callback or the cast throws.
            return ((androidx.appcompat.view.ActionMode.Callback) callback.primary).onActionItemClicked(this, menuItem);
        }

        return false;
    }

    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
        HomeProviders callback = this.callback;
        if (callback == null) return;

        // Re-prepares the menu, then calls showMenu on the context view's ClickListener when one
        // is set.
        invalidate();
        ClickListener clickListener = this.parentPresenter.contextView.d;
        if (clickListener != null) {
            clickListener.showMenu();
        }
    }

    /**
     * A sub-menu opened from the mode's menu shows in a popup; a finished mode handles none, and
     * one with no visible items counts as handled without a popup.
     */
    @Override
    public final boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder subMenu) {
        if (this.callback == null) {
            return false;
        }
        if (!subMenu.hasVisibleItems()) {
            return true;
        }
        // Each sub-menu gets a new popup helper, which is shown at once.
        new androidx.appcompat.view.menu.MenuPopupHelper(this.context, subMenu).show();
        return true;
    }

    /** Closing the menu leaves the mode open; the mode ends only through finish. */
    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean fromRoot) {
    }
}
