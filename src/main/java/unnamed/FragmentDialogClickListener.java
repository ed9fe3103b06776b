package unnamed;

import android.content.DialogInterface;

/**
 * The "Yes" button of a landscape category fragment's delete confirmation: it confirms the delete
 * of the items picked in the fragment's action mode, which starts the delete task. The kind is
 * kept as given.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final LandscapeCategoryItemsFragment fragment;
    public final int kind;

    public FragmentDialogClickListener(LandscapeCategoryItemsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CategoryItemsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Checks.throwUninitialized("viewModel");
            throw null;
        }
        viewModel.actionModeController.onDeleteConfirmed();
    }
}
