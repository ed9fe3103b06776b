/*
 * Routes five kinds of UI callback to a landscape browse fragment, with the kind fixed at
 * construction, and returns Unit on every normal path. Kind 0 and the default kind find a
 * category's row index in the repository's current item list and ask the adapter to redraw just
 * that row. Kind 1 schedules or tears down a delayed progress bar, kind 2 opens or dismisses an
 * unlock dialog, and kind 3 starts the landscape card screen for a result. The fragment's
 * viewModel must be set before kind 0 or the default kind runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.card.LandscapeCardActivity;

public final class LandscapeEventHandler2 implements Callback2 {
    public final int kind;

    public final LandscapeBrowseFragment fragment;

    public LandscapeEventHandler2(LandscapeBrowseFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                LandscapeCategoryState state = (LandscapeCategoryState) object;
                LandscapeBrowseFragment landscapeOrganizerBrowseFragment = this.fragment;
                // Only a state whose expanded flag is false goes on to the row update.
                if (state.expanded) return Unit.INSTANCE;
                LandscapeOrganizerViewModel viewModel2 = landscapeOrganizerBrowseFragment.viewModel;
                // viewModel is a late-initialized property, so reading it before it is set throws;
                // the throw null after that call is never reached.
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                List list = (List) ((ObservableValue2) viewModel2.landscapeRepository.getItemsState()).value;
                if (list == null) return Unit.INSTANCE;
                // This is a linear search for the first category whose id equals the state's name,
                // and i stays -1 when none matches. Example: with ids [a, b, c] and the name b, i
                // becomes 1, so row 1 is redrawn with a range of one item.
                int i = -1;
                int index = 0;
                for (ItemCategory item : (List<ItemCategory>) list) {
                    if (Intrinsics.areEqual(item.id, state.categoryName)) {
                        i = index;
                        break;
                    }
                    index++;
                }
                if (i < 0) return Unit.INSTANCE;
                // the rows data's notifyItemRangeChanged (ObjectAdapter -> its observable)
                landscapeOrganizerBrowseFragment.adapter.receiver.dispatchItemRangeChanged(i, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                ViewStateBase state = (ViewStateBase) object;
                boolean visible = state.visible;
                ProgressHolder2 progressHolder2 = this.fragment.progressHolder;
                // When shown, the callback is posted after 1000 ms, but only if progress is
                // already flagged as shown. When hidden, the flag is cleared, any bar is removed
                // from its container and nulled, and the pending callback is cancelled so a
                // delayed post cannot fire afterwards.
                if (visible) {
                    if (progressHolder2.isProgressShown) {
                        progressHolder2.isUpdating = true;
                        progressHolder2.handler.postDelayed(progressHolder2.callback, 1000L);
                    }
                } else {
                    progressHolder2.isUpdating = false;
                    ProgressBar progressBar = progressHolder2.progressBar;
                    if (progressBar != null) {
                        progressHolder2.container.removeView(progressBar);
                        progressHolder2.progressBar = null;
                    }
                    progressHolder2.handler.removeCallbacks(progressHolder2.callback);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TextResult textResult = (TextResult) object;
                LandscapeBrowseFragment landscapeOrganizerBrowseFragment2 = this.fragment;
                // When enabled, a new unlock dialog is built for the landscape id in text, with a
                // kind-3 DismissCallback registered on the helper's holder. The dialog is kept on
                // the fragment so a later disabled result can dismiss it; a disabled result with
                // no stored dialog does nothing.
                if (textResult.enabled) {
                    MultiPanelController unlockHelper = new MultiPanelController(Objects.requireNonNull(landscapeOrganizerBrowseFragment2.requireActivity()));
                    ((ActionDispatcher) unlockHelper.holder).add(new DismissCallback(landscapeOrganizerBrowseFragment2, 3));
                    AlertDialog dialog = unlockHelper.buildForLandscapeId(textResult.text);
                    dialog.show();
                    landscapeOrganizerBrowseFragment2.dialog = dialog;
                } else {
                    Dialog dialog = landscapeOrganizerBrowseFragment2.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        landscapeOrganizerBrowseFragment2.dialog = null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TypeDescriptor2 errorMessage = (TypeDescriptor2) object;
                LandscapeBrowseFragment landscapeOrganizerBrowseFragment3 = this.fragment;
                // Only flags equal to 16 get through, and that same 16 becomes the request code. A
                // missing request or values map ends the call without starting anything, and the
                // values map becomes the intent's extras.
                if (errorMessage.flags != 16) return Unit.INSTANCE;
                Intent intent = new Intent(landscapeOrganizerBrowseFragment3.getContext(), LandscapeCardActivity.class);
                PreferenceStore request = errorMessage.type;
                if (request == null) return Unit.INSTANCE;
                LinkedHashMap values = request.values;
                if (values == null) return Unit.INSTANCE;
                intent.putExtras(AbstractState.toBundle(values));
                landscapeOrganizerBrowseFragment3.startActivityForResult(intent, errorMessage.flags);
                return Unit.INSTANCE;
            }
            default: {
                // This runs the same index search as kind 0 but matches on e.category, and it logs
                // the index with e.x before any check. Only a vertical event whose category was
                // found redraws its row; any other event is only logged.
                CategoryLabel e = (CategoryLabel) object;
                LandscapeBrowseFragment landscapeOrganizerBrowseFragment4 = this.fragment;
                LandscapeOrganizerViewModel viewModel3 = landscapeOrganizerBrowseFragment4.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                List list2 = (List) ((ObservableValue2) viewModel3.landscapeRepository.getItemsState()).value;
                if (list2 == null) return Unit.INSTANCE;
                int i2 = -1;
                int i3 = 0;
                for (ItemCategory item : (List<ItemCategory>) list2) {
                    if (Intrinsics.areEqual(item.id, e.category)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                }
                MpLoggerKt.p("LandscapeBrowseFragment", new StringBuilder().append("onScrollStateChange: vertical=").append(i2).append(" horizontal=").append(e.x).toString());
                if (!e.vertical || i2 < 0) return Unit.INSTANCE;
                // The rows data's observable, as in case 0.
                landscapeOrganizerBrowseFragment4.adapter.receiver.dispatchItemRangeChanged(i2, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
