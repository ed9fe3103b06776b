/*
 * Item callbacks shared by three landscape list fragments, chosen by kind. Kind 0 serves
 * LandscapeCategoryItemsFragment, kind 1 serves LandscapeBrowseFragment, and any other kind serves
 * LandscapeOrganizerFragment. Each method casts host to that type, so a host that does not match
 * its kind fails with ClassCastException. Thumbnail binding goes to the host's thumbnailLoader.
 * Selection changes and clicks go to the host's view model.
 */
package unnamed;

import android.widget.ImageView;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class LandscapeItemCallbacks {
    public final int kind;
    /**
     * Must be the fragment type that matches kind. It is cast on every call and never checked up
     * front.
     */
    public final androidx.fragment.app.Fragment host;

    public LandscapeItemCallbacks(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    /**
     * Passes position, item and view to the host's thumbnail loader. Kinds 0 and 1 call
     * throwUninitialized when the loader field is still null.
     */
    public final void bindThumbnail(int position, LandscapeViewItem item, ImageView view) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                // getClass() on a null reference throws NullPointerException, so these calls
                // reject null arguments before any work is done.
                item.getClass();
                view.getClass();
                ImageViewLoader thumbnailLoader = ((LandscapeCategoryItemsFragment) this.host).thumbnailLoader;
                if (thumbnailLoader != null) {
                    thumbnailLoader.loadInto(position, item, view);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("thumbnailLoader");
                    throw null;
                }
            case 1:
                item.getClass();
                view.getClass();
                ImageViewLoader thumbnailLoader2 = ((LandscapeBrowseFragment) this.host).thumbnailLoader;
                if (thumbnailLoader2 != null) {
                    thumbnailLoader2.loadInto(position, item, view);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("thumbnailLoader");
                    throw null;
                }
            default:
                ((LandscapeOrganizerFragment) this.host).thumbnailLoader.loadInto(position, item, view);
                return;
        }
    }

    /**
     * Unselected items are ignored. A selected item is posted to itemChanges for kind 0, or to
     * landscapeRepository for the other kinds.
     */
    public final void postSelection(LandscapeViewItem item) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                item.getClass();
                CategoryItemsViewModel categoryItemsViewModel = ((LandscapeCategoryItemsFragment) this.host).viewModel;
                if (categoryItemsViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                if (item.isSelected) {
                    categoryItemsViewModel.itemChanges.postValue(item);
                }
                return;
            case 1:
                item.getClass();
                LandscapeOrganizerViewModel viewModel = ((LandscapeBrowseFragment) this.host).viewModel;
                if (viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                if (item.isSelected) {
                    viewModel.landscapeRepository.postValue(item);
                    return;
                }
                return;
            default:
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = ((LandscapeOrganizerFragment) this.host).viewModel;
                // The organizer kind checks its view model and item for null the same way, but in
                // the opposite order from the other branches.
                landscapeOrganizerViewModel.getClass();
                item.getClass();
                if (item.isSelected) {
                    landscapeOrganizerViewModel.landscapeRepository.postValue(item);
                    return;
                }
                return;
        }
    }

    /**
     * Routes a click on a list item. Kinds 1 and 2 pass it straight to the organizer view model.
     * Kind 0 handles it here.
     */
    public final void onItemClick(int position, LandscapeViewItem item) {
        int kind = this.kind;
        androidx.fragment.app.Fragment host = this.host;

        switch (kind) {
            case 0:
                item.getClass();
                CategoryItemsViewModel categoryItemsViewModel = ((LandscapeCategoryItemsFragment) host).viewModel;
                if (categoryItemsViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                MpLoggerKt.p("LandscapeOrganizer::CategoryItemsViewModel", "onItemClick: " + item);
                // In kind 0, a click on an item that is already selected is ignored.
                if (item.isSelected) {
                    return;
                }
                ActionModeController actionMode = categoryItemsViewModel.actionModeController;
                // While the menu state reports the action menu as visible, a click toggles the
                // item's selection instead of navigating.
                if (((MenuFlags) actionMode.menuState.value).visible) {
                    actionMode.toggleSelection(position, item);
                    return;
                }
                // The navigation request carries the location arguments in its type field and is
                // sent through requestSignal.
                TypeDescriptor2 navigationRequest = new TypeDescriptor2(0, 3);
                navigationRequest.flags = 1;
                PreferenceStore args = categoryItemsViewModel.args;
                if (args == null) {
                    AppUtilsKt.throwUninitialized("args");
                    throw null;
                }
                // A missing locationId raises IllegalStateException through throwIllegalState. A
                // missing isGeoLocation value fails at the getClass() null check, and a value that
                // is not a Boolean fails at the cast.
                String locationId = args.getString("locationId");
                if (locationId != null) {
                    PreferenceStore args2 = categoryItemsViewModel.args;
                    if (args2 != null) {
                        Object isGeoLocation = args2.values.get("isGeoLocation");
                        isGeoLocation.getClass();
                        navigationRequest.type = Constants2.buildLocationArgs(locationId, (Boolean) isGeoLocation, item, 120);
                        categoryItemsViewModel.requestSignal.dispatch(navigationRequest);
                        return;
                    }
                    AppUtilsKt.throwUninitialized("args");
                    throw null;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            case 1:
                item.getClass();
                LandscapeOrganizerViewModel viewModel = ((LandscapeBrowseFragment) host).viewModel;
                if (viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onItemClick(position, item);
                return;
            default:
                LandscapeOrganizerFragment fragment = (LandscapeOrganizerFragment) host;
                // The organizer kind drops clicks while its fragment is not visible.
                if (fragment.isVisible()) {
                    LandscapeOrganizerViewModel landscapeOrganizerViewModel = fragment.viewModel;
                    landscapeOrganizerViewModel.onItemClick(position, item);
                    return;
                }
                return;
        }
    }
}
