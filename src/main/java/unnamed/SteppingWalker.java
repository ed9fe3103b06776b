package unnamed;

/**
 * Walks a horse toward targetX: a step script (HorseStepScript, repeating until cancelled) plays
 * the walk clip while a 33 ms timer moves the horse by stepDistance on each tick
 * (MultiTaskEventHandler kind 11). After each step the step script calls back (CallbackDispatcher5
 * kind 21), which finishes this script once the horse has passed targetX in its walking direction.
 * NaN means no target.
 */
public final class SteppingWalker extends ContainerBase {
    /** The world x to walk past; NaN = no target. */
    public float targetX = Float.NaN;
    /** Walk speed relative to the step clip's 30 fps. */
    public float speedFactor;
    /** Distance to move the horse on each timer tick. */
    public float stepDistance;
    public RsTimer timer;
    public HorseStepScript animationState;
    public final MultiTaskEventHandler tickListener;

    public SteppingWalker(HorseTrackController horse) {
        super(horse);
        this.speedFactor = 1.0f;
        this.tickListener = new MultiTaskEventHandler(11, horse, this);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        RsTimer timer = this.timer;
        if (timer != null) {
            timer.setEnabled(enabled);
        }
    }

    @Override
    public final void onStartRequest() {
        HorseTrackController horse = (HorseTrackController) this.getActor();
        HorseStepScript steps = new HorseStepScript(horse);
        steps.pendingAction = new CallbackDispatcher5(this, 21);
        this.animationState = steps;
        this.runSubScript(steps, null);

        RsTimer timer = new RsTimer(33L, 0);
        // As WalkAnimationState walks: 10 units times scale per timer delay, negated for direction
        // 1, here times speedFactor since the clip's frame rate follows it too.
        float distance = (horse.getDirection() == 1 ? -10.0f : 10.0f) * horse.scale * this.speedFactor;
        this.stepDistance = distance / timer.delay;
        timer.tickSignal.add(this.tickListener);
        this.timer = timer;
        timer.setEnabled(this.enabled);
    }

    @Override
    public final void onDispose() {
        RsTimer timer = this.timer;
        if (timer != null) {
            timer.stop();
            timer.tickSignal.remove(this.tickListener);
            this.timer = null;
        }
    }
}
