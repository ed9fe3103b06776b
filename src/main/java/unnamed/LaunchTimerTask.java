/*
 * A guide step that runs the abstract launch either at once in doStart, when launchOnStart is set,
 * or through a 5000 ms timer whose tick signal gets timerObserver. doStart subscribes
 * sessionObserver and stateObserver to the host's signals, and doFinish unsubscribes them and
 * tears the timer down. updateTimer keeps the timer matched to wasAvailable on start, pause and
 * resume, and a view touch restarts the countdown. Each lifecycle step appends a line to log,
 * which is printed in a debug message when a touch finds no timer.
 */
package unnamed;

public abstract class LaunchTimerTask extends BaseGuide {
    public boolean launchOnStart;
    public boolean isLaunched;
    public RsTimer timer2;
    /**
     * Set only when launch runs from doStart.
     */
    public long launchTimeMs;
    public String log = "";

    public final HostEventListener sessionObserver = new HostEventListener(this, 2);

    public final HostEventListener stateObserver = new HostEventListener(this, 0);

    public final HostEventListener timerObserver = new HostEventListener(this, 1);

    public LaunchTimerTask(GuideController guideController) {
        super(guideController);
    }

    // Creates the timer when it should run and does not, stops it in the opposite case.
    public final void updateTimer() {
        // shouldRun is true when there is no timer or it is not running, and work happens only
        // when that differs from wasAvailable. With wasAvailable false and no timer, a new timer
        // is created and started. With wasAvailable true and a running timer, it is stopped and
        // dropped. A timer that exists but is not running while wasAvailable is false raises an
        // illegal-state error.
        RsTimer rsTimer = this.timer2;
        boolean shouldRun = rsTimer == null || !rsTimer.running;
        if (this.wasAvailable != shouldRun) {
            HostEventListener listener = this.timerObserver;
            if (shouldRun) {
                if (rsTimer == null) {
                    RsTimer newTimer = new RsTimer(5000L, 1);
                    newTimer.tickSignal.add(listener);
                    newTimer.start();
                    // Stored after start, so a later call with wasAvailable still false sees a
                    // running timer and leaves it alone.
                    this.timer2 = newTimer;
                    return;
                }
                ThrowHelpers.throwIllegalState("myTimer is already created");
                return;
            }
            if (rsTimer != null) {
                rsTimer.tickSignal.remove(listener);
                rsTimer.stop();
                this.timer2 = null;
            }
        }
    }

    public abstract void launch();

    /** The guide's dialog was dismissed (DismissDispatcher kinds 0, 1 and 10): the guide ends, as UpdateSession.stop. */
    public final void onDismissed() {
        requestFinish();
    }

    @Override
    public void doFinish() {
        // Undoes doStart's subscriptions. Any timer is then stopped and its listener removed, and
        // the field is cleared so updateTimer could create a fresh one.
        this.host.host.sessionSignal.remove(this.sessionObserver);
        this.host.host.stateSignal.remove(this.stateObserver);
        this.log = CommonHelpers.concatStrings(this.log, "doFinish(), myTimer=" + this.timer2 + "\n");
        RsTimer rsTimer = this.timer2;
        if (rsTimer == null) {
            return;
        }
        rsTimer.stop();
        rsTimer.tickSignal.remove(this.timerObserver);
        this.timer2 = null;
    }

    @Override
    public void doInit() {
    }

    @Override
    public final void doPaused() {
        this.log += "doPaused(), myTimer=" + this.timer2 + "\n";
        // Once launched, the timer is no longer managed, so pause and resume leave it alone.
        if (this.isLaunched) {
            return;
        }
        updateTimer();
    }

    @Override
    public final void doResumed() {
        this.log = this.log + "doResumed(), launched=" + this.isLaunched + ", myTimer=" + this.timer2 + "\n";
        if (this.isLaunched) {
            return;
        }
        updateTimer();
    }

    @Override
    public void doStart() {
        this.host.host.sessionSignal.add(this.sessionObserver);
        this.host.host.stateSignal.add(this.stateObserver);
        this.log = this.log + "doStart(), paused=" + this.wasAvailable + "\n";
        // Launching here sets isLaunched, which makes doPaused, doResumed and doViewTouch return
        // early, so no timer is ever created on this path.
        if (this.launchOnStart) {
            this.isLaunched = true;
            this.launchTimeMs = System.currentTimeMillis();
            launch();
            return;
        }
        updateTimer();
    }

    public final void doViewTouch() {
        this.log = CommonHelpers.concatStrings(this.log, StringMargins.trimMarginIndent("\n            doViewTouch(), myTimer=" + this.timer2 + ", myIsLaunched=" + this.isLaunched + ", paused=" + this.host.host.paused + "\n            \n            "));
        // Touches are ignored after launch or while wasAvailable is true; otherwise the existing
        // timer is restarted.
        if (this.isLaunched || this.wasAvailable) {
            return;
        }
        RsTimer rsTimer = this.timer2;
        if (rsTimer != null) {
            rsTimer.restart();
            return;
        }
        // Reaching this point means the task is neither launched nor marked by wasAvailable, yet
        // has no timer; with asserts enabled, the state flags and the whole log are printed.
        if (AnalyticsAsserts.assertsEnabled) {
            DebugLog.i(StringMargins.trimMarginIndent("\n    myTimer is null. this=" + this + ", myIsDisposing=" + this.disposed + ", myIsCancelled=" + this.finishRequested + ", myIsRunning=" + this.started + "\n    log..." + this.log + "\n    "));
        }
    }
}
