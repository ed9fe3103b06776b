/*
 * Runs a guide step that offers to add a photo landscape. launch logs an analytics event, resets
 * the offer's next show time, fills the native new-feature dialog with translated texts and
 * callbacks for show, hide and timeout, and then calls its onTick. onSkipped acts only while no
 * photo landscape has been made: it reschedules the offer if remindMe is set, and finishes the
 * guide if it had started.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class LandscapeGuidePrompt extends LaunchTimerTask {
    public LandscapesDiscoveryGuide sheet;
    public boolean remindMe;

    public final TaskEventHandler2 reminderTask
            = new TaskEventHandler2(this, 15);

    public LandscapeGuidePrompt(GuideController controller) {
        super(controller);
    }

    @Override
    public final void launch() {
        int mode = RuntimeFlags.mode;
        EngineLocator.main().checkThread();
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent2("photo_landscape_guide_launch", null);
        }
        AppSettings.setOfferNextShowTime(-1L, "photoLandscape");

        final NewFeatureDialog dialog = this.host.host.getNativeUi().getNewFeatureDialog();
        dialog.message = LocaleManager.translate("Add your photo to YoWindow");

        dialog.tag = LocaleManager.translate("Add");
        dialog.label = "eiffel_tower";

        dialog.isActive = true;
        dialog.isRepeating = true;

        dialog.detail = LocaleManager.translate("Remind Me Later");

        // Show and timeout use the same callback class with different kinds, while the hide task
        // is also given the dialog.
        dialog.onShow = new GuidePromptCallback(this, 0);
        dialog.onHide = new SwitchTask2(25, this, dialog);
        dialog.onTimeout = new GuidePromptCallback(this, 1);
        dialog.onTick();
    }

    public final void onSkipped() {
        MpLoggerKt.p("skipped, remindMe=" + remindMe);
        if (!AppSettings.photoLandscapeMade) {
            if (remindMe) {
                AppSettings.scheduleOffer("photoLandscape");
            }
            if (started) {
                finishGuide();
            }
        }
    }
}
