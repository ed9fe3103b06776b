/*
 * Plays clock chimes from the location's local time. A timer built with a 1000 ms delay drives
 * checkHourChime, which compares the current local minute with lastMinute. On the hour it replaces
 * any running ChimeAlarmTask with a new one that strikes the 12-hour count, with a melody at 12
 * and 20. At :30, :15 and :45 it plays one-shot sounds through soundPlayer. updateTimerState keeps
 * the timer running only while the time state is live and active is set, and stop cancels the
 * chime and detaches both listeners.
 */
package unnamed;

public final class ChimeScheduler {
    public final Stage preferences;
    public final TimeState locationState;
    public final RsTimer tickTimer;
    public final TimerListener visibilityListener;
    public final TimerListener timerListener;
    public final SkinLoader soundPlayer;
    public ChimeAlarmTask currentChime;
    public boolean active;
    /**
     * Whole minutes of local time; -1 means no minute has been seen yet, so the first check only
     * records a value.
     */
    public long lastMinute;
    public float volume;

    /**
     * Chimes only when the minute has advanced by exactly one since the last check; the first
     * check and any jump, such as a time change or missed ticks, just record the new minute.
     * Example: local time 43,200,000 ms gives minute 720, so i2 = 0 and i3 = 12, and an hour chime
     * with the melody starts.
     */
    public final void checkHourChime() {
        long l = locationState.getLocalTime();
        // A zero local time is treated as invalid: the precondition fails and lastMinute is left
        // unchanged.
        if (l == 0) {
            Preconditions2.fail("ldate is NaN");
            return;
        }
        long minute = (long) Math.floor(l / 60000L);
        long j = this.lastMinute;
        if (j != minute) {
            if (j != -1 && minute - j == 1) {
                int i2 = (int) (minute % 60);
                int i3 = (int) (minute / 60.0f % 24.0f);
                // i2 is already 0..59 for a non-negative minute, so this is the top of the hour.
                if (i2 % 60 == 0) {
                    if (this.currentChime != null) {
                        this.currentChime.cancel();
                    }
                    ChimeAlarmTask chime = new ChimeAlarmTask(this);
                    this.currentChime = chime;
                    int i4 = i3 % 12;
                    // Maps the 24-hour value to a strike count: hours 0 and 12 strike 12, and hour
                    // 13 strikes 1.
                    chime.state = i4 != 0 ? i4 : 12;
                    chime.pendingSound = null;
                    if (i3 == 12 || i3 == 20) {
                        chime.pendingSound = "chimes_melody";
                        chime.volume = 2000.0f;
                    }
                    chime.start();
                    // A chime created while the scheduler is inactive starts but stays disabled.
                    chime.setEnabled(this.active);
                } else if (i2 == 30) {
                    playChime("chimes_half_hour");
                } else if (i2 == 15 || i2 == 45) {
                    playChime("chimes_quarter_hour");
                }
            }
            // Recorded even when no chime plays, so the next call compares against this minute.
            this.lastMinute = minute;
        }
    }

    public ChimeScheduler(SoundManager animalHost, LandscapeContext context) {
        this.preferences = context.stage;
        this.volume = 1.0F;
        this.locationState = context.timeSource;
        this.soundPlayer = new SkinLoader(animalHost, 3);
        this.lastMinute = -1L;
        RsTimer timer = new RsTimer(1000L, 0);
        this.tickTimer = timer;
        TimerListener listener = new TimerListener(this, 1);
        this.visibilityListener = listener;
        this.locationState.onChange.addListener(listener);
        // Runs before timerListener is assigned. active is still false at this point, so the timer
        // is not switched on here.
        updateTimerState();
        this.timerListener = new TimerListener(this, 0);
    }

    public final void playChime(String eventName) {
        float f;
        eventName.getClass();
        f = this.volume * 1.0F;
        this.soundPlayer.play("core/" + eventName, f, 0.0f, 0);
    }

    public final void stop() {
        if (this.currentChime != null) {
            this.currentChime.cancel();
        }
        this.currentChime = null;
        this.soundPlayer.release();
        RsTimer et = this.tickTimer;
        if (et.running) {
            et.onTick.removeListener(this.timerListener);
        }
        this.locationState.onChange.removeListener(this.visibilityListener);
    }

    /**
     * Returns early when the timer already matches the wanted state, so timerListener is never
     * added twice. On start it checks the chime at once instead of waiting for the first tick.
     */
    public final void updateTimerState() {
        boolean zActive = this.locationState.live && this.active;
        RsTimer et = this.tickTimer;
        if (et.running == zActive) {
            return;
        }
        et.setRunning(zActive);
        if (zActive) {
            this.tickTimer.onTick.addListener(this.timerListener);
            checkHourChime();
        } else {
            this.tickTimer.onTick.removeListener(this.timerListener);
        }
    }
}
