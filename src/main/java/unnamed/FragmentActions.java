package unnamed;

/**
 * The category items screen's listener for its action-mode controller (the "ActionModeStateUiController",
 * LandscapeCategoryItemsFragment.statUiController's tertiary): like OrganizerCallbacks for the
 * organizer screen, it forwards a chosen menu action and a reset to the action-mode controller of
 * the fragment's view model. The fragment creates it with kind 29, its one use.
 */
public final class FragmentActions implements OrganizerListener {
    public final LandscapeCategoryItemsFragment fragment;
    public final int kind;

    public FragmentActions(LandscapeCategoryItemsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onIndexChanged(int index) {
        requireViewModel().actionModeController.onMenu(index);
    }

    @Override
    public void onReset() {
        requireViewModel().actionModeController.clearSelection();
    }

    private CategoryItemsViewModel requireViewModel() {
        CategoryItemsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Checks.throwUninitialized("viewModel");
            throw null;
        }
        return viewModel;
    }
}
