/*
 * Long-click listener for RecyclerView items, with two paths chosen by kind. Kind 0 handles
 * landscape items: it branches again on the binding delegate's kind and may start an action mode
 * through the category or organizer fragment's ActionModeController, returning true only when a
 * mode was started. Any other kind hands the payload to a subscription holder's callbacks and
 * always consumes the click.
 */
package unnamed;

import android.view.View;

import java.util.Collections;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class LongClickHandler implements View.OnLongClickListener {

    /**
     * 0 treats holder and payload as ItemViewHolder2 and LandscapeViewItem. Any other value treats
     * both as SubscriptionViewHolder.
     */
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final Object payload;

    public LongClickHandler(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        boolean handled;
        switch (kind) {
            case 0:
                ItemViewHolder2 holder2 = (ItemViewHolder2)holder;
                LandscapeViewItem landscapeViewItem = (LandscapeViewItem) payload;
                LandscapeItemCallbacks bindingDelegate = holder2.bindingDelegate;
                // The layout position at the moment of the click is the position startActionMode
                // receives.
                int pos = holder2.getLayoutPosition();
                switch (bindingDelegate.kind) {
                    case 0:
                        landscapeViewItem.getClass();
                        CategoryItemsViewModel viewModel = ((LandscapeCategoryItemsFragment) bindingDelegate.host)
                                .viewModel;
                        // An unset viewModel is reported through throwUninitialized, and the throw
                        // null that follows makes sure the branch never continues.
                        if (viewModel == null) {
                            AppUtilsKt.throwUninitialized("viewModel");
                            throw null;
                        }
                        ActionModeController host = viewModel.actionModeController;
                        // If the controller's menu state is already visible, or the item does not
                        // support action mode, nothing starts and the click is not consumed.
                        boolean selected = ((MenuFlags) host.menuState.value).visible;

                        boolean startedInCategory = false;
                        if (landscapeViewItem.supportsActionMode && !selected) {
                            // Before starting, the category controller's itemsBySection is
                            // replaced with a one-entry map from the current category's id to that
                            // category.
                            host.itemsBySection = Collections.singletonMap(viewModel.getCategory().id, viewModel.getCategory());
                            host.startActionMode(pos, landscapeViewItem);
                            startedInCategory = true;
                        }

                        handled = startedInCategory;
                        break;
                    // Delegate kind 1 only checks the item for null and never consumes the click.
                    case 1:
                        landscapeViewItem.getClass();
                        handled = false;
                        break;
                    default:
                        // Organizer path: same test as the category path but on
                        // galleryDiscoveryController, and itemsBySection is left untouched.
                        LandscapeOrganizerViewModel viewModel2 = ((LandscapeOrganizerFragment) bindingDelegate.host)
                                .viewModel;
                        viewModel2.getClass();
                        landscapeViewItem.getClass();
                        ActionModeController controller = viewModel2.galleryDiscoveryController;
                        boolean selected2 = ((MenuFlags) controller.menuState.value).visible;
                        boolean startedInOrganizer = false;
                        if (landscapeViewItem.supportsActionMode && !selected2) {
                            controller.startActionMode(pos, landscapeViewItem);
                            startedInOrganizer = true;
                        }

                        handled = startedInOrganizer;
                        break;
                }

                return handled;
            default:
                SubscriptionViewHolder holder3 = (SubscriptionViewHolder)holder;
                SubscriptionViewHolder item = (SubscriptionViewHolder)payload;
                MultiActionFunction callbacks = holder3.callbacks;
                // A null callbacks field only skips the call. The click is consumed either way.
                if (callbacks != null) {
                    callbacks.invoke(item);
                }

                return true;
        }
    }
}
