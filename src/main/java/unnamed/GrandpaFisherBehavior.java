/*
 * Runs a cat's fishing routine, driven by landscape timers. While "fishing" is present, each think
 * step either idles seated for 1000 or, once "fishing_sleep" is present and a minute has passed
 * since the cat's last state change, either asks for an interaction or runs a fish-stealing
 * sequence. Listeners for three timer names are added on resume and removed on pause or when
 * fishing ends. onResult feeds interaction replies into the response and responder fields and
 * plays the success animation. Disposal puts the cat back in a standing pose.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class GrandpaFisherBehavior extends CatBase implements ResultCallback3 {

    public GrandpaFisherBehavior(String landscapeViewController) {
        super(landscapeViewController);
    }

    /**
     * While true, onResult ignores every event.
     */
    public boolean busy;

    /**
     * Offset carried by the last interaction_response event. onThink acts only on the value 1.
     */
    public int response;

    /**
     * Actor carried by the last interaction_response event. onThink requires it to be non-null
     * when response is 1.
     */
    public ScriptArenaActor responder;

    @Override
    public final void onThink() {
        // Once the fishing timer is gone, the behaviour ends: it drops all its timer listeners,
        // makes the cat stand, and finishes.
        if (!getLandscape().timers.has("fishing")) {
            getLandscape().timers.removeListener(this);
            goTo(CatPose.STAND);
            finish();
            return;
        }

        // Only after more than 60 seconds since the last cat state change during fishing sleep
        // does the behaviour act, choosing between the two branches with even odds.
        if (getLandscape().timers.has("fishing_sleep") && Clock2.getCurrentTime() - getScene().getCat().lastStateTime > 60000L) {
            if (RandomSource2.PROVIDER.nextFloat2() < 0.5F) {
                // response is reset to 0 before the request is scheduled and read right after the
                // call. A value of 1 with a non-null responder sends the cat to the bucket and
                // enqueues a step for that responder.
                this.response = 0;
                LabelSpec spec = new LabelSpec("interaction_request", this, this.flags, 24);
                getLandscape().timers.schedule(spec, 0);
                if (this.response == 1) {
                    ScriptArenaActor responder = this.responder;
                    if (responder != null) {
                        ScriptArenaActor.runAction(this, "grandpa/fisher/to_bucket");
                        enqueue(new DispatchingLambda(5, this, responder));
                    } else {
                        Preconditions2.fail("Required value was null.");
                    }
                }
            } else {
                // steal a fish from the bucket
                enqueue(new FisherStep(this, 0));
                ScriptArenaActor.runAction(this, "grandpa/fisher/to_bucket");
                ScriptArenaActor.runAction(this, "grandpa/fisher/fishing_steal");
                ScriptArenaActor.runAction(this, "grandpa/fisher/eat_fish");
                enqueue(new FisherStep(this, 1));

                // After the theft actions, a chill scenario is submitted with chill turned off.
                // The cat then stands, turns in place toward getDirection2, and sits again.
                CatChillScenario chillScenario = new CatChillScenario();
                chillScenario.chillEnabled = false;
                submitScript(chillScenario, null);

                this.goTo(CatPose.STAND);
                TurnAction turnAction = new TurnAction(getDirection2());
                turnAction.inPlace = true;
                this.submitAction(turnAction, null);

                goTo(CatPose.SIT);
            }
            return;
        }
        // When the sleep condition is not met, the cat holds its default sit pose instantly and
        // the step waits 1000 before the next think.
        ScriptArenaActor.runActionInstant(this, "sit/default");
        delay(1000L);
    }

    @Override
    public final void onResumed() {
        // The single removeListener(this) in onPaused removes the listener for all three names at
        // once.
        getLandscape().timers.addListener("interaction_response", this);
        getLandscape().timers.addListener("fishing", this);
        getLandscape().timers.addListener("fishing_success", this);
    }

    @Override
    public final void onPaused() {
        getLandscape().timers.removeListener(this);
    }

    @Override
    public final void onStartRequest() {
        goTo(CatPose.SIT);
        enqueue(new FisherStep(this, 2));
    }

    @Override
    public final void onResult(LabelSpec var) {
        String name = var.name;
        // Events are dropped unless enabled2 is set and busy is clear.
        if (this.enabled2) {
            if (!this.busy) {
                if (name.equals("interaction_response")) {
                    this.response = var.offset;
                    this.responder = var.type;
                } else if (name.equals("fishing_success")) {
                    MpLoggerKt.p("cat, event: " + name);
                    // On fishing_success, the current command is marked stopped and the queue is
                    // cleared before the success animation is submitted, so that animation
                    // replaces whatever the cat was doing.
                    getCommands().current.markStopped();
                    SpineAnimationAction act = new SpineAnimationAction("grandpa/fisher/fishing_success");
                    act.resetOnStart = true;
                    this.getCommands().clearQueue();
                    this.submitAction(act, null);
                }
            }
        }
    }

    @Override
    public final void onDispose() {
        getScene().getCat().setPose(CatPose.STAND);
    }

    public boolean enabled2;

    /**
     * The village arena that the fisher's actor lives in (as GrandmaScript.getScene).
     */
    public final VillageArena getScene() {
        return ((yo.lib.mp.gl.landscape.arena.ArenaActor) getActor()).landscapeHost;
    }

}
