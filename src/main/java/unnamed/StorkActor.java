/*
 * Drives a baby stork scene as a state machine over PetState. onTick, connected to the stage
 * ticker, moves between states using feedCount and idleCount drawn at the start. thinkingA and
 * thinkingB turn the current state into animation commands for a StorkActor2 actor.
 * playRandomSound adds random baby calls no sooner than nextSoundTime allows. onBind must run
 * before onInit, because both throw while ticker is unset.
 */
package unnamed;

import java.util.Arrays;

public final class StorkActor extends Behavior {
    public static final String[] FOOD_IDLE_SOUNDS;
    public static final String[] STORK_BABY_SOUNDS;
    public int feedCount;
    public int foodIndex;
    public int idleCount;
    public int idleIndex;
    public long nextSoundTime;
    public final ChicksActor stage;
    public PetState state;
    public boolean soundMuted;
    public TimingState ticker;

    static {
        // Builds sound names by appending a number from 1 upward to each prefix: five baby sounds
        // and two food-idle names. FOOD_IDLE_SOUNDS also serves as the animation list in thinkingA
        // and thinkingB, and its length bounds foodIndex.
        String[] strArr = new String[5];
        for (int i2 = 0; i2 < 5; i2++) {
            strArr[i2] = StringConcat.appendInt(1 + i2, "stork_baby_");
        }
        STORK_BABY_SOUNDS = strArr;
        String[] strArr2 = new String[2];
        for (int i3 = 0; i3 < 2; i3++) {
            strArr2[i3] = StringConcat.appendInt(1 + i3, "food_idle_");
        }
        FOOD_IDLE_SOUNDS = strArr2;
    }

    public StorkActor(StorkFatherActor nestPart, ChicksActor chicksActor) {
        super(nestPart, chicksActor, DisplayMode.BOTH);
        this.stage = chicksActor;
        this.state = PetState.INIT;
    }

    @Override
    public final void onInit() {
        TimingState timer = this.ticker;
        // ticker is set only in onBind, so calling this first fails through throwUninitialized.
        if (timer == null) {
            AppUtilsKt.throwUninitialized("ticker");
            throw null;
        }
        EventFunctionReference tickRef = new EventFunctionReference(1, this, StorkActor.class, "tick", "tick(J)V", 0, 10);
        SignalDispatcher onEnterFrame = timer.handle;
        onEnterFrame.getClass();
        onEnterFrame.disconnect(tickRef);
    }

    public final void playRandomSound() {
        if (System.currentTimeMillis() > this.nextSoundTime) {
            // The mute flag only matters in FEED; START and FOOD_IDLE always sound once the wait
            // is over.
            if (this.state == PetState.START || this.state == PetState.FOOD_IDLE || (this.state == PetState.FEED && !this.soundMuted)) {
                SpritePlacer placer = getScriptA().getSpritePlacer();
                String[] strArr = STORK_BABY_SOUNDS;
                strArr.getClass();
                Object str = ListUtils.randomElement(Arrays.copyOf(strArr, strArr.length));
                if (str != null) {
                    SpritePlacer.createVillageSprite(placer, str + ".ogg", 0.1f, 2);
                    int ordinal = this.state.ordinal();
                    // The next sound may come after 100 ms plus a random share of a cap chosen by
                    // ordinal: 400 for 2, 250 for 3, 800 otherwise. E.g. a random 0.5 with cap 400
                    // waits 300 ms.
                    int maxDelay = ordinal != 2 ? ordinal != 3 ? 800 : 250 : 400;
                    this.nextSoundTime = System.currentTimeMillis() + 100 + ((long) (RandomGenerator.PROVIDER.nextFloat() * maxDelay));
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    /**
     * A same-state call is ignored, so the random indices are re-rolled only on a real change;
     * randomizeAnimation rolls foodIndex for FOOD_IDLE and idleIndex for IDLE.
     */
    public final void setState(PetState petState) {
        if (this.state != petState) {
            this.state = petState;
            randomizeAnimation(petState);
        }
    }

    @Override
    public final void onTick() {
        // By ordinal: 0 draws feedCount and idleCount and goes to START. 1 goes to FOOD_IDLE while
        // feedCount is nonzero, else to FEED. 2 re-rolls foodIndex and goes to FEED when the
        // decremented feedCount reaches 0. 3 goes to IDLE or FINISH depending on idleCount. 4
        // re-rolls idleIndex and goes to FINISH when idleCount reaches 0. 5 stays put, and any
        // other ordinal throws.
        int ordinal = this.state.ordinal();
        if (ordinal != 0) {
            PetState petState2 = PetState.FEED;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    PetState petState3 = PetState.FINISH;
                    if (ordinal == 3) {
                        if (this.idleCount != 0) {
                            setState(PetState.IDLE);
                            return;
                        }
                        setState(petState3);
                        return;
                    }
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            ThrowHelpers.throwNoWhenBranchMatched();
                            return;
                        }
                    } else {
                        DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
                        this.idleIndex = RandomGenerator.PROVIDER.nextInt(StorkFatherActor.IDLE_ANIMATIONS.length);
                        if (--this.idleCount == 0) {
                            setState(petState3);
                            return;
                        }
                    }
                } else {
                    DefaultRandom random2 = RandomGenerator.DEFAULT_INSTANCE;
                    this.foodIndex = RandomGenerator.PROVIDER.nextInt(FOOD_IDLE_SOUNDS.length);
                    if (--this.feedCount == 0) {
                        setState(petState2);
                    }
                }
                return;
            }
            if (this.feedCount != 0) {
                setState(PetState.FOOD_IDLE);
                return;
            }
            setState(petState2);
            return;
        }
        RandomGenerator random3 = RandomGenerator.PROVIDER;
        this.feedCount = random3.nextIntRange(0, 3);
        this.idleCount = random3.nextIntRange(0, 4);
        setState(PetState.START);
    }

    @Override
    public final void onBind() {
        randomizeAnimation(PetState.START);
        // The ticker is taken from the stage, and a tick reference is then connected to its
        // enter-frame dispatcher.
        this.ticker = this.stage.requireStage().ticker;
        TimingState timer = this.ticker;
        if (timer == null) {
            AppUtilsKt.throwUninitialized("ticker");
            throw null;
        }
        EventFunctionReference tickRef = new EventFunctionReference(1, this, StorkActor.class, "tick", "tick(J)V", 0, 11);
        SignalDispatcher onEnterFrame = timer.handle;
        onEnterFrame.getClass();
        onEnterFrame.connect(tickRef);
    }

    @Override
    public final void thinkingA(ScriptArenaActor actor) {
        // Only StorkActor2 actors are accepted; anything else fails a requirement. Each call bumps
        // counter and queues a CommandBarrier before the state's command. Ordinal 1 queues a
        // callback and a fly_in AnimationCommand, 2 plays the food-idle animation at foodIndex, 3
        // plays feed, 4 plays the idle animation at idleIndex, and 5 queues fly_out and extracts
        // the AI. Ordinal 0 throws InvalidStateException.
        if (actor instanceof StorkActor2) {
            setCounter(this.counter + 1);
            actor.addCommand(new CommandBarrier(), null);
            int ordinal = this.state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal == 5) {
                                    actor.addCommand(new AnimationCommand((StorkActor2) actor, this.stage, "fly_out"), null);
                                    actor.extractAi();
                                    return;
                                }
                                ThrowHelpers.throwNoWhenBranchMatched();
                                return;
                            }
                            ScriptArenaActor.playAnimation(actor, StorkFatherActor.IDLE_ANIMATIONS[this.idleIndex]);
                            return;
                        }
                        ScriptArenaActor.playAnimation(actor, "feed");
                        return;
                    }
                    ScriptArenaActor.playAnimation(actor, FOOD_IDLE_SOUNDS[this.foodIndex]);
                    return;
                }
                actor.addCallback(new ArenaActionHandler(actor, 18));
                actor.addCommand(new AnimationCommand((StorkActor2) actor, this.stage, "fly_in"), null);
                return;
            }
            throw new InvalidStateException(0);
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

    public final void randomizeAnimation(PetState petState) {
        if (petState == PetState.FOOD_IDLE) {
            DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
            this.foodIndex = RandomGenerator.PROVIDER.nextInt(FOOD_IDLE_SOUNDS.length);
        }
        if (petState == PetState.IDLE) {
            DefaultRandom random2 = RandomGenerator.DEFAULT_INSTANCE;
            this.idleIndex = RandomGenerator.PROVIDER.nextInt(StorkFatherActor.IDLE_ANIMATIONS.length);
        }
    }

    @Override
    public final void thinkingB(ScriptArenaActor actor) {
        // Same dispatch as thinkingA, but fly_in and fly_out go through playAnimation, no callback
        // comes before fly_in, and feed is a SpineAnimationAction whose event callback is a
        // CallbackAdapter2 on this actor.
        if (actor instanceof StorkActor2) {
            setCounter(this.counter + 1);
            actor.addCommand(new CommandBarrier(), null);
            int ordinal = this.state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal == 5) {
                                    ScriptArenaActor.playAnimation(actor, "fly_out");
                                    actor.extractAi();
                                    return;
                                }
                                ThrowHelpers.throwNoWhenBranchMatched();
                                return;
                            }
                            ScriptArenaActor.playAnimation(actor, StorkFatherActor.IDLE_ANIMATIONS[this.idleIndex]);
                            return;
                        }
                        SpineAnimationAction spineAnimationAction = new SpineAnimationAction("feed");
                        spineAnimationAction.onEventCallback = new CallbackAdapter2(this, 4);
                        actor.addCommand(spineAnimationAction, null);
                        return;
                    }
                    ScriptArenaActor.playAnimation(actor, FOOD_IDLE_SOUNDS[this.foodIndex]);
                    return;
                }
                ScriptArenaActor.playAnimation(actor, "fly_in");
                return;
            }
            throw new InvalidStateException(0);
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }
}
