/*
 * Routes one callback from a dialog-owning GuideHolder to one of two actions, chosen by the type
 * code fixed at construction. With type 0 the payload is a list of newly found items: an empty
 * list closes the owner's dialog, and a non-empty one reveals and enables the owner's button. Any
 * other type treats the payload as a chosen landscape item. It closes the dialog, stores the
 * item's landscape id, looks up the item's category in the owner's view model and flags whether
 * that category is "newww", then asks the owner to update. Each missing value along the way goes
 * to ThrowHelpers.throwIllegalState instead of being skipped.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class DialogEventListener implements EventHandler5 {
    /**
     * Selects the branch in onEvent: 0 for the item-list result, any other value for a landscape
     * pick.
     */
    public final int type;
    /**
     * Holder whose dialog, button, view model and selection fields onEvent reads and writes; the
     * reference is shared, so changes land on the live owner.
     */
    public final GuideHolder owner;

    public DialogEventListener(GuideHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object p) {
        GuideHolder controller = owner;
        switch(type) {
            case 0: {
                List items = (List) p;
                if (items != null) {
                    // In silent mode only the message is skipped; the dialog or button handling
                    // below still runs.
                    if (!controller.silentMode) {
                        // The message goes out with items.isEmpty() as its condition, so a
                        // non-empty list reaches reportIf too.
                        AppContainer.reportIf("No new items found", items.isEmpty());
                    }

                    if (items.isEmpty()) {
                        androidx.appcompat.app.AlertDialog dialog = controller.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    } else {
                        View view = controller.button;
                        if (view != null) {
                            view.setVisibility(android.view.View.VISIBLE);
                            view.setEnabled(true);
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                break;
            }
            default: {
                // Every type except 0 lands here, so any other code is cast to LandscapeViewItem.
                LandscapeViewItem item = (LandscapeViewItem) p;
                if (item != null) {
                    NewLandscapeViewModel viewModel = controller.viewModel;
                    if (viewModel != null) {
                        androidx.appcompat.app.AlertDialog dialog = controller.dialog;
                        if (dialog != null) {
                            // The dismissal and the stored landscape id happen before the category
                            // lookup, so they stay in effect even if the lookup below fails.
                            dialog.dismiss();
                            controller.selectedLandscapeId = item.landscapeId;
                            String category = item.category;
                            List categories = (List)viewModel.itemsFlow.value;
                            int size = categories.size();

                            ItemCategory found = null;
                            // Linear scan for the first category whose id matches; a null entry
                            // met before the match stops the method through throwIllegalState.
                            for(int index = 0; index < size; ++index) {
                                ItemCategory candidate = (ItemCategory)categories.get(index);
                                if (candidate == null) {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return;
                                }

                                if (AppUtilsKt.equalsNullSafe(candidate.id, category)) {
                                    found = candidate;
                                    break;
                                }
                            }

                            if (found == null) {
                                ThrowHelpers.throwIllegalState("Required value was null.");
                            } else {
                                // Only an id equal to "newww" sets the flag; any other found
                                // category clears it, so each pick overwrites the previous value.
                                controller.newCategorySelected = AppUtilsKt.equalsNullSafe(found.id, "newww");
                                controller.update();
                            }
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
            }
        }
    }
}
