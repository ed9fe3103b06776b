/*
 * Drives a man seated at a station's seat. Start-up enables the seat, listens to his context's
 * changes, and places him either at once or after 250 ms. After that, onTick counts down several
 * timers, each holding -1 while off. A turn or state timer running out, or a touch, calls
 * resetPosition, which arms a 200 ms step timer. When that timer runs out, the same tick hands him
 * to a route script. When the script finishes, the seat is released, and on cancellation the
 * station's result callback is told.
 */
package unnamed;

public final class ActorWanderAction extends ActorScript {
    /**
     * Ranges for timers that onTick counts down by deltaMs. STATE_CHANGE_DELAY and FIRST_DELAY
     * span 10000 to 60000, IDLE_DELAY spans 5000 to 20000, and STEP_DELAY is a fixed 200.
     */
    public static final TimeRange STATE_CHANGE_DELAY;
    public static final TimeRange FIRST_DELAY;
    public static final TimeRange IDLE_DELAY;
    public static final TimeRange STEP_DELAY;
    public final MotionEntry config;
    /**
     * Each timer holds the time left, or -1 when off. onTick fires it only once the count goes
     * below zero, so a timer that lands on exactly 0 fires on the following tick.
     */
    public long idleTimer = -1;
    public final Station2 owner;
    /**
     * Set by the step timer and consumed at the end of the same onTick, so leaving happens after
     * that tick's other timer checks.
     */
    public boolean pendingAction;
    /**
     * Read only in onStartRequest: true places the man at once, false waits for the 250 ms
     * walkTimer.
     */
    public boolean startNow;
    public float stepTimer = -1.0f;
    public long stateTimer = -1;
    public long turnTimer = -1;
    public long walkTimer = -1;
    public final ClickHandler wakeTask = new ClickHandler(this, 25);

    /**
     * The seat's curve is the man this script drives. The super constructor needs him, so a seat
     * without one fails before any field is set.
     */
    private static Actor requireMan(MotionEntry seat) {
        Actor man = seat.curve;
        if (man == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            throw null;
        }
        return man;
    }

    @Override
    public final void onEvent2(TouchEvent event) {
        resetPosition();
    }

    public final void resetPosition() {
        // Stops the idle timer so the stand-up step in onTick cannot fire during the 200 ms before
        // leaving.
        if (this.idleTimer != -1) {
            this.idleTimer = -1L;
        }
        Actor man = (Actor) this.actor;
        man.setWorldY(0.0f);
        AnimationTrackController avatar = man.getBody();
        ((PersonAvatar) avatar).selectArmature("Front");
        // Arms the step timer, and 200 ms later onTick sets pendingAction. A second call within
        // that time restarts the 200 ms.
        this.stepTimer = TimeRangeUtil.randomIn(STEP_DELAY);
    }

    public final void startWalk() {
        Actor man = (Actor) this.actor;
        man.idle = false;
        AnimationTrackController avatar = man.getBody();
        ((PersonAvatar) avatar).setSitting(RandomSource2.PROVIDER.nextFloat() < 0.5f);
        // Places him at the seat's progress on x and on the owner's ground line on z, with y
        // mapped from screen to world by the projector.
        man.setWorldX(this.config.progress);
        IdentityScale projector = man.getProjector();
        if (projector == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            return;
        }
        man.setWorldY(projector.mapper.screenToWorldY(this.owner.groundY, this.owner.groundZ));
        man.setWorldZ(this.owner.groundZ);
        man.setDirection(4);
        // The turn timer decides when he leaves through resetPosition, and the idle timer decides
        // when he may stand up.
        this.turnTimer = TimeRangeUtil.randomIn(FIRST_DELAY);
        this.idleTimer = TimeRangeUtil.randomIn(IDLE_DELAY);
        updateStateTimer();
    }

    public final void updateStateTimer() {
        boolean hasSeatAvailable = this.owner.hasSeatAvailable();
        // Returns when the timer already matches the seat state, that is, armed while no seat is
        // free and off while one is. For example, with no seat free and the timer at -1, it is
        // armed for 10 to 60 seconds, after which onTick calls resetPosition.
        if (hasSeatAvailable == (this.stateTimer == -1)) {
            return;
        }
        if (!hasSeatAvailable) {
            this.stateTimer = TimeRangeUtil.randomIn(STATE_CHANGE_DELAY);
        } else {
            this.stateTimer = -1L;
        }
    }

    /**
     * The man leaves his seat: he walks a planned path away from it, as a cafe sitter leaves his
     * chair; the new script ends this one.
     */
    public final void performPendingAction() {
        Actor man = (Actor) this.actor;
        MenController men = ((StreetLife) man.args.source).getMenController();
        RoadSegmentPlacement seat = new FeatureObserver(((SceneItem) this.owner).source, this.config);
        RoadSegmentPlacement finish = men.pickFinish(man, seat, false);
        man.runScript(new ScriptWithActors(man, men.router.route(seat, finish, null)), null);
    }

    public ActorWanderAction(Station2 station2, MotionEntry seat) {
        super(requireMan(seat));
        this.owner = station2;
        this.config = seat;
    }

    @Override
    public final void onFinishQueued() {
        // Undoes onStartRequest: marks the man idle again and removes the same wakeTask listener.
        super.onFinishQueued();
        Actor man = (Actor) this.actor;
        man.idle = true;
        man.getContext().onChange.removeListener(this.wakeTask);
        if (this.cancelled) {
            ResultCallback2 resultCallback = this.owner.resultCallback;
            if (resultCallback != null) {
                resultCallback.onResult(this.config, man);
            }
        }
        // The seat is released whether the script ended normally or was cancelled.
        this.owner.releaseSeat(this.config);
    }

    @Override
    public final void onStartRequest() {
        this.config.enabled = true;
        Actor man = (Actor) this.actor;
        // The listener added here stays until onFinishQueued removes it.
        man.getContext().onChange.addListener(this.wakeTask);
        if (this.startNow) {
            startWalk();
        } else {
            AnimationTrackController avatar = man.getBody();
            PersonAvatar personAvatar = (PersonAvatar) avatar;
            personAvatar.selectArmature("Front");
            personAvatar.requireArmature().context.setAnimation("default");
            // He shows the front default animation, and startWalk runs once 250 ms of ticks have
            // passed. At 100 ms per tick the timer goes 150, 50, -50 and fires on the third tick.
            this.walkTimer = 250L;
        }
        // The man's street life (his Scene's source, as Actor.setAttachment reads it)
        StreetLife streetLifeActorLandscape = (StreetLife) man.args.source;
        // Adds the man only when he is absent, so a restart does not add him twice.
        if (streetLifeActorLandscape.actors.indexOf(man) != -1) {
            return;
        }
        streetLifeActorLandscape.addActor(man);
    }

    @Override
    public final void onTick(long deltaMs) {
        // Each timer is decremented in place and reset to -1 before its action runs, so it fires
        // once until rearmed.
        if (this.walkTimer != -1 && (this.walkTimer = this.walkTimer - deltaMs) < 0) {
            this.walkTimer = -1L;
            startWalk();
        }
        if (this.turnTimer != -1 && (this.turnTimer = this.turnTimer - deltaMs) < 0) {
            this.turnTimer = -1L;
            resetPosition();
        }
        if (this.stateTimer != -1 && (this.stateTimer = this.stateTimer - deltaMs) < 0) {
            this.stateTimer = -1L;
            resetPosition();
        }
        if (this.stepTimer != -1.0f && (this.stepTimer = this.stepTimer - ((float) deltaMs)) < 0.0f) {
            this.stepTimer = -1.0f;
            this.pendingAction = true;
        }
        if (this.idleTimer != -1 && (this.idleTimer = this.idleTimer - deltaMs) < 0) {
            // The idle timer rearms itself, and each time it fires he stands up unless his
            // umbrella is open.
            this.idleTimer = TimeRangeUtil.randomIn(IDLE_DELAY);
            AnimationTrackController avatar = ((Actor) this.actor).getBody();
            PersonAvatar personAvatar = (PersonAvatar) avatar;
            if (!personAvatar.umbrellaOpen) {
                personAvatar.setSitting(false);
            }
        }
        if (this.pendingAction) {
            this.pendingAction = false;
            performPendingAction();
        }
    }

    static {
        STATE_CHANGE_DELAY = new TimeRange(10000, 60000);
        FIRST_DELAY = new TimeRange(10000, 60000);
        IDLE_DELAY = new TimeRange(5000, 20000);
        STEP_DELAY = new TimeRange(200, 200);
    }
}
