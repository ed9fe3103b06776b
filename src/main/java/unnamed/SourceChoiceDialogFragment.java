/*
 * Builds a single-choice list dialog from the section items held by a LandscapeOrganizerViewModel,
 * with no item checked at first. ItemListAdapter draws the choices and ClickActionHandler, created
 * with code 2, handles a tap.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

public final class SourceChoiceDialogFragment extends BaseDialogFragment {
    public LandscapeOrganizerViewModel viewModel;

    @Override // unnamed.BaseDialogFragment
    public final Dialog buildDialog() {
        // The view model comes from a provider built on the parent fragment, not on this dialog.
        this.viewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(requireParentFragment(), (ViewModelFactory) ViewModelFactory.defaultFactory.getValue()).getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        if (landscapeOrganizerViewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        NamedIndex[] choices = ((ValueHolder2) landscapeOrganizerViewModel.sectionItemsState.value).value.items;
        // A null items array ends in Checks.illegalState, and no dialog is built.
        if (choices != null) {
            builder.setSingleChoiceItems(new ItemListAdapter(choices, this, 0), -1, new ClickActionHandler(2, this, choices));
            AlertDialog dialog = builder.create();
            dialog.getClass();
            return dialog;
        }
        Checks.illegalState("Required value was null.");
        return null;
    }
}
