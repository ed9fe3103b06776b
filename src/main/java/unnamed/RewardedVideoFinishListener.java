package unnamed;

import yo.lib.mp.model.ad.RewardedVideoResult;
import yo.lib.mp.model.ad.RewardedVideoWithFallbackViewModel;

/**
 * The landscape card's listener on its rewarded video dialog's finish (ActionClickListener case 1),
 * the card's twin of RewardedFinishListener: it runs once, hands the result to the card's view
 * model (as the no-ad branches hand theirs) and lets the dialog go.
 */
public final class RewardedVideoFinishListener implements EventHandler5 {
    public final RewardedVideoDialog dialog;
    public final LandscapeCardFragment fragment;

    public RewardedVideoFinishListener(RewardedVideoDialog dialog, LandscapeCardFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object event) {
        RewardedVideoWithFallbackViewModel.FinishEvent finishEvent = (RewardedVideoWithFallbackViewModel.FinishEvent) event;
        finishEvent.getClass();
        RewardedVideoDialog dialog = this.dialog;
        // Removed first, so this listener runs once per dialog.
        dialog.viewModel.getOnFinish().removeListener(this);
        RewardedVideoResult result = finishEvent.getResult();
        result.getClass();
        LandscapeCardViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        viewModel.onRewardedVideoFinish2(result);
        dialog.unbind();
        // The fragment no longer holds a dialog to pause, resume or unbind.
        if (this.fragment.rewardedVideoController == dialog) {
            this.fragment.rewardedVideoController = null;
        }
    }
}
