/*
 * Tutorial step of the guide that logs a tutorial_begin analytics event after the base start and
 * tutorial_complete after the base finish. Each analytics call is skipped when
 * AnalyticsHolder.analytics is null. launch requires host.tickerHost to be set: it then posts a
 * SwipeReminderAction through the host's getGlThreadController queue and returns, and otherwise
 * reports an illegal state through ThrowHelpers with the tutorialAtlasTask message.
 */
package unnamed;

public final class TutorialScreen extends LaunchTimerTask {
    public final DispatchListener delayedTask = new DispatchListener(this, 9);
    public boolean swipeReminderShown;

    public TutorialScreen(GuideController uncutsController) {
        super(uncutsController);
    }

    @Override
    public final void doFinish() {
        super.doFinish();
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("tutorial_complete", null);
        }
    }

    @Override
    public final void doStart() {
        super.doStart();
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("tutorial_begin", null);
        }
    }

    @Override
    public final void launch() {
        GuideController guideController = this.host;
        if (guideController.host.tickerHost != null) {
            // The screen_swipe_reminder event is logged only when swipeReminderShown was set
            // before launch, but the callback is posted either way.
            if (this.swipeReminderShown) {
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent("screen_swipe_reminder", null);
                }
            }

            ThreadBoundObject atlasTask = guideController.host.getGlThreadController();
            SwipeReminderAction callback = new SwipeReminderAction(this, 0);
            ((DelayedCallbackQueue) atlasTask).post(callback);
            return;
        }
        ThrowHelpers.throwIllegalState("win.tutorialAtlasTask is null");
    }
}
