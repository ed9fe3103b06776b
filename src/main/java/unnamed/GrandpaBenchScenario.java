/*
 * Drives a grandpa sitting on a bench, where benchType picks the activity: 0 plain sitting with
 * idles and naps, 1 guitar, 2 balalaika, 3 reading. onStartRequest queues the opening actions,
 * subscribes to five landscape timer events and schedules a grandpa_bench event. Each onThink call
 * then queues a batch of animations until the elapsed time passes its limit, when it queues the
 * finish, get-up and home-in actions and calls finish. onResult reacts to the subscribed events by
 * turning the head, waking him or answering interaction requests, and onFinishQueued removes the
 * subscriptions and stops any music handle.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaBenchScenario extends ControllerScript implements ResultCallback3 {
    /**
     * Three names built in the static block from "bench/bench_idle_" and the numbers 1 to 3
     * through StringUtil.concat. moveToTarget only ever plays index 0.
     */
    public static final String[] IDLE_ANIMATIONS;
    public static final String[] SLEEP_REACTIONS = new String[]{
            "bench/bench_sleep_reaction",
            "bench/bench_sleep_reaction2",
            "bench/bench_sleep_reaction3",
            "bench/bench_sleep_reaction4"};
    /**
     * Animations that should not be interrupted
     */
    public static final String[] NON_INTERRUPTIBLE_ANIMATIONS;

    public final Lazy lazyBehaviour;
    /**
     * Selects the activity in onStartRequest and onThink. Values outside 0 to 3 queue no activity
     * clips, and in onThink every value but 2 gets the 180 s limit.
     */
    public final int benchType;
    /**
     * When non-null, onEnabledChanged pauses or resumes it, onTick re-applies parallax to it and
     * onFinishQueued stops it.
     */
    public SoundStream musicHandle;
    /**
     * Set by onThink once the time limit passes; while true, dog interaction requests are answered
     * with 0.
     */
    public boolean leaving;
    public boolean idleEnabled;

    static {
        // next is index + 1, so the suffixes are 1, 2 and 3.
        String[] idleAnimations = new String[3];
        int next;
        for (int index = 0; index < 3; index = next) {
            next = 1 + index;
            idleAnimations[index] = StringUtil.concat(next, "bench/bench_idle_");
        }
        IDLE_ANIMATIONS = idleAnimations;

        // Holds the seven sleep and reading clips plus all four sleep reactions, 11 names in all.
        // isStaticTrack returns false for each of them.
        java.util.ArrayList<String> manager = new java.util.ArrayList<>(8);
        manager.add("bench/bench_sleep_start");
        manager.add("bench/bench_sleep_finish");
        manager.add("bench/bench_sleep");
        manager.add("reading/book_idle");
        manager.add("reading/reaction_fear");
        manager.add("reading/reaction_surprise");
        manager.add("reading/reaction_thought");
        manager.addAll(java.util.Arrays.asList(SLEEP_REACTIONS));

        NON_INTERRUPTIBLE_ANIMATIONS = manager.toArray(new String[0]);
    }

    /**
     * The script name "grandpa_bench" is also the name of the timer event scheduled in
     * onStartRequest and removed in onFinishQueued.
     */
    public GrandpaBenchScenario(int benchType) {
        super("grandpa_bench");
        this.benchType = benchType;
        this.idleEnabled = true;
        // The behaviour is created lazily, on first access through getDefaultPlan.
        LambdaDispatcher2 dispatcher = new LambdaDispatcher2(this, 15);
        this.lazyBehaviour = new Lazy(dispatcher);
    }

    @Override
    public final ArenaTarget getDefaultPlan() {
        return (ArenaTarget) this.lazyBehaviour.getValue();
    }

    /**
     * Only an approach whose cached actor is named "grandma" triggers moveToTarget. onStartRequest
     * registers that approach with distance 100. A null cached actor goes to Preconditions2.fail.
     */
    @Override
    public final void onTargetReached(ApproachData approach) {
        SpineGaitActor grandmaActor = approach.cachedActor;
        if (grandmaActor != null) {
            if (AppUtilsKt.equalsNullSafe(grandmaActor.getName(), "grandma")) {
                this.moveToTarget(grandmaActor);
            }
        } else {
            Preconditions2.fail("Required value was null.");
        }
    }

    /**
     * Dispatches on the event name, with the event's type field holding the actor involved. For
     * each handled name a null actor goes to Preconditions2.fail, and unknown names are ignored.
     */
    @Override
    public final void onResult(LabelSpec labelSpec) {
        ScriptActorNode actor = labelSpec.type;
        switch (labelSpec.name) {
            // A tractor appearing makes the head follow it in TARGET mode; other actors change
            // nothing.
            case "appear":
                if (actor != null) {
                    if (AppUtilsKt.equalsNullSafe(actor.getArenaActor().getName(), "tractor")) {
                        HandTrackedArenaActor actor2 = (HandTrackedArenaActor) getArena();
                        ArenaActor actorTarget = actor.getArenaActor();
                        HandTrackedArenaActor.setHeadMode(actor2, PlayOrderMode.TARGET, actorTarget, 4);
                    }
                    return;
                } else {
                    Preconditions2.fail("Required value was null.");
                    return;
                }
            case "disappear":
                if (actor != null) {
                    // The head goes back to RANDOM mode only if the departing tractor is the
                    // current look target, so a look set by another event is kept.
                    if (AppUtilsKt.equalsNullSafe(actor.getArenaActor().getName(), "tractor")
                            && Checks.equalsNullSafe(((HandTrackedArenaActor) getArena()).lookTarget, actor.getArenaActor()))
                        HandTrackedArenaActor.setHeadMode((HandTrackedArenaActor) getArena(), PlayOrderMode.RANDOM, null, 6);
                    return;
                } else {
                    Preconditions2.fail("Required value was null.");
                    return;
                }
            // Both events turn him toward the source actor, but moveToTarget acts only while a
            // sleep clip plays on track 0.
            case "dog_bark":
            case "beware_road":
                PhysicsBodyActor actorTarget = null;
                if (actor != null) {
                    actorTarget = actor.getArenaActor();
                }
                if (actorTarget != null) {
                    this.moveToTarget(actorTarget);
                } else {
                    Preconditions2.fail("Required value was null.");
                }
                break;
            case "interaction_request":
                if (actor != null) {
                    // Answers 1 only when two conditions hold. The grandma's script is a
                    // GrandmaBenchScript whose current command type is DoorTrackHandler, or is a
                    // GrandmaCoffeeScene. The grandpa's own current action also counts as
                    // sleeping. Otherwise it answers 0.
                    if (actor.getArenaActor().equals(getLandscape().getGrandma())) {
                        ArenaEventBus bus = getLandscape().timers;

                        Script script = getLandscape().getGrandma().getCurrentScript();
                        int result = 0;

                        if (script != null) {
                            if (script instanceof GrandmaBenchScript
                                    && CollectionUtils.contains(ArrayExtensions.asList(new KClassRef[]{ClassRefs.getOrCreateKotlinClass(DoorTrackHandler.class)}), script.getCommands().currentType)
                                    || script instanceof GrandmaCoffeeScene) {
                                ScriptAction currentAction = getCommands().current;

                                // Sleeping means the current action is the bench_sleep_start clip
                                // or a SleepBenchAction.
                                if ((currentAction instanceof PlayBenchAnimation && Checks.equalsNullSafe(((PlayBenchAnimation) currentAction).action, "bench/bench_sleep_start"))
                                        || currentAction instanceof SleepBenchAction) {
                                    result = 1;
                                }
                            }
                        }

                        // The answer goes back as an interaction_response event with delay 0,
                        // carrying this script and the result.
                        bus.schedule(new LabelSpec("interaction_response", this, result, 24), 0);
                    } else if (actor.getArenaActor().equals(getLandscape().getDog())
                            && actor instanceof PoseInteractionTask
                            && ((PoseInteractionTask) actor).sceneHook == PetOwner.GRANDPA) {
                        // A grandpa-owned pose task from the dog gets 1 only on the plain bench,
                        // when not leaving and with aiBehavior null. For example, benchType 1
                        // (guitar) always answers 0.
                        getLandscape().timers.schedule(new LabelSpec("interaction_response",
                                this, benchType != 0 || leaving || aiBehavior != null ? 0 : 1, 24), 0);
                    }
                } else Preconditions2.fail("Required value was null.");
                break;
            default:
                return;
        }
    }

    /**
     * The sit clip gets "rotation/0" only when containsDoll is true and no rotation otherwise; all
     * other names use the base rule.
     */
    @Override
    public final String getRotationName(String name, boolean containsDoll) {
        if (name.equals("bench/bench_sit")) {
            return containsDoll ? "rotation/0" : null;
        } else {
            return super.getRotationName(name, containsDoll);
        }
    }

    /** The grandpa whose activity the bench scene is; it may end once his activity is over. */
    public final HandTrackedArenaActor getActivity() {
        return (HandTrackedArenaActor) getActor();
    }

    @Override
    public final boolean isIdle() {
        return getActivity().isFinished();
    }

    /**
     * The listed sleep and reading clips are never static tracks here, whatever the base class
     * would decide.
     */
    @Override
    public final boolean isStaticTrack(String animationName) {
        if (ArrayUtil2.contains(NON_INTERRUPTIBLE_ANIMATIONS, animationName)) {
            return false;
        } else {
            return super.isStaticTrack(animationName);
        }
    }

    /**
     * Base cleanup runs first. Then it stops the music and removes the music_play and
     * grandpa_bench timers and this listener, undoing what onStartRequest registered.
     */
    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        SoundStream handleLocal = this.musicHandle;
        if (handleLocal != null) {
            handleLocal.stop();
        }
        getLandscape().timers.remove("music_play");
        getLandscape().timers.remove("grandpa_bench");
        getLandscape().timers.removeListener(this);
    }

    /**
     * Acts only while track 0 plays bench_sleep_start or bench_sleep. It sets the look target in
     * TARGET mode with headTrackId 8000, which updatePose counts down. It then replaces the queue
     * with the wake-up clip and three plays of the first idle animation.
     */
    public final void moveToTarget(PhysicsBodyActor target) {
        if (ArrayExtensions.toList(new String[]{"bench/bench_sleep_start", "bench/bench_sleep"})
                .contains(getArena().trackNames[0])) {
            HandTrackedArenaActor actor = (HandTrackedArenaActor) getArena();
            actor.flipMode = PlayOrderMode.TARGET;
            actor.lookTarget = target;
            actor.headTrackId = 8000;
            getCommands().clear();

            // Commands were cleared just before, so the remaining sleep actions are dropped and
            // the wake-up runs next instead of after the nap.
            submitAction(new PlayBenchAnimation(this, "bench/bench_sleep_finish"), null);
            String[] strings = IDLE_ANIMATIONS;
            submitAction(new PlayBenchAnimation(this, strings[0]), null);
            submitAction(new PlayBenchAnimation(this, strings[0]), null);
            submitAction(new PlayBenchAnimation(this, strings[0]), null);
        }
    }

    /**
     * The bench tasks' per-frame step (sitting down, getting up, the played actions): runs the
     * grandpa's head look, HandTrackedArenaActor.updateHeadLook, which counts down the look time
     * that moveToTarget and the tractor's "appear" set and turns the head toward the look target.
     * dt is in seconds, as ScriptAction.update2 gets it; the countdown is in milliseconds.
     */
    public final void updatePose(float dt) {
        ((HandTrackedArenaActor) getArena()).updateHeadLook((int) (dt * 1000.0F));
    }

    /**
     * setPaused gets the inverse of the flag, so true resumes the music and false pauses it.
     */
    @Override
    public final void onEnabledChanged(boolean isPaused) {
        SoundStream handleLocal = this.musicHandle;
        if (handleLocal != null) {
            handleLocal.setPaused(!isPaused);
        }
    }

    /**
     * Adds the grandma to pending and sets idle mode 1. Unless flag 1 is set, it queues a
     * ReactionAnimationAction with 1 and the start clip for types 1 to 3; type 0 has no start
     * clip.
     */
    @Override
    public final void onStartRequest() {
        GrandmaCharacter node = getLandscape().getGrandma();

        pending.add(node);
        setIdleMode(1);

        if (!hasFlag(1)) {
            submitAction(new ReactionAnimationAction(this, 1), null);
            switch (this.benchType) {
                case 1:
                    submitAction(new PlayBenchAnimation(this, "guitar/guitar_start"), null);
                    break;
                case 2:
                    submitAction(new PlayBenchAnimation(this, "balalayika/balalayka_start"), null);
                    break;
                case 3:
                    submitAction(new PlayBenchAnimation(this, "reading/book_start"), null);
                    break;
            }
        }

        // These five events arrive in onResult until onFinishQueued removes this listener.
        getLandscape().timers.addListener("appear", this);
        getLandscape().timers.addListener("disappear", this);
        getLandscape().timers.addListener("dog_bark", this);
        getLandscape().timers.addListener("beware_road", this);
        getLandscape().timers.addListener("interaction_request", this);

        // The grandma at distance 100 becomes a proximity target, which is handled in
        // onTargetReached.
        ApproachData approach = new ApproachData("grandma", 100.0F);
        proximityTargets.add(approach);

        // Schedules the grandpa_bench event at delay 0; onFinishQueued removes it by the same
        // name.
        getLandscape().timers.schedule(new LabelSpec("grandpa_bench", this, 0, 20), 0);
    }

    /**
     * Balalaika (type 2) ends after 30 s and every other type after 180 s. For example, a guitar
     * session at 181 s queues guitar_finish, a GetUpOrBookAction with 1, direction and task
     * actions and the home-in command, then calls finish.
     */
    @Override
    public final void onThink() {
        float maxElapsedSeconds;
        switch (this.benchType) {
            case 2:
                maxElapsedSeconds = 30F;
                break;
            default:
                maxElapsedSeconds = 180F;
                break;
        }

        if (getElapsedSeconds() > maxElapsedSeconds) {
            this.leaving = true;
        }

        if (this.leaving) {
            switch (this.benchType) {
                case 0:
                    submitAction(new PlayBenchAnimation(this, "bench/bench_sleep_finish"), null);
                    break;
                case 1:
                    submitAction(new PlayBenchAnimation(this, "guitar/guitar_finish"), null);
                    break;
                case 2:
                    submitAction(new PlayBenchAnimation(this, "balalayika/balalayka_finish"), null);
                    break;
                case 3:
                    submitAction(new PlayBenchAnimation(this, "reading/book_finish"), null);
                    break;
            }

            submitAction(new GetUpOrBookAction(this, 1), null);
            submitAction(new DirectionHandler(2, null, 6), null);
            submitAction(new TaskBehavior(4), null);

            submitAction(this.createHomeInCommand(), null);
            finish();
        } else {
            int iteration = 0;
            int repeats;
            String animName;

            switch (this.benchType) {
                case 0:
                    // Type 0 naps with a 20% chance. Otherwise it plays a random idle, or the
                    // apple idle 20% of the time, so the apple clip comes up 0.8 × 0.2 = 16%
                    // overall.
                    if (RandomSource2.PROVIDER.nextFloat() < 0.2F) {
                        submitAction(new PlayBenchAnimation(this, "bench/bench_sleep_start"), null);
                        // The loop runs iteration 0 through repeats inclusive, so repeats 8 queues
                        // 9 SleepBenchActions between the sleep start and finish clips.
                        repeats = this.getRandomizer().nextIntRange(8, 12);
                        if (0 <= repeats) {
                            while (true) {
                                submitAction(new SleepBenchAction(this), null);
                                if (iteration == repeats) {
                                    break;
                                }
                                iteration++;
                            }
                        }

                        submitAction(new PlayBenchAnimation(this, "bench/bench_sleep_finish"), null);
                    } else {
                        String nextAnimName;
                        if (RandomSource2.PROVIDER.nextFloat() < 0.8F) {
                            String[] idleAnimations = IDLE_ANIMATIONS;
                            // A null pick goes to Preconditions2.fail and returns without queueing
                            // anything.
                            Object randomAnim = ArrayUtil.randomElement(Arrays.copyOf(idleAnimations, idleAnimations.length));
                            if (randomAnim == null) {
                                Preconditions2.fail("Required value was null.");
                                return;
                            }
                            nextAnimName = (String) randomAnim;
                        } else {
                            nextAnimName = "bench/bench_idle_apple";
                        }

                        submitAction(new PlayBenchAnimation(this, nextAnimName), null);
                    }
                    return;

                case 1:
                    // One of two guitar clips is chosen for the whole batch. The do-while
                    // continues while iteration <= repeats, so repeats 3 queues 4 plays.
                    animName = RandomSource2.PROVIDER.nextFloat() < 0.5 ? "guitar/guitar" : "guitar/guitar2";
                    repeats = getRandomizer().nextIntRange(2, 5);
                    if (repeats >= 0) {
                        do {
                            ++iteration;
                            submitAction(new PlayBenchAnimation(this, animName), null);
                        } while (iteration <= repeats);
                    }
                    return;

                case 2:
                    // Queues the balalaika clip repeats + 1 times, the same as the guitar loop.
                    repeats = getRandomizer().nextIntRange(2, 5);
                    if (repeats >= 0) {
                        do {
                            iteration++;
                            submitAction(new PlayBenchAnimation(this, "balalayika/balalayka"), null);
                        } while (iteration <= repeats);
                    }
                    return;

                case 3:
                    // Each reading round queues the book idle clip and a GetUpOrBookAction with 0,
                    // then a reaction from nextInt(16). Roll 0 gives a fear state and 1 or 2 a
                    // ReactionAnimationAction with 0. Roll 3 or 4 gives leaf_through, while 5 to
                    // 15 (11 in 16) add nothing. Rounds run 0 through repeats, so repeats 7 gives
                    // 8 rounds.
                    repeats = getRandomizer().nextIntRange(7, 10);
                    if (repeats >= 0) {
                        do {
                            int current = iteration++;
                            submitAction(new PlayBenchAnimation(this, "reading/book_idle"), null);
                            submitAction(new GetUpOrBookAction(this, 0), null);
                            int reaction = getRandomizer().nextInt(16);
                            switch (reaction) {
                                case 0:
                                    submitAction(new BookFearState(this), null);
                                    break;
                                case 1:
                                case 2:
                                    submitAction(new ReactionAnimationAction(this, 0), null);
                                    break;
                                case 3:
                                case 4:
                                    submitAction(new PlayBenchAnimation(this, "reading/leaf_through"), null);
                                    break;
                            }
                            if (current == repeats) {
                                break;
                            }
                        } while (true);
                    }
            }
        }
    }

    /**
     * While music is playing, parallax with factor 2.0 is re-applied on every tick.
     */
    @Override
    public final void onTick(long dt) {
        SoundStream handleLocal = this.musicHandle;
        if (handleLocal != null) {
            getSoundPlayer().applyParallax(handleLocal, 2.0F);
        }
    }

    /**
     * Repeating bench_sit costs 0.1 and moving into the apple idle costs 0, overriding the base
     * cost for those cases only.
     */
    @Override
    public final float getTransitionCost(String fromAnim, String toAnim) {
        if (fromAnim.equals(toAnim)
                && fromAnim.equals("bench/bench_sit")) {
            return 0.1F;
        }

        if (toAnim.equals("bench/bench_idle_apple")) {
            return 0.0F;
        }

        return super.getTransitionCost(fromAnim, toAnim);
    }
}
