/*
 * Runs one of several idle routines for cat, dog or grandma actors, chosen by kind. The first
 * constructor fixes the repeat settings, and only kind 12 gets a name passed to the base class.
 * onStartRequest puts the actor into a starting pose or, for kind 12, claims the road for the
 * grandma. onThink then plays an animation, invokes a weighted set of actions or submits a child
 * script on each think. onPrepare2 ends the lick loops of kinds 7 and 8, and onDispose undoes kind
 * 12's road claim. Kind 10 passes through every action and event.
 */
package unnamed;

import java.util.Arrays;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DogBehavior extends ActorBehavior {
    public final int kind;

    /**
     * Kinds 10 and other unlisted kinds repeat with chance 0.8, and kind 11 with 0.5. Only kind 12
     * passes "grandma_ski" to the base constructor.
     */
    public DogBehavior(int i) {
        super(i == 12 ? "grandma_ski" : null);
        this.kind = i;
        switch (i) {
            case 10:
                this.repeatChance = 0.8f;
                return;
            case 11:
                this.repeatChance = 0.5f;
                return;
            case 12:
                // Kind 12 sets the minimum repeat count and leaves the repeat chance as it is.
                this.repeatMultiplier = 5;
                return;
            default:
                this.repeatChance = 0.8f;
                return;
        }
    }

    private final void onEnterIdle() {
    }

    private final void onExitIdle() {
    }

    private final void onEnterSit() {
    }

    private final void onExitSit() {
    }

    @Override
    public InputResult handleAction(String activityName) {
        // Kind 10 returns PASS without handling any action. Other kinds use the base handling.
        switch (this.kind) {
            case 10:
                return InputResult.PASS;
            default:
                return super.handleAction(activityName);
        }
    }

    public VillageArena getWorld() {
        VillageArena arenaModel = ((ArenaActor) ((ActorBehavior) this).getActor()).landscapeHost;
        // getClass() makes a missing landscape host fail with NullPointerException here and not
        // later.
        arenaModel.getClass();
        return arenaModel;
    }

    public GrandmaCharacter getRoadActor() {
        return getWorld().getGrandma();
    }

    @Override
    public InputResult handleEvent(LiteralMatcher activity) {
        // Kind 10 also passes on every event, matching handleAction.
        switch (this.kind) {
            case 10:
                return InputResult.PASS;
            default:
                return super.handleEvent(activity);
        }
    }

    @Override
    public void onPrepare2() {
        switch (this.kind) {
            case 7:
                // Kind 7 ends its back lick either with a fall, followed by a queued ActionHandler
                // of kind 2, or with a plain end animation. Which one depends on whether the
                // random float is below 0.5.
                if (RandomSource2.PROVIDER.nextFloat2() < 0.5f) {
                    ScriptArenaActor.runActionInstant(this, "sit/lick_back_fall");
                    submitCallback(new ActionHandler(this, 2));
                    return;
                } else {
                    ScriptArenaActor.runActionInstant(this, "sit/lick_back_end");
                    return;
                }
            case 8:
                ScriptArenaActor.runActionInstant(this, "sit/lick_front_end");
                return;
        }
    }

    @Override
    public void onDispose() {
        switch (this.kind) {
            // Undoes what onStartRequest sets for kind 12: it releases the road slot if the grandma
            // holds it and stops the grandma.
            case 12:
                // The slot is cleared only if the grandma holds it, so a grandpa holding it is
                // left alone.
                if (KotlinHelpers.areEqual(getWorld().sportActor, getRoadActor())) {
                    getWorld().sportActor = null;
                }
                getRoadActor().speed = 0.0f;
                getRoadActor().resetState();
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        int kind = this.kind;
        CatPose lie = CatPose.LIE;
        // Used as the second direction value in case 12.
        int i = 2;
        CatPose sit = CatPose.SIT;
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2: {
                // The cast checks that the actor is a CatActor and throws ClassCastException
                // otherwise. The local itself is not read.
                CatActor cat = (CatActor) getActor();
                submitAction(new TrackEventHandler(CatPose.LIE_BACK, 0), null);
                break;
            }
            case 3: {
                CatActor cat = (CatActor) getActor();
                submitAction(new TrackEventHandler(lie, 0), null);
                return;
            }
            case 4: {
                CatActor cat = (CatActor) getActor();
                submitAction(new TrackEventHandler(lie, 0), null);
                return;
            }
            // Kind 6 submits a sit pose and then falls into kind 5's return, so kind 5 itself does
            // nothing.
            case 6: {
                CatActor cat = (CatActor) getActor();
                submitAction(new TrackEventHandler(sit, 0), null);
            }
            // falls through
            case 5:
                return;
            case 7: {
                CatActor cat = (CatActor) getActor();
                submitAction(new TrackEventHandler(sit, 0), null);
                ScriptArenaActor.runActionInstant(this, "sit/lick_back_start");
                return;
            }
            case 8: {
                CatActor cat = (CatActor) getActor();
                submitAction(new TrackEventHandler(sit, 0), null);
                ScriptArenaActor.runActionInstant(this, "sit/lick_front_start");
                return;
            }
            // Kind 10 submits a lie-on-paws DogCommand and falls into kind 9's return, so kind 9
            // does nothing at start.
            case 10: {
                DogPart dog = (DogPart) getActor();
                submitAction(new DogCommand(CatPose.LIE_ON_PAWS, 4), null);
            }
            // falls through
            case 9:
                return;
            case 11: {
                DogPart dog = (DogPart) getActor();
                submitAction(new DogCommand(sit, 4), null);
                return;
            }
            case 12:
                // A free road slot is claimed by the grandma, with a random direction of 1 or 2.
                // If the grandpa holds it, the grandma takes his level and direction. If another
                // actor holds it, her level and direction are left as they are.
                if (getWorld().sportActor == null) {
                    getWorld().sportActor = getRoadActor();
                    getRoadActor().setLevelId(PlaceType.ROAD);
                    getRoadActor().setDirection(RandomSource2.PROVIDER.nextBoolean2() ? 1 : i);
                } else if (KotlinHelpers.areEqual(getWorld().sportActor, getWorld().getGrandpa())) {
                    getRoadActor().setLevelId(getWorld().getGrandpa().getLevelId());
                    getRoadActor().setDirection(getWorld().getGrandpa().getDirection());
                }
                // The speed is set in each of the three road cases.
                getRoadActor().speed = 1000.0f;
                return;
            default:
                // Kinds outside 0-12, which only the two-argument constructor can create, get
                // their repeat settings here at start.
                this.repeatChance = 0.5f;
                this.repeatMultiplier = 2;
                return;
        }
    }

    @Override
    public final void onThink() {
        switch (this.kind) {
            case 0:
                ScriptArenaActor.runActionInstant(this, "walk/tracks/tail");
                return;
            case 1:
                Float valueOf = Float.valueOf(0.2f);
                // Four TrackActions of equal weight 0.2 are paired, and the built NoArgAction is
                // invoked at once.
                GradientBuilder colorPalette = new GradientBuilder(new ObjectPair(valueOf, new TrackAction(this, 0)), new ObjectPair(valueOf, new TrackAction(this, 1)), new ObjectPair(valueOf, new TrackAction(this, 2)), new ObjectPair(valueOf, new TrackAction(this, 3)));
                ((NoArgAction) colorPalette.build()).invoke();
                return;
            case 2:
                ScriptArenaActor.runActionInstant(this, "lie/back/asking_scratch");
                return;
            case 3:
                Float valueOf2 = Float.valueOf(0.5f);
                ((NoArgAction) new GradientBuilder(new ObjectPair(valueOf2, new DefaultStateAction(this, 0)), new ObjectPair(Float.valueOf(0.2f), new DefaultStateAction(this, 1))).build()).invoke();
                return;
            case 4:
                String[] strArr = CatActor.LIE_REST_IDLE_ANIMATIONS;
                strArr.getClass();
                String str = (String) ArrayUtil.pickOne(Arrays.copyOf(strArr, strArr.length));
                if (str != null) {
                    ScriptArenaActor.runActionInstant(this, str);
                    return;
                } else {
                    // A null pick from the animation list fails with "Required value was null."
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
            case 5:
                Float valueOf3 = Float.valueOf(0.5f);
                Float valueOf4 = Float.valueOf(0.1f);
                ((NoArgAction) new GradientBuilder(new ObjectPair(valueOf3, new SpawnEffectAction(this, 0)), new ObjectPair(valueOf4, new SpawnEffectAction(this, 1)), new ObjectPair(valueOf4, new SpawnEffectAction(this, 2))).build()).invoke();
                return;
            case 6:
                String[] strArr2 = CatActor.SIT_IDLE_ANIMATIONS;
                strArr2.getClass();
                String str2 = (String) ArrayUtil.pickOne(Arrays.copyOf(strArr2, strArr2.length));
                if (str2 != null) {
                    ScriptArenaActor.runActionInstant(this, str2);
                    // After the sit animation, the behavior waits the random float times 5000 ms.
                    // For example, 0.3 gives 1500 ms.
                    delay((long) (RandomSource2.PROVIDER.nextFloat2() * 5000.0f));
                    return;
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
            case 7:
                ScriptArenaActor.runActionInstant(this, "sit/lick_back_loop");
                return;
            case 8:
                ScriptArenaActor.runActionInstant(this, "sit/lick_front_loop");
                return;
            case 9:
                ScriptArenaActor.runActionInstant(this, "walk/tracks/sniff");
                return;
            case 10:
                VillageArena arenaModel = ((ArenaActor) ((ActorBehavior) this).getActor()).landscapeHost;
                arenaModel.getClass();
                // The tail-play script is tried only when the cat is enabled, the dog is on free
                // space, and the cat's skeleton has the "dog_tail_play" animation.
                if (arenaModel.getCat().isEnabled && ((ArenaActor) ((ActorBehavior) this).getActor()).landscapeHost.isFreeSpace((DogPart) ((ActorBehavior) this).getActor())) {
                    VillageArena arenaModel2 = ((ArenaActor) ((ActorBehavior) this).getActor()).landscapeHost;
                    arenaModel2.getClass();
                    if (arenaModel2.getCat().spineObject.getState().hasAnimation("dog_tail_play")) {
                        // Only a dog with no level aborts the think. A busy command queue or an
                        // existing activity is logged, but the script is still submitted.
                        if (KotlinHelpers.areEqual(((DogPart) getActor()).getLevelId(), Constants2.NO_LEVEL)) {
                            MpLoggerKt.severe("dog is not on a level");
                            return;
                        }
                        if (!((ActorBehavior) this).getCommands().queue.isEmpty()) {
                            MpLoggerKt.severe("command processor is not empty");
                        }
                        if (((DogPart) ((ActorBehavior) this).getActor()).hasGoingOrActivity()) {
                            MpLoggerKt.severe("activity already set=" + ((DogPart) getActor()).getActivity() + ", goingActivity=" + ((DogPart) getActor()).getGoingActivity());
                        }
                        submitScript(new DogTailPlayScript(), null);
                    }
                }
                // A lie idle animation also runs after the tail-play script is submitted.
                DogPart.Companion.getClass();
                String[] strArr3 = DogPart.LIE_IDLE_ANIMS;
                strArr3.getClass();
                String str3 = (String) ArrayUtil.pickOne(Arrays.copyOf(strArr3, strArr3.length));
                if (str3 != null) {
                    ScriptArenaActor.runActionInstant(this, str3);
                    return;
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
            case 11:
                Float valueOf5 = Float.valueOf(0.7f);
                Float valueOf6 = Float.valueOf(0.3f);
                Float valueOf7 = Float.valueOf(0.1f);
                ((NoArgAction) new GradientBuilder(new ObjectPair(valueOf5, new SniffAction(this, 0)), new ObjectPair(valueOf6, new SniffAction(this, 1)), new ObjectPair(valueOf7, new SniffAction(this, 2))).build()).invoke();
                return;
            case 12:
                // The child grandma script inherits this behavior's flags. After a 5000 ms delay,
                // a SceneEventHandler callback is queued.
                ScriptArenaActor childScript = new GrandmaScript(this);
                childScript.flags = this.flags;
                submitScript(childScript, null);
                delay(5000L);
                submitCallback(new SceneEventHandler(this, 0));
                return;
            default:
                // Uses runAction instead of runActionInstant like the other kinds.
                ScriptArenaActor.runAction(this, "yoga/lie/idle");
                return;
        }
    }

    /**
     * Skips the constructor's kind switch and passes no name, so the repeat settings keep their
     * base values until onStartRequest.
     */
    public DogBehavior(int i, boolean z) {
        super();
        this.kind = i;
    }
}
