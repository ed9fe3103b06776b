package unnamed;

import android.view.ActionProvider;

/**
 * Forwards platform ActionProvider visibility changes to an androidx visibility listener that is
 * assigned after construction.
 */
public final class VisibilityChangeListener implements ActionProvider.VisibilityListener {
    public final ActionProvider wrappedProvider;
    public androidx.core.view.ActionProvider.VisibilityListener listener;

    public VisibilityChangeListener(MenuItemMapper mapper, ActionProvider actionProvider) {
        this.wrappedProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        // Until a listener is set, visibility changes are dropped.
        androidx.core.view.ActionProvider.VisibilityListener callback = this.listener;
        if (callback != null) {
            // The item's listener tells its menu that the item's visibility changed.
            callback.onActionProviderVisibilityChanged(isVisible);
        }
    }
}
