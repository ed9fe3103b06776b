/*
 * Handles clicks on three buttons of a landscape creation view, chosen by kind. All three act on
 * the organizer view model reached through the owner's presenter. Kinds 0 and 1 finish with
 * results 15 and 16, and any other kind refreshes the source list. In each case, when the edit
 * controller's galleryAndCameraButtonsDiscovery flag is set, the current landscape state is
 * cleared first. For kinds 0 and 1 an analytics event is then also logged.
 */
package unnamed;

import android.view.View;

public final class DiscoveryClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateLandscapeViewHolder owner;

    public DiscoveryClickListener(
            CreateLandscapeViewHolder owner,
            int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                CreateLandscapeViewHolder kclass = this.owner;
                LandscapeOrganizerViewModel organizer = kclass.presenter.landscapeFragment.viewModel;
                // The event is logged only under the discovery flag, while the finish below runs
                // either way.
                if (organizer.editLandscapeController.galleryAndCameraButtonsDiscovery) {
                    organizer.currentLandscapeState.setValue(null);
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    // analytics may be null; logging is then skipped, but the finish still runs.
                    if (analytics != null) {
                        analytics.logEvent2("lo_discovery_open_camera", null);
                    }
                }
                LandscapeOrganizerViewModel.finishWithResult$lambda$1(organizer, 15);
                return;
            }
            case 1: {
                CreateLandscapeViewHolder kclass2 = this.owner;
                LandscapeOrganizerViewModel organizer2 = kclass2.presenter.landscapeFragment.viewModel;
                if (organizer2.editLandscapeController.galleryAndCameraButtonsDiscovery) {
                    organizer2.currentLandscapeState.setValue(null);
                    RsFirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                    if (analytics2 != null) {
                        analytics2.logEvent2("lo_discovery_browse_for_photo", null);
                    }
                }
                LandscapeOrganizerViewModel.finishWithResult$lambda$1(organizer2, 16);
                return;
            }
            default:
                CreateLandscapeViewHolder kclass3 = this.owner;
                LandscapeOrganizerViewModel organizer3 = kclass3.presenter.landscapeFragment.viewModel;
                if (organizer3.editLandscapeController.galleryAndCameraButtonsDiscovery) {
                    // No analytics event is logged for this kind, only the state reset.
                    organizer3.currentLandscapeState.setValue(null);
                }
                organizer3.updateSourceList();
                return;
        }
    }
}
