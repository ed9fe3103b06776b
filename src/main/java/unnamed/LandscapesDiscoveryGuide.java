package unnamed;

import rs.core.MpLoggerKt;

/**
 * Discovery guide for the landscape collection; finishing it can advance a remind counter stored
 * in the general settings group.
 */
public final class LandscapesDiscoveryGuide
        extends LaunchTimerTask {

    public final ActionDispatcher actionDispatcher;
    public int stage;

    public String title;
    public String subtitle;

    public boolean ready;
    public boolean active;
    public boolean pending;
    public boolean accepted;
    public TooltipGuide tooltipGuide;
    public final ClickHandler scheduler =
            new ClickHandler(this, 19);

    public LandscapesDiscoveryGuide(
            final GuideController host
    ) {
        super(host);
        this.actionDispatcher = new ActionDispatcher(false);
        // Starts at stage 2; the title is translated once, when the guide is built.
        this.stage = 2;
        this.title = LocaleManager.translate("Landscape collection");
    }

    @Override
    public final void doFinish() {
        super.doFinish();

        // Only a guide that was actually launched counts; launchTimeMs is read only in that case.
        if (this.isLaunched) {
            // A reminder only counts when the guide stayed up longer than 5 seconds
            if (System.currentTimeMillis() - this.launchTimeMs <= 5000L) {
            } else {
                // Fewer than or exactly 5000 ms on screen adds nothing, so a guide closed quickly
                // does not use up a reminder.
                final AppSettings generalGroup = AppSettings.generalGroup;
                generalGroup.setLandscapeDiscoveryGuideRemindCounter(
                        AppSettings.landscapeDiscoveryGuideRemindCounter + 1
                );
            }
        }
    }

    @Override
    public final void onFinished() {
        final CallbackScheduler callbackScheduler =
                this.host.host.getScheduler();
        // Stops any pending step 0 callback when the guide is disposed, so an earlier post cannot
        // run after it.
        final PresenterTask runnable = new PresenterTask(this, 0);
        ((DelayedCallbackQueue)
                callbackScheduler).cancelPost(runnable);
    }

    @Override
    public final void launch() {
        MpLoggerKt.p("LandscapesDiscoveryGuide.launch()");

        final RsTimer timer = this.timer;
        timer.stop();
        // Restarts the timer with a 10-second delay; calling stop first resets any running
        // countdown.
        timer.setDelay(10000L);
        timer.start();

        final CallbackScheduler callbackScheduler =
                this.host.host.getScheduler();
        final PresenterTask runnable = new PresenterTask(this, 1);
        ((DelayedCallbackQueue)
                callbackScheduler).cancelPost(runnable);
    }

    // What the landscape organizer is opened with (PresenterTask): a landscape to scroll to (null
    // for none), whether to scroll to the middle, and whether to point out the gallery and camera
    // buttons.
    public String scrollToLandscape;
    public boolean scrollToMiddle;
    public boolean showGalleryDiscovery;
    // Whether the guide may go on to the gallery discovery, and whether the organizer asked for it
    // (ReceiverFunction case 19, onLandscapeOrganizerFinish).
    public boolean galleryDiscoveryEnabled;
    public boolean galleryDiscoveryPending;

    // What following the guide records (PresenterTask step 4): the landscape button counts as
    // tapped (complete) and its tap time is stamped (track).
    public final GuideRecord guideState = new GuideRecord();
    public final GuideRecord tracker = this.guideState;

    /**
     * The guide after the landscape organizer closed (ReceiverFunction case 19, once started): a
     * gallery discovery that the organizer asked for is shown next, by the guide's tooltip leading
     * to the organizer with its gallery and camera buttons pointed out; otherwise the guide ends.
     */
    public final void update() {
        if (this.galleryDiscoveryPending) {
            this.galleryDiscoveryPending = false;
            this.showGalleryDiscovery = true;
            launch();
            return;
        }
        requestFinish();
    }
}
