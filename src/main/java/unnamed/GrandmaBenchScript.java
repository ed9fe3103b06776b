/*
 * Drives grandma's bench scene as a script. onStartRequest seats her with the bench/start track,
 * subscribes to six named landscape timer events and watches for grandpa nearby. onResult reacts
 * to those events: it turns her head toward tractors and toward the actors behind dog_bark and
 * beware_road, and it answers interaction requests from grandpa, the dog or the cat. onThink plays
 * bench/idle until more than 60 elapsed seconds have passed or leaving is set, then plays
 * bench/end and requests finish, after which onFinishQueued drops the timer listener and the
 * grandma_bench timer. Head turns go through setWalkTarget, which acts only while the first track
 * is bench/start or bench/idle.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaBenchScript extends ExitEvent implements ResultCallback3 {
    /**
     * The four wake-up track names, also copied into animationNames so isStaticTrack handles them
     * like the other bench tracks.
     */
    public static final String[] WAKE_UP_PATHS = {"bench/wake_up_grandpa", "bench/wake_up_grandpa2", "bench/wake_up_grandpa3", "bench/wake_up_grandpa4"};
    /**
     * Set once onThink sees more than 60 elapsed seconds; after that, dog and cat interaction
     * requests get a 0 reply and onThink plays bench/end and finishes.
     */
    public boolean leaving;
    /**
     * Incremented for each interaction_response from a GrandpaBenchScenario whose offset is 1.
     */
    public int interactionCount;
    /**
     * Tracks that isStaticTrack reports as non-static, together with any name starting with
     * cat/pet.
     */
    public final String[] animationNames = {"bench/start", "bench/end", "bench/idle", WAKE_UP_PATHS[0], WAKE_UP_PATHS[1], WAKE_UP_PATHS[2], WAKE_UP_PATHS[3], "monalisa/start", "monalisa/idle", "monalisa/reaction", "bench/sleep_start", "bench/sleep_idle", "bench/sleep_finish", "bench/pet_dog"};
    /**
     * Source of the default plan: getDefaultPlan casts its getValue result to ArenaTarget.
     */
    public final LazyValue lazyBehaviour = new LazyValue(new LambdaDispatcher2(this, 13));

    public GrandmaBenchScript() {
        super("grandma_bench");
    }

    @Override
    public final ArenaTarget getDefaultPlan() {
        return (ArenaTarget) this.lazyBehaviour.getValue();
    }

    @Override
    public final void onFinishQueued() {
        // After the base finish handling, unsubscribes from the timer events added in
        // onStartRequest and removes the grandma_bench timer by name.
        super.onFinishQueued();
        MpLoggerKt.p("ScriptGrandmaBench.doFinish()");
        getLandscape().timers.removeListener(this);
        getLandscape().timers.remove("grandma_bench");
    }

    @Override
    public final void onStartRequest() {
        // Grandpa is added to pending first, then bench/start runs, then the six timer event names
        // are subscribed.
        Player grandpaScript = getLandscape().getGrandpa();
        this.pending.add(grandpaScript);
        runScript(new DoorTrackHandler(this, "bench/start"), null);
        getLandscape().timers.addListener("appear", this);
        getLandscape().timers.addListener("disappear", this);
        getLandscape().timers.addListener("dog_bark", this);
        getLandscape().timers.addListener("beware_road", this);
        getLandscape().timers.addListener("interaction_request", this);
        getLandscape().timers.addListener("interaction_response", this);
        // Watches for grandpa with a distance value of 100; onTargetReached then turns her head
        // toward him.
        this.proximityTargets.add(new ApproachData("grandpa", 100.0f));
        // Schedules this script's own grandma_bench timer entry, the one onFinishQueued removes.
        getLandscape().timers.schedule(new LabelSpec("grandma_bench", this, 0, 20), 0);
    }

    @Override
    public final void onResult(LabelSpec event) {
        // event.type is the arena actor that raised the event; every handled case requires it to
        // be non-null and throws otherwise, while unknown names return quietly.
        ScriptArenaActor scriptArenaActor = event.type;
        String actorName = getActor().getName();
        String name = event.name;
        MpLoggerKt.p("===" + actorName + ".onEvent(" + name + ")");
        // i stays 1: it is the positive reply value for dog and cat interaction requests.
        int i = 1;
        PhysicsBodyActor target = null;
        switch (name) {
            case "appear":
                if (scriptArenaActor != null) {
                    // Only a tractor draws her head, in TARGET mode toward it; other appearing
                    // actors are ignored.
                    if (Intrinsics.areEqual(scriptArenaActor.getActor().getName(), "tractor")) {
                        HandTrackedArenaActor q = (HandTrackedArenaActor) getActor();
                        HandTrackedArenaActor.setHeadMode(q, PlayOrderMode.TARGET, scriptArenaActor.getActor(), 4);
                    }
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            case "interaction_response":
                if (scriptArenaActor != null) {
                    // Only a GrandpaBenchScenario with offset 1 starts a scene; nextInt(2) picks
                    // with even odds between a SceneStep and a SleepBenchmarkTask, both in BOTH
                    // display mode.
                    if ((scriptArenaActor instanceof GrandpaBenchScenario) && event.offset == 1) {
                        this.interactionCount++;
                        int roll = getRandomSource().nextInt(2);
                        DisplayMode wh = DisplayMode.BOTH;
                        if (roll == 0) {
                            setScenarioTask(new SceneStep(scriptArenaActor, this, wh, 1));
                            return;
                        }
                        setScenarioTask(new SleepBenchmarkTask(scriptArenaActor, this, wh));
                        return;
                    }
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            // beware_road and dog_bark both fall through to the code after the switch, which turns
            // her head toward the event's actor.
            case "beware_road":
                break;
            case "disappear":
                if (scriptArenaActor != null) {
                    // The head goes back to RANDOM mode only when the leaving tractor is the actor
                    // she is looking at; a tractor she is not looking at leaves her look
                    // unchanged.
                    if (Intrinsics.areEqual(scriptArenaActor.getActor().getName(), "tractor")
                            && Intrinsics.areEqual(((HandTrackedArenaActor) getActor()).lookTarget, scriptArenaActor.getActor())) {
                        HandTrackedArenaActor.setHeadMode((HandTrackedArenaActor) getActor(), PlayOrderMode.RANDOM, null, 6);
                        return;
                    }
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            case "interaction_request":
                MpLoggerKt.p("ScriptGrandmaBench, interaction-request...");
                if (scriptArenaActor != null) {
                    // Grandpa gets a reply of 1 whenever his current script is a GrandpaArtist,
                    // whatever grandma's own state.
                    if (scriptArenaActor.getActor().equals(getLandscape().getGrandpa()) && (getLandscape().getGrandpa().getCurrentScript() instanceof GrandpaArtist)) {
                        MpLoggerKt.p("ScriptGrandmaBench, interaction-request artist");
                        getLandscape().timers.schedule(new LabelSpec("interaction_response", this, 1, 24), 0);
                        return;
                    }
                    // The dog (a PoseInteractionTask whose sceneHook is PetOwner.GRANDMA) and the
                    // cat (a PeckInteraction) get 0 when grandma is not spawned, is leaving or
                    // already runs an AI behaviour, and 1 otherwise; e.g. a request after leaving
                    // is set gets 0.
                    if ((scriptArenaActor instanceof PoseInteractionTask) && ((PoseInteractionTask) scriptArenaActor).sceneHook == PetOwner.GRANDMA) {
                        MpLoggerKt.p("ScriptGrandmaBench, interaction-request dog");
                        getLandscape().timers.schedule(new LabelSpec("interaction_response", this, !((GrandmaCharacter) getActor()).isStarted || this.leaving || this.aiBehavior != null ? 0 : i, 24), 0);
                        return;
                    }
                    if (scriptArenaActor instanceof PeckInteraction) {
                        MpLoggerKt.p("ScriptGrandmaBench, interaction-request cat");
                        getLandscape().timers.schedule(new LabelSpec("interaction_response", this, !((GrandmaCharacter) getActor()).isStarted || this.leaving || this.aiBehavior != null ? 0 : i, 24), 0);
                        return;
                    }
                    // Any other requesting actor gets no interaction_response.
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            case "dog_bark":
                break;
            default:
                return;
        }
        // Shared tail for dog_bark and beware_road: looks at the event's actor through
        // setWalkTarget, subject to its seated-track check.
        if (scriptArenaActor != null) {
            target = scriptArenaActor.getActor();
        }
        if (target != null) {
            setWalkTarget(target);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void onTargetReached(ApproachData approach) {
        // Only an approach whose cached actor is named grandpa turns her head; a missing cached
        // actor throws.
        SpineGaitActor actor = approach.cachedActor;
        if (actor != null) {
            if (Intrinsics.areEqual(actor.getName(), "grandpa")) {
                setWalkTarget(actor);
            }
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void onThink() {
        // Thinking for an unspawned grandma is an error: with AnalyticsAsserts.debugLogged set it
        // is thrown, otherwise it is reported and the spawn is reset so the step continues.
        if (!((GrandmaCharacter) getActor()).isStarted) {
            IllegalStateException illegalStateException = new IllegalStateException("Grandma is not spawned unexpectedly");
            if (AnalyticsAsserts.debugLogged) {
                throw illegalStateException;
            }
            DebugLog.report(illegalStateException);
            ((GrandmaCharacter) getActor()).resetSpawn();
        }
        // An unfinished AI behaviour gets startInteraction called; the behaviour is then cleared
        // through setScenarioTask(null) in either case.
        ArenaInteraction scenarioTask = this.aiBehavior;
        if (scenarioTask != null && !scenarioTask.finished) {
            scenarioTask.startInteraction();
        }
        setScenarioTask(null);
        // Only more than 60 elapsed seconds makes her leave; e.g. at 60.0 she idles once more, at
        // 60.1 she plays bench/end and requests finish.
        if (((double) getElapsedSeconds()) > 60.0d) {
            this.leaving = true;
        }
        if (this.leaving) {
            runScript(new DoorTrackHandler(this, "bench/end"), null);
            requestFinishWith(null);
            return;
        }
        runScript(new DoorTrackHandler(this, "bench/idle"), null);
    }

    @Override
    public final float getTransitionCost(String str, String str2) {
        // Leaving the bench/end track costs a fixed 0.25, whatever the next track.
        if (str.equals("bench/end")) {
            return 0.25f;
        }
        return super.getTransitionCost(str, str2);
    }

    @Override
    public final String getRotationName(String str, boolean z) {
        // bench/start and bench/end use rotation/0 when z is true and no rotation otherwise; other
        // tracks use the base rule.
        if (!str.equals("bench/start") && !str.equals("bench/end")) {
            return super.getRotationName(str, z);
        }
        if (z) {
            return "rotation/0";
        }
        return null;
    }

    @Override
    public final boolean isStaticTrack(String str) {
        // Listed tracks and any cat/pet track are never static; every other name defers to the
        // base class.
        if (!ArrayUtil.contains(this.animationNames, str) && !StringUtil.startsWith(str, "cat/pet", false)) {
            return super.isStaticTrack(str);
        }
        return false;
    }

    /**
     * The bench tasks' per-frame step: runs grandma's head look, HandTrackedArenaActor.updateHeadLook,
     * which counts down the look time that setWalkTarget sets and turns the head toward the look
     * target. dt is in seconds, as ScriptAction.update2 gets it; the countdown is in milliseconds.
     */
    public final void tickAnimation(float dt) {
        ((HandTrackedArenaActor) getActor()).updateHeadLook((int) (dt * 1000.0F));
    }

    public final void setWalkTarget(PhysicsBodyActor target) {
        // Head turns happen only while the first track is bench/start or bench/idle, so any other
        // track leaves the head mode unchanged; headTrackId gets 8000, the value updateHeadLook
        // counts down.
        if (CollectionUtils2.listOf(new String[]{"bench/start", "bench/idle"}).contains(((ArenaActor) getActor()).trackNames[0])) {
            HandTrackedArenaActor q = (HandTrackedArenaActor) getActor();
            q.flipMode = PlayOrderMode.TARGET;
            q.lookTarget = target;
            q.headTrackId = 8000;
        }
    }

    /** The bench scenario (an ArenaInteraction) runs as this script's AI behaviour: setting one starts it. */
    public final void setScenarioTask(ArenaInteraction task) {
        this.setAiBehavior(task);
    }
}
