/*
 * Acts for the landscape organizer fragment as its retry, footer-error and window-insets listener.
 * A retry from either entry point asks the view model's "showcaseRepo" repository to load more.
 * Insets are applied as top padding, so the toolbar spacer and the category list start below the
 * inset top edge.
 */
package unnamed;

import android.view.View;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class LandscapeInsetsCallback implements RetryListener, WindowInsetsListener, ErrorViewListener {
    public final LandscapeOrganizerFragment fragment;

    public LandscapeInsetsCallback(LandscapeOrganizerFragment landscapeOrganizerFragment) {
        this.fragment = landscapeOrganizerFragment;
    }

    @Override
    public void onRetry() {
        int i = LandscapeOrganizerFragment.startCategory;
        LandscapeOrganizerViewModel viewModel = this.fragment.viewModel;
        viewModel.getClass();
        MpLoggerKt.p("LandscapeOrganizerViewModel", "onRetryShowcaseLoad");
        ((ShowcaseViewItemRepository) ((java.util.HashMap) viewModel.landscapeRepository.getItemRepositories()).get("showcaseRepo")).loadMore();
    }

    /** The Retry tap on the organizer's footer error row (FooterViewAdapter's listener). */
    @Override
    public void onClick() {
        onRetry();
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        int i = LandscapeOrganizerFragment.startCategory;
        // Only the top value of these insets is read.
        androidx.core.graphics.Insets insets = windowInsets.getInsets(647);
        int toolbarTopSpacing = R.id.toolbar_top_spacing;
        LandscapeOrganizerFragment landscapeOrganizerFragment = this.fragment;
        View topSpacing = landscapeOrganizerFragment.requireView().findViewById(toolbarTopSpacing);
        // Only the top padding changes and the other sides keep their current values, so repeated
        // inset dispatches overwrite the padding instead of adding to it.
        topSpacing.setPadding(topSpacing.getPaddingLeft(), insets.top, topSpacing.getPaddingRight(), topSpacing.getPaddingBottom());
        topSpacing.setBackgroundColor(ReceiverCompat.getColor(landscapeOrganizerFragment.requireContext(), 2131100622));
        View categories = landscapeOrganizerFragment.requireView().findViewById(R.id.landscape_categories_fragment);
        categories.setPadding(categories.getPaddingLeft(), insets.top, categories.getPaddingRight(), categories.getPaddingBottom());
        return windowInsets;
    }
}
