/*
 * Handles a rewarded-video dialog's finish event. It detaches from the view model's onFinish
 * signal and opens the feature unless the result is the close id. It passes the result to any
 * result callback, then dismisses and unbinds the dialog and clears the controller's dialog
 * builder.
 */
package unnamed;

import yo.lib.mp.model.ad.RewardedVideoResult;
import yo.lib.mp.model.ad.RewardedVideoWithFallbackViewModel;

public final class RewardedFinishListener implements EventHandler5 {
    public final RewardedVideoDialog owner;
    public final RewardedAdController feature;

    public RewardedFinishListener(RewardedVideoDialog owner, RewardedAdController feature) {
        this.owner = owner;
        this.feature = feature;
    }

    @Override
    public final void onEvent(Object p1) {
        RewardedVideoWithFallbackViewModel.FinishEvent event = (RewardedVideoWithFallbackViewModel.FinishEvent) p1;
        event.getClass();
        RewardedVideoDialog dialog = owner;

        SignalDispatcher onFinish = dialog.viewModel.getOnFinish();
        onFinish.getClass();
        // Removing itself first means a later finish signal does not run this handler again.
        onFinish.removeListener(this);

        RewardedVideoResult result = event.getResult();
        result.getClass();

        final int ID_CLOSE = 6;
        // Any id other than 6 opens the feature; e.g. id 6 skips openFeatureCallback but still
        // reports the result and dismisses.
        if (result.getId() != ID_CLOSE) {
            NoArgAction openFeatureCallback = feature.openFeatureCallback;
            // openFeatureCallback must be set before a non-close finish, or throwUninitialized
            // fires.
            if (openFeatureCallback == null) {
                KotlinHelpers.throwUninitialized("openFeatureCallback");
                throw null;
            }
            openFeatureCallback.invoke();
        }

        Callback2 callback = feature.resultCallback;
        if (callback != null) {
            callback.invoke(result);
        }

        feature.dismissDialog();
        dialog.unbind();

        feature.adDialogBuilder = null;
        
        dialog.unbind();
    }
}
