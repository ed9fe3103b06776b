/*
 * Drives a horse's start-of-walk step: on start it plays a named walk track through a script and
 * starts a 33 ms timer whose ticks go to stepCallback, with walkSpeed derived from the actor's
 * direction and scale. Enabling or disabling passes through to the script and timer, and disposal
 * stops and detaches the timer, cancels the script and, if the actor still exists, hands it the
 * walk direction.
 */
package unnamed;

public final class WalkAnimationState extends ContainerBase {
    /**
     * side is fixed at 1 here, which selects the left-hand start tracks and is the walk direction
     * given to the actor on dispose.
     */
    public WalkAnimationState(HorseTrackController horseTrackController) {
        super(horseTrackController);
        this.side = 1;
        this.stepCallback = new MultiTaskEventHandler(9, horseTrackController, this);
        this.walkSpeed = 1.0f;
    }

    @Override
    public final void onEnabledChanged(boolean value) {
        // Acts only once a walk has started; a script without a timer is an illegal state, and the
        // timer follows the state's own enabled flag.
        ScheduledSoundScene walkScript = this.scriptRunner;
        if (walkScript != null) {
            walkScript.setEnabled(value);
            RsTimer timer = this.walkAnimation;
            if (timer != null) {
                timer.setEnabled(this.enabled);
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    @Override
    public final void onStartRequest() {
        float walkSpeed;
        // An actor already walking needs no start step, so the state finishes at once.
        if (((HorseTrackController) getActor()).walkDirection != 0) {
            finish();
            return;
        }
        // Example: direction 1 and scale 0.5 give -10 × 0.5 = -5, and dividing by the 33 ms delay
        // gives a walkSpeed of about -0.15.
        float trackScale = (((HorseTrackController) getActor()).getDirection() == 1 ? -10.0f : 10.0f)
                * ((HorseTrackController) getActor()).scale;
        String walkAnimationName;
        if (((HorseTrackController) getActor()).headDown) {
            walkAnimationName = this.side == 1 ? "start_walk_head_down_left" : "start_walk_head_down_right";
        } else {
            walkAnimationName = this.side == 1 ? "start_walk_left" : "start_walk_right";
        }
        MovieClipPlayer walkMovieClipPlayer = (MovieClipPlayer) ((HorseTrackController) getActor()).getTrackStack().tracks.get(walkAnimationName);

        ScheduledSoundScene walkScript = new ScheduledSoundScene(walkMovieClipPlayer);
        // The script reports its end through onTrackScriptFinish.
        EventFunctionReference functionReference = new EventFunctionReference(1, this, WalkAnimationState.class, "onTrackScriptFinish", "onTrackScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 0);
        walkScript.stateListener = functionReference;

        walkScript.setEnabled(this.enabled);
        walkScript.start();
        this.scriptRunner = walkScript;

        RsTimer timer = new RsTimer(33L, 0);

        // distance to cover per timer tick
        walkSpeed = trackScale / timer.delay;
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        this.walkSpeed = walkSpeed;

        Signal signal = timer.tickSignal;
        signal.add((Object) this.stepCallback);
        walkAnimation = timer;
        timer.setEnabled(this.enabled);
    }

    @Override
    public final void onDispose() {
        // The timer is stopped and its tick listener removed before the field is cleared, so no
        // tick reaches stepCallback after disposal.
        RsTimer timer = this.walkAnimation;
        if (timer != null) {
            timer.stop();
        }

        RsTimer timer2 = this.walkAnimation;
        if (timer2 != null) {
            Signal signal = timer2.tickSignal;
            if (signal != null) {
                signal.remove((Object) this.stepCallback);
            }
        }
        this.walkAnimation = null;

        ScheduledSoundScene sceneRunner = this.scriptRunner;
        if (sceneRunner != null) {
            ((Script) sceneRunner).cancel();
        }
        if (!((HorseTrackController) getActor()).isDisposed()) {
            ((HorseTrackController) getActor()).walkDirection = this.side;
            ((HorseTrackController) getActor()).controlPoint();
        }
    }

    public final int side;
    public final MultiTaskEventHandler stepCallback;
    public RsTimer walkAnimation;
    public ScheduledSoundScene scriptRunner;
    public float walkSpeed;
}
