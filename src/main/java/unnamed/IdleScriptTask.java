package unnamed;

/**
 * A horse standing idle (WalkingHorsePart's first tap: mode 3, 8000 ms, then
 * "onStandIdleFinish"). As ScriptTrackTask does before its walk, a set mode first brings the
 * head to that position (ModeSwitchScript: 4 is head down, any other mode head up) when it is not
 * there yet; the horse then stands for durationMillis and the script finishes. As with
 * GrazeController's delayMs, -1 means no timer: the horse stands until the script is cancelled.
 */
public final class IdleScriptTask extends ContainerBase {
    /** The head position to stand in (as ScriptTrackTask.mode); 0 keeps the current one. */
    public int mode;
    /** How long the horse stands, in ms; -1 stands until cancelled. */
    public long durationMillis = -1;
    public RsTimer timer;
    /** Ends the stand when the timer fires. */
    public final EventHandler5 onTimerTick = event -> onStandTimeUp();

    public IdleScriptTask(HorseTrackController horse) {
        super(horse);
    }

    @Override
    public final void onStartRequest() {
        HorseTrackController horse = (HorseTrackController) getActor();
        if (this.mode != 0 && horse.headDown != (this.mode == 4)) {
            ModeSwitchScript modeSwitch = new ModeSwitchScript(horse);
            modeSwitch.mode = this.mode;
            // The stand begins once the head is in place; a cancelled switch ends nothing here.
            runSubScript(modeSwitch, finished -> {
                if (!((Script) finished).cancelled) {
                    startStand();
                }
                return null;
            });
            return;
        }
        startStand();
    }

    /** Starts the stand's timer, with this script's enabled state so both pause together. */
    public final void startStand() {
        if (this.durationMillis == -1L) {
            return;
        }
        RsTimer standTimer = new RsTimer(this.durationMillis, 1);
        standTimer.tickSignal.add(this.onTimerTick);
        this.timer = standTimer;
        standTimer.setEnabled(this.enabled);
    }

    public final void onStandTimeUp() {
        if (this.running) {
            finish();
        }
    }

    @Override
    public final void onEnabledChanged(boolean value) {
        RsTimer standTimer = this.timer;
        if (standTimer != null) {
            standTimer.setEnabled(value);
        }
    }

    @Override
    public final void onDispose() {
        RsTimer standTimer = this.timer;
        this.timer = null;
        if (standTimer != null) {
            standTimer.stop();
            standTimer.tickSignal.remove(this.onTimerTick);
        }
    }
}
