/*
 * Runs one of two refresh actions on a LandscapeOrganizerFragment and returns null in both cases.
 * Kind 0 rebuilds the header adapter's items and redraws it. Any other kind logs that storage
 * migration finished and resets the view model's categories.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class OrganizerTask implements NoArgAction {
    public final int kind;
    public final LandscapeOrganizerFragment fragment;

    public OrganizerTask(final LandscapeOrganizerFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int startCategory = LandscapeOrganizerFragment.startCategory;
                this.fragment.headerAdapter.updateItems();
                // The redraw follows updateItems so the header shows the rebuilt items rather than
                // the stale ones.
                this.fragment.headerAdapter.notifyDataSetChanged();
                return null;
            }
            default: {
                int startCategory = LandscapeOrganizerFragment.startCategory;
                LandscapeOrganizerViewModel viewModel = this.fragment.viewModel;
                MpLoggerKt.log("LandscapeOrganizerViewModel", "onStorageMigrationFinished");
                viewModel.resetCategories();
                return null;
            }
        }
    }
}
