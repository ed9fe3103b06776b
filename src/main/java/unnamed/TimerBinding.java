package unnamed;

/**
 * The retry timer of the landscape panel (IconNode): each tick of its timer runs the panel's
 * retry action. The description names the panel in logs ("LandscapePanel, stage=..."). The panel
 * stops the timer and drops the tick listener when it is disposed.
 */
public final class TimerBinding {
    public final NoArgAction action;
    public final RsTimer timer = new RsTimer(AutoRepeater.FIRST_DELAY_MS, 1);
    public final SignalListener tickListener;
    public String description;

    public TimerBinding(NoArgAction action) {
        this.action = action;
        this.tickListener = event -> this.action.invoke();
        this.timer.onTick.add(this.tickListener);
    }
}
