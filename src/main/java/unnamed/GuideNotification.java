package unnamed;

/**
 * The two permission reminders that GuideController.startGuides starts on Android 10 and later,
 * chosen by kind:
 * 0 the authored landscapes migration (AppSettings.authoredLandscapesAndroidQMigrationGuide): the
 * storage permission wizard runs in MIGRATION mode; its result comes back through
 * TaskEventHandler2 case 16 to this guide's storage step, which stores the wizard's "show again"
 * choice and moves on;
 * 1 background location (AppSettings.backgroundLocationDisabledGuide), shown while a widget shows
 * the home location or the live wallpaper runs: the background location prompt with its "Remind
 * Me Later" box, led by the widgets' text that LocationClickListener gives the same prompt; its
 * result ends the guide.
 * Each kind stamps its reminder's timestamp when it shows, as startGuides spaces the reminders by
 * that timestamp (one day and two days).
 */
public final class GuideNotification extends LaunchTimerTask implements EventHandler5 {
    public final int kind;

    /** Kind 0: the target of the wizard's result (TaskEventHandler2 case 16). */
    public final StorageStep storageStep;

    /** Kind 1: the prompt while it is open. */
    public BackgroundLocationPrompt prompt;

    public GuideNotification(GuideController host, int kind) {
        super(host);
        this.kind = kind;
        this.storageStep = new StorageStep(this);
    }

    @Override
    public final void launch() {
        MainFragment fragment = ((FlexibleUpdateGuide) this.host).getGuideState();
        switch (this.kind) {
            case 0: {
                AppSettings.authoredLandscapesAndroidQMigrationGuide.setTimestamp(Clock2.getCurrentTime());
                StoragePermissionWizard wizard = new StoragePermissionWizard(fragment, fragment.activityResultController);
                this.storageStep.wizard = wizard;
                wizard.result.once(new TaskEventHandler2(this.storageStep, 16));
                wizard.start(LandscapeSaveMode.MIGRATION);
                return;
            }
            default: {
                AppSettings.backgroundLocationDisabledGuide.setTimestamp(Clock2.getCurrentTime());
                BackgroundLocationPrompt prompt = new BackgroundLocationPrompt(fragment.getPermissionUiController());
                prompt.appPrefix = LocaleManager.translate("YoWindow widgets are not able to display your current location.");
                prompt.remindLater = true;
                prompt.resultSink.addListener(this);
                this.prompt = prompt;
                prompt.requestBackgroundLocation();
                return;
            }
        }
    }

    /** Kind 1: the prompt reported its result; "Remind Me Later" decides whether the reminder shows again. */
    @Override
    public final void onEvent(Object event) {
        BackgroundLocationPrompt prompt = this.prompt;
        if (prompt == null) {
            return;
        }
        this.prompt = null;
        prompt.resultSink.removeListener(this);
        AppSettings.backgroundLocationDisabledGuide.setShow(prompt.remindLater);
        if (this.started) {
            finishGuide();
        }
    }

    @Override
    public final void doFinish() {
        super.doFinish();
        this.storageStep.finished = true;
    }

    /** The storage step of kind 0: next() ends the guide once the wizard has answered. */
    public static final class StorageStep extends StorageGuide {
        public final GuideNotification guide;

        public StorageStep(GuideNotification guide) {
            this.guide = guide;
        }

        @Override
        public final void next() {
            if (this.guide.started) {
                this.guide.finishGuide();
            }
        }
    }
}
