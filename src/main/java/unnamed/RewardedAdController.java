package unnamed;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.RewardedVideoOwner;

/**
 * Paid-feature dialog that can offer a rewarded video; the ad dialog exists only after
 * showRewardedVideo.
 */
public final class RewardedAdController extends PaidFeatureDialog {
    public final FragmentActivity activity;
    public AlertDialog dialog;
    public RewardedVideoDialog adDialogBuilder;
    public final DismissDispatcher dismissCallback;
    public final CancelHandler rewardCallback;
    // Run on cancel; the feature opened after a watched video; told the video's result.
    public DeferredAction5 dismissAction;
    public NoArgAction openFeatureCallback;
    public Callback2 resultCallback;
    // Dispatched when the dialog is dismissed (the base's dismissSignal).
    public final Signal completionSignal = dismissSignal;

    public RewardedAdController(FragmentActivity activity, String title, String message) {
        super(title, message);
        this.activity = activity;
        this.dismissCallback = new DismissDispatcher(this, 5);
        this.rewardCallback = new CancelHandler(this, 1);
    }

    public final void dismissDialog() {
        // Skips dismissal once the activity is finishing or destroyed.
        if (this.activity.isFinishing() || getHostActivity().isDestroyed()) {
            return;
        }
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // Reaching here before dialog is assigned throws.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public final FragmentActivity getHostActivity() {
        return this.activity;
    }

    public final boolean isAdAvailable() {
        // Both a built ad dialog and permission to request ads are needed.
        return this.adDialogBuilder != null && YoModel.ad.getCanRequestAds();
    }

    public final void showRewardedVideo() {
        RewardedVideoDialog rewardedVideoDialog = new RewardedVideoDialog(getHostActivity());
        RewardedVideoOwner rewardedVideoOwner = YoModel.ad.getRewardedVideoOwner();
        if (rewardedVideoOwner != null) {
            // Loads the rewarded video only when an owner exists; the dialog is created either
            // way.
            rewardedVideoOwner.loadIfRequired();
        }
        rewardedVideoDialog.viewModel.getOnFinish().add(new RewardedFinishListener(rewardedVideoDialog, this));
        this.adDialogBuilder = rewardedVideoDialog;
    }

    /** Builds the rewarded video dialog ahead of show(), so the video offer is ready. */
    public final void prepare() {
        if (this.allowVideoAd && this.adDialogBuilder == null) {
            showRewardedVideo();
        }
    }

    /** Closes the dialog for good (after the user picked another landscape). */
    public final void close() {
        if (this.dialog != null) {
            dismissDialog();
        }
    }
}
