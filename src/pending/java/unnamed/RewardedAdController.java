package unnamed;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.RewardedVideoOwner;

/**
 * Paid-feature dialog that can offer a rewarded video; the ad dialog exists only after
 * showRewardedVideo.
 */
public final class RewardedAdController extends PaidFeatureDialog {
    public final Fragment fragment;
    public AlertDialog dialog;
    public RewardedVideoDialog adDialogBuilder;
    public final DismissDispatcher dismissCallback;
    public final CancelHandler rewardCallback;

    public RewardedAdController(Fragment fragment, String title, String message) {
        super(title, message);
        this.fragment = fragment;
        this.dismissCallback = new DismissDispatcher(this, 5);
        this.rewardCallback = new CancelHandler(this, 1);
    }

    public final void dismissDialog() {
        Fragment fragment = this.fragment;
        // Skips dismissal once the fragment is detached or its activity is gone or destroyed.
        if (fragment.isDetached() || fragment.getActivity() == null || getHostActivity().isDestroyed()) {
            return;
        }
        DialogWindow dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // Reaching here before dialog is assigned throws.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public final FragmentActivity getHostActivity() {
        // requireActivity throws when the fragment has no activity, so call only while attached.
        FragmentActivity activity = this.fragment.requireActivity();
        activity.getClass();
        return activity;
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
}
