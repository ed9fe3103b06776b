/*
 * Forwards organizer events to the fragment's gallery discovery controller: an index change
 * becomes onMenu with the same index, and a reset clears its selection.
 */
package unnamed;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class OrganizerCallbacks implements OrganizerListener {
    public final LandscapeOrganizerFragment landscapeFragment;

    public OrganizerCallbacks(LandscapeOrganizerFragment fragment) {
        this.landscapeFragment = fragment;
    }

    @Override
    public void onIndexChanged(int i) {
        this.landscapeFragment.viewModel.galleryDiscoveryController.onMenu(i);
    }

    @Override
    public void onReset() {
        this.landscapeFragment.viewModel.galleryDiscoveryController.clearSelection();
    }
}
