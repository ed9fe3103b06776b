/*
 * Connects an activity to a RewardedVideoWithFallbackViewModel. The constructor subscribes to the
 * view model's three ad-load-wait signals, and requestAd subscribes to its show and finish signals
 * before calling show. unbindShowEvents and unbind remove those subscriptions, and unbind also
 * disposes the view model. showProgressDialog builds and shows the waiting dialog and keeps it in
 * progressDialog.
 */
package unnamed;

import yo.app.R;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import yo.lib.mp.model.ad.RewardedVideoWithFallbackViewModel;

public final class RewardedVideoDialog {
    public final FragmentActivity activity;
    public final RewardedVideoWithFallbackViewModel viewModel;
    public AlertDialog progressDialog;
    public TextView progressText;

    /**
     * Each listener is a DelegatingFunction that names its target method on this object,
     * onAdLoadStarted, onAdLoadWaitTick or onAdLoadWaitFinish, along with its JVM signature. Each
     * getClass call throws if the dispatcher is null.
     */
    public RewardedVideoDialog(FragmentActivity activity) {
        this.activity = activity;
        this.viewModel = new RewardedVideoWithFallbackViewModel();
        RewardedVideoWithFallbackViewModel rewardedVideoWithFallbackViewModel = this.viewModel;
        SignalDispatcher onAdLoadWaitStarted = rewardedVideoWithFallbackViewModel.getOnAdLoadWaitStarted();
        DelegatingFunction startedListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "onAdLoadStarted", "onAdLoadStarted(Ljava/lang/Object;)V", 0, 12);
        onAdLoadWaitStarted.getClass();
        onAdLoadWaitStarted.add(startedListener);
        SignalDispatcher onAdLoadWaitTick = rewardedVideoWithFallbackViewModel.getOnAdLoadWaitTick();
        DelegatingFunction tickListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "onAdLoadWaitTick", "onAdLoadWaitTick(Ljava/lang/Object;)V", 0, 13);
        onAdLoadWaitTick.getClass();
        onAdLoadWaitTick.add(tickListener);
        SignalDispatcher onAdLoadWaitFinished = rewardedVideoWithFallbackViewModel.getOnAdLoadWaitFinished();
        DelegatingFunction finishedListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "onAdLoadWaitFinish", "onAdLoadWaitFinish(Ljava/lang/Object;)V", 0, 14);
        onAdLoadWaitFinished.getClass();
        onAdLoadWaitFinished.add(finishedListener);
    }

    /**
     * Removal uses new DelegatingFunction objects with the same receiver, method name and
     * signature as those that were added, so it depends on how SignalDispatcher.remove and
     * DelegatingFunction match listeners. dispose is called after the three remove calls.
     */
    public final void unbind() {
        RewardedVideoWithFallbackViewModel rewardedVideoWithFallbackViewModel = this.viewModel;
        SignalDispatcher onAdLoadWaitStarted = rewardedVideoWithFallbackViewModel.getOnAdLoadWaitStarted();
        DelegatingFunction startedListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "onAdLoadStarted", "onAdLoadStarted(Ljava/lang/Object;)V", 0, 15);
        onAdLoadWaitStarted.getClass();
        onAdLoadWaitStarted.remove(startedListener);
        SignalDispatcher onAdLoadWaitTick = rewardedVideoWithFallbackViewModel.getOnAdLoadWaitTick();
        DelegatingFunction tickListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "onAdLoadWaitTick", "onAdLoadWaitTick(Ljava/lang/Object;)V", 0, 16);
        onAdLoadWaitTick.getClass();
        onAdLoadWaitTick.remove(tickListener);
        SignalDispatcher onAdLoadWaitFinished = rewardedVideoWithFallbackViewModel.getOnAdLoadWaitFinished();
        DelegatingFunction finishedListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "onAdLoadWaitFinish", "onAdLoadWaitFinish(Ljava/lang/Object;)V", 0, 17);
        onAdLoadWaitFinished.getClass();
        onAdLoadWaitFinished.remove(finishedListener);
        rewardedVideoWithFallbackViewModel.dispose();
    }

    /**
     * Undoes requestAd by dropping the showRewardedVideo and finish listeners. The view model is
     * not disposed, so the wait signals stay bound.
     */
    public final void unbindShowEvents() {
        RewardedVideoWithFallbackViewModel rewardedVideoWithFallbackViewModel = this.viewModel;
        SignalDispatcher onShowRewardedVideo = rewardedVideoWithFallbackViewModel.getOnShowRewardedVideo();
        ReferenceDispatcher showListener = new ReferenceDispatcher(0, this, RewardedVideoDialog.class, "showRewardedVideo", "showRewardedVideo()V", 0, 2);
        onShowRewardedVideo.getClass();
        onShowRewardedVideo.remove(showListener);
        SignalDispatcher onFinish = rewardedVideoWithFallbackViewModel.getOnFinish();
        DelegatingFunction finishListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "finish", "finish(Ljava/lang/Object;)V", 0, 18);
        onFinish.getClass();
        onFinish.remove(finishListener);
    }

    /**
     * Inflates the progress layout with the system layout inflater and sets the progress text to
     * the translated string of 10.
     */
    public final void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        Object systemService = this.activity.getSystemService("layout_inflater");
        systemService.getClass();
        View view = ((LayoutInflater) systemService).inflate(R.layout.rewarded_video_progress_dialog, null, false);
        View findViewById = view.findViewById(R.id.youtubeWaitProgressText);
        findViewById.getClass();
        this.progressText = (TextView) findViewById;
        String waitSeconds = LocaleManager.translate(String.valueOf(10L));
        TextView textView = this.progressText;
        if (textView == null) {
            KotlinHelpers.throwUninitialized("progressText");
            throw null;
        }
        textView.setText(waitSeconds);
        builder.setView(view);
        // Cancelling the dialog is handled by CancelHandler kind 2 with this object.
        builder.setOnCancelListener(new CancelHandler(this, 2));
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows. The dialog is
        // shown only when it has a window; otherwise "Required value was null." is thrown and
        // progressDialog keeps its old value.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            this.progressDialog = dialog;
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Subscribes first, so signals dispatched by show() reach showRewardedVideo and finish on this
     * object. unbindShowEvents removes these two listeners.
     */
    public final void requestAd() {
        RewardedVideoWithFallbackViewModel rewardedVideoWithFallbackViewModel = this.viewModel;
        SignalDispatcher onShowRewardedVideo = rewardedVideoWithFallbackViewModel.getOnShowRewardedVideo();
        ReferenceDispatcher showListener = new ReferenceDispatcher(0, this, RewardedVideoDialog.class, "showRewardedVideo", "showRewardedVideo()V", 0, 3);
        onShowRewardedVideo.getClass();
        onShowRewardedVideo.add(showListener);
        SignalDispatcher onFinish = rewardedVideoWithFallbackViewModel.getOnFinish();
        DelegatingFunction finishListener = new DelegatingFunction(1, this, RewardedVideoDialog.class, "finish", "finish(Ljava/lang/Object;)V", 0, 19);
        onFinish.getClass();
        onFinish.add(finishListener);
        rewardedVideoWithFallbackViewModel.show();
    }
}
