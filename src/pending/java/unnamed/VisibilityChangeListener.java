package unnamed;

import android.view.ActionProvider;

/**
 * Forwards visibility changes of the wrapped provider to the item's host while a listener is set.
 */
public final class VisibilityChangeListener implements ActionProvider.VisibilityListener {
    public final ActionProvider wrappedProvider;
    public Callback7 listener;

    public VisibilityChangeListener(MenuItemMapper mapper, ActionProvider actionProvider) {
        this.wrappedProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        Callback7 callback = this.listener;
        if (callback != null) {
            MenuState item = (MenuState) callback.target;
            item.host.onItemVisibleChanged(item);
        }
    }
}
