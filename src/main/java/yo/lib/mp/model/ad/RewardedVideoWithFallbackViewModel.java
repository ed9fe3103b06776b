/*
 * Runs one rewarded-video attempt on the shared RewardedVideoOwner and reports how it ended as a
 * FinishEvent on onFinish. show() attaches listeners to the owner, then plays at once if a video
 * is loaded, or else starts a load and a one-second timer. The wait ends when a load succeeds or
 * when ten ticks have passed, and then the video plays or the attempt finishes with code 4.
 * Closing the video finishes with 1 if the owner reports a reward, otherwise 2. The wait signals
 * let a view show progress.
 */
package yo.lib.mp.model.ad;

import rs.core.MpLoggerKt;

import unnamed.ActionDispatcher;
import rs.core.event.EventHandler;
import unnamed.EventWrapper;
import unnamed.RsTimer;
import unnamed.Signal;
import unnamed.ThrowHelpers;

import yo.lib.mp.model.YoAdvertising;
import yo.lib.mp.model.YoModel;

public final class RewardedVideoWithFallbackViewModel {
    public static final long LOAD_WAIT_TICK_INTERVAL = 1000L;
    public static final long LOAD_WAIT_TIME = 10000L;
    public static final String LOG_TAG = "RewardedAdsController";
    /**
     * Set by showAd and cleared by onShowAdvertising and cancel, so it is true only while a load
     * wait is pending.
     */
    private boolean isShowing;
    private final RewardedVideoOwner rewardedVideoOwner;
    private RsTimer waitTimer;
    public static final Companion Companion = new Companion();
    private final ActionDispatcher onShowRewardedVideo = new ActionDispatcher(false);
    private Signal onFinish = new Signal(false);
    private final Signal onAdLoadWaitStarted = new Signal(false);
    private final Signal onAdLoadWaitTick = new Signal(false);
    private final Signal onAdLoadWaitFinished = new Signal(false);
    /**
     * Ends the attempt with result code 3 whenever it is invoked.
     */
    private final EventHandler onInterstitialClosed = new EventHandler() {
        @Override
        public final void onEvent(Object obj) {
            RewardedVideoWithFallbackViewModel viewModel = RewardedVideoWithFallbackViewModel.this;
            viewModel.finish(new RewardedVideoResult(3));
        }
    };
    private final EventHandler onVideoAdRewarded = new EventHandler() {
        @Override
        public final void onEvent(Object obj) {
            RewardedVideoWithFallbackViewModel.this.log("onVideoAdRewarded");
        }
    };
    private final EventHandler onVideoAdClosed = new EventHandler() {
        @Override
        public final void onEvent(Object obj) {
            RewardedVideoWithFallbackViewModel viewModel = RewardedVideoWithFallbackViewModel.this;
            viewModel.log("onVideoAdClosed");
            viewModel.handleVideoAdClosed();
        }
    };
    private final EventHandler onVideoAdLoaded = new EventHandler() {
        @Override
        public final void onEvent(Object obj) {
            RewardedVideoWithFallbackViewModel viewModel = RewardedVideoWithFallbackViewModel.this;
            viewModel.log("onVideoAdLoaded");
            viewModel.onVideoLoadFinished(true);
        }
    };
    private final EventHandler onVideoAdLoadError = new EventHandler() {
        @Override
        public final void onEvent(Object obj) {
            RewardedVideoWithFallbackViewModel viewModel = RewardedVideoWithFallbackViewModel.this;
            viewModel.log("onVideoAdLoadError");
            viewModel.onVideoLoadFinished(false);
        }
    };
    /**
     * Milliseconds waited so far, always a multiple of 1000; getWaitedSeconds divides it, so 3000
     * reads as 3.
     */
    private int waitedTime = 0;
    private final EventHandler onWaitTimerTick = new EventHandler() {
        public void onEvent(RsTimer timer) {
            RewardedVideoWithFallbackViewModel viewModel = RewardedVideoWithFallbackViewModel.this;
            viewModel.waitedTime += 1000;
            viewModel.log("onWaitTimerTick: " + viewModel.waitedTime + " of 10000");
            // Ticks 1 to 9 reach 1000 through 9000 and only dispatch a tick; the tenth reaches
            // 10000 and ends the wait. isInfiniteTimer skips that limit.
            if (viewModel.isInfiniteTimer || viewModel.waitedTime < 10000) {
                viewModel.doOnWaitTimerTick();
            } else {
                viewModel.onWaitFinish();
            }
        }

        @Override
        public final void onEvent(Object obj) {
            onEvent((RsTimer) obj);
        }
    };
    /**
     * isTestingVideoAdLoadFailed makes every check treat the video as unloaded and skips the load
     * request; isTestingTimer does the same in showAd, requestAdLoadAndWait and
     * onVideoLoadFinished, so the wait can only end by timeout.
     */
    private boolean isTestingVideoAdLoadFailed = false;
    private boolean isTestingTimer = false;
    private boolean isInfiniteTimer = false;

    public RewardedVideoWithFallbackViewModel() {
        // The owner must already exist in YoModel.ad when this is constructed; otherwise
        // construction fails with an illegal-state error.
        RewardedVideoOwner adOwner = YoModel.ad.getRewardedVideoOwner();
        if (adOwner == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        this.rewardedVideoOwner = adOwner;
    }

    private final void doOnWaitTimerTick() {
        this.onAdLoadWaitTick.dispatch(null);
    }

    private final void handleVideoAdClosed() {
        unRegisterListeners();
        // Whether the user earned the reward is read from the owner at close time, not from the
        // rewarded event.
        finish(new RewardedVideoResult(this.rewardedVideoOwner.isRewarded() ? 1 : 2));
    }

    private final void log(String str) {
        MpLoggerKt.p(LOG_TAG, str);
    }

    private final void onShowAdvertising() {
        // Cleared before either branch so a later show() does not fail with "Already showing".
        this.isShowing = false;
        // Unlike showAd, isTestingTimer is not checked here, so after a timer-only test wait a
        // loaded video still plays.
        boolean videoLoaded = !this.isTestingVideoAdLoadFailed && this.rewardedVideoOwner.isLoaded();
        log("onShowAdvertising: videoLoaded=" + videoLoaded);
        if (videoLoaded) {
            this.onShowRewardedVideo.fireEmpty();
        } else {
            finish(new RewardedVideoResult(4));
        }
    }

    private final void onVideoLoadFinished(boolean z) {
        // Only a successful load while a wait runs ends it early; a load error is ignored, so the
        // timer runs to its limit and onShowAdvertising then finishes with code 4.
        if (!this.isTestingTimer && !this.isTestingVideoAdLoadFailed && this.isShowing && this.waitTimer != null && z) {
            onWaitFinish();
        }
    }

    private final void onWaitFinish() {
        log("onWaitFinish");
        // The timer is stopped before the ad is shown so no further tick can call onWaitFinish a
        // second time.
        stopTimer();
        this.onAdLoadWaitFinished.dispatch(null);
        onShowAdvertising();
    }

    private final void registerListeners() {
        this.rewardedVideoOwner.getOnRewarded().add(this.onVideoAdRewarded);
        this.rewardedVideoOwner.getOnAdClosed().add(this.onVideoAdClosed);
        this.rewardedVideoOwner.getOnAdLoaded().add(this.onVideoAdLoaded);
        this.rewardedVideoOwner.getOnAdLoadError().add(this.onVideoAdLoadError);
    }

    private final void requestAdLoadAndWait() {
        log("requestAdLoadAndWait");
        this.onAdLoadWaitStarted.dispatch(null);
        // The timer starts before load() is called, so a loaded event that arrives after that call
        // finds waitTimer set and can end the wait.
        startTimer();
        // If the owner is already loading, the running load is awaited rather than restarted.
        if (this.isTestingTimer || this.isTestingVideoAdLoadFailed || this.rewardedVideoOwner.isLoading()) {
            return;
        }
        this.rewardedVideoOwner.getRewardedAd();
        this.rewardedVideoOwner.load();
    }

    private final void showAd() {
        if (this.isShowing) {
            // Calling show() again while a wait is pending fails here.
            ThrowHelpers.throwIllegalState("Already showing");
        } else if (this.isShowing) {
        } else {
            boolean z = true;
            this.isShowing = true;
            boolean videoLoaded = !this.isTestingTimer && !this.isTestingVideoAdLoadFailed && this.rewardedVideoOwner.isLoaded();
            StringBuilder sb = new StringBuilder();
            sb.append("showAd: videoLoaded=");
            sb.append(videoLoaded);
            sb.append(", isLoading=");
            if (!this.rewardedVideoOwner.isLoading()) {
                z = false;
            }
            sb.append(z);
            log(sb.toString());
            if (videoLoaded) {
                onShowAdvertising();
            } else if (this.waitTimer != null) {
                log("showAd: already waiting...");
            } else {
                requestAdLoadAndWait();
            }
        }
    }

    private final void startTimer() {
        log("startTimer");
        // Precondition: no timer may be running; callers check waitTimer first.
        if (this.waitTimer != null) {
            ThrowHelpers.throwIllegalState("waitTimer NOT null");
            return;
        }
        this.waitedTime = 0;
        RsTimer rsTimer = new RsTimer(1000L, 0);
        rsTimer.tickSignal.add(this.onWaitTimerTick);
        rsTimer.start();
        this.waitTimer = rsTimer;
    }

    /**
     * Works with no timer as well, and resets waitedTime so getWaitedSeconds reads 0 afterwards.
     */
    private final void stopTimer() {
        log("stopTimer");
        RsTimer rsTimer = this.waitTimer;
        if (rsTimer != null) {
            rsTimer.tickSignal.remove(this.onWaitTimerTick);
            rsTimer.stop();
        }
        this.waitedTime = 0;
        this.waitTimer = null;
    }

    private final void unRegisterListeners() {
        this.rewardedVideoOwner.getOnAdLoadError().remove(this.onVideoAdLoadError);
        this.rewardedVideoOwner.getOnRewarded().remove(this.onVideoAdRewarded);
        this.rewardedVideoOwner.getOnAdClosed().remove(this.onVideoAdClosed);
        this.rewardedVideoOwner.getOnAdLoaded().remove(this.onVideoAdLoaded);
    }

    /**
     * Stops the wait and clears isShowing, but leaves the owner listeners attached and dispatches
     * no finish event.
     */
    public final void cancel() {
        stopTimer();
        this.isShowing = false;
    }

    /**
     * Only the started and finished wait signals lose their listeners; onAdLoadWaitTick and
     * onFinish keep theirs.
     */
    public final void dispose() {
        stopTimer();
        unRegisterListeners();
        this.onAdLoadWaitStarted.clearListeners();
        this.onAdLoadWaitFinished.clearListeners();
    }

    /**
     * Listeners are detached before dispatch, so a late owner event cannot finish the attempt a
     * second time.
     */
    public final void finish(RewardedVideoResult finishResult) {
        unRegisterListeners();
        this.onFinish.dispatch(new FinishEvent(finishResult));
    }

    public final Signal getOnAdLoadWaitFinished() {
        return this.onAdLoadWaitFinished;
    }

    public final Signal getOnAdLoadWaitStarted() {
        return this.onAdLoadWaitStarted;
    }

    public final Signal getOnAdLoadWaitTick() {
        return this.onAdLoadWaitTick;
    }

    public final Signal getOnFinish() {
        return this.onFinish;
    }

    public final ActionDispatcher getOnShowRewardedVideo() {
        return this.onShowRewardedVideo;
    }

    public final RewardedVideoOwner getRewardedVideoOwner() {
        return this.rewardedVideoOwner;
    }

    public final int getWaitedSeconds() {
        return (this.waitedTime / 1000);
    }

    public final boolean isShowing() {
        return this.isShowing;
    }

    public final void pause() {
        this.rewardedVideoOwner.pause();
    }

    public final void resume() {
        this.rewardedVideoOwner.resume();
    }

    /**
     * Listeners on the replaced signal no longer receive the finish event.
     */
    public final void setOnFinish(Signal signal) {
        this.onFinish = signal;
    }

    /**
     * Listeners are attached first so load and close events raised during showAd reach this view
     * model.
     */
    public final void show() {
        registerListeners();
        showAd();
    }

    /**
     * Has the same shape as FinishEvent, but finish dispatches FinishEvent, not this class.
     */
    public static final class Finish extends EventWrapper {
        private RewardedVideoResult result;

        public Finish(RewardedVideoResult result) {
            super(EventWrapper.CHANGE);
            this.result = result;
        }

        public final RewardedVideoResult getResult() {
            return this.result;
        }

        public final void setResult(RewardedVideoResult rewardedVideoResult) {
            this.result = rewardedVideoResult;
        }
    }

    public static final class FinishEvent extends EventWrapper {
        private RewardedVideoResult result;

        public FinishEvent(RewardedVideoResult result) {
            super(EventWrapper.CHANGE);
            this.result = result;
        }

        public final RewardedVideoResult getResult() {
            return this.result;
        }

        public final void setResult(RewardedVideoResult rewardedVideoResult) {
            this.result = rewardedVideoResult;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Preloads a video only for a free license when ads may be requested, and only if the
         * owner is neither loading nor loaded, so repeated calls start at most one load.
         */
        public final void requestAdOwnersToLoad() {
            YoModel yoModel = YoModel.INSTANCE;
            if (!yoModel.getLicenseManager().isFree()) {
                return;
            }
            YoAdvertising yoAdvertising = YoModel.ad;
            if (!yoAdvertising.getCanRequestAds()) {
                return;
            }
            RewardedVideoOwner rewardedVideoOwner = yoAdvertising.getRewardedVideoOwner();
            if (rewardedVideoOwner == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            if (rewardedVideoOwner.isLoading() || rewardedVideoOwner.isLoaded()) {
                return;
            }
            rewardedVideoOwner.load();
        }
    }
}
