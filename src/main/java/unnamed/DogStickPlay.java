/*
 * Runs a dog's stick play as two scripts that take turns. thinkingA builds the ControllerScript
 * side and thinkingB the DogScript side, and both read the shared counter, state and flags. onBind
 * rolls those flags for each round. Each side plays its eat script on its first turn; later turns
 * queue the animations for the rolled state. A round rolled as ready ends both sides through
 * onFinish, with an optional extra feeding first.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class DogStickPlay extends DogEatingAnimal {
    /**
     * The stick's offset from the scene base: x 55, mirrored by the variant's direction sign, and
     * z 2 added to the base depth (see placeStick).
     */
    public static final Vector2 STICK_POSITION = new Vector2(55.0F, 2.0F);
    private static final String GRANDPA_PICKUP_STICK = "grandpa/stick_play/pickup_stick";
    private static final String GRANDPA_DROP_STICK = "grandpa/stick_play/drop_stick";
    private static final String GRANDPA_FAST_JUMP_BACK = "grandpa/stick_play/jump_bite_stick_back_fast";
    private static final String GRANDPA_RUN_FOR_STICK = "grandpa/stick_play/run_for_stick";
    private static final String GRANDPA_RUN_BACK_WITH_STICK = "grandpa/stick_play/run_back_with_stick";
    private static final String GRANDPA_RUN_FOR_STICK_FAIL = "grandpa/stick_play/run_for_stick_fail";
    private static final String GRANDPA_RUN_FOR_NOTHING = "grandpa/stick_play/run_for_nothing";
    private static final String GRANDPA_ANGRY_FOR_NOTHING = "grandpa/stick_play/angry_for_nothing";
    private static final String GRANDPA_DEFAULT_TO_WAITING = "grandpa/stick_play/default_to_waiting";
    private static final String GRANDPA_WAITING = "grandpa/stick_play/waiting_2";
    private static final String GRANDPA_JUMP_BITE_STICK = "grandpa/stick_play/jump_bite_stick";
    private static final String GRANDPA_FORCED_STICK_RELEASE = "grandpa/stick_play/forced_stick_release";
    /**
     * Copied from the previous round's forcedRelease at bind time. When set, neither side queues
     * its waiting step or the StickPlayAction.
     */
    public boolean alreadyPet;
    /**
     * Rolled with a 30% chance on each bind. When set, both sides play the forced stick release in
     * place of the drop and pet steps, and petAfter stays false.
     */
    public boolean forcedRelease;
    /**
     * Rolled with a 30% chance; only the ordinal-1 branch of thinkingB reads it, swapping the
     * run-for and run-back pair for the failed run.
     */
    public boolean stickLost;
    /**
     * Set by its own 30% roll or by a finishing round, and never set together with forcedRelease;
     * it adds a pet sequence after the stick on both sides.
     */
    public boolean petAfter;
    public boolean extraAction;
    /**
     * Stays IDLE only until the first onBind, which always sets one of the two throw states; both
     * thinking methods switch on its ordinal.
     */
    public ThrowState state = ThrowState.IDLE;
    /**
     * The extra action that ends a finishing round (extraAction): a feeding, the food picked when
     * the round is bound (createStickAction); both sides then queue their part of it.
     */
    public FoodKind activeAction;

    /** Picks the food of the extra feeding, as the other dog plays pick theirs. */
    public final FoodKind createStickAction() {
        return DogEatingAnimal.pickFood();
    }

    /** The extra feeding on this side, as the play's first turn builds it. */
    public final void doExtraAction(ScriptArenaActor character) {
        this.eatStep = this.activeAction;
        buildDogEatScript(character);
    }

    /** The extra feeding on the dog's side, as its first turn builds it. */
    public final void doGrandpaExtraAction(ScriptArenaActor character) {
        this.eatStep = this.activeAction;
        buildGrandpaEatScript(character);
    }

    public DogStickPlay(Player player, DogPart dogPart) {
        super("play_dog_stick", player, dogPart, dogPart.getLevelId());
        this.scale = 120.0F;
    }

    public final void dogStickActions(ScriptArenaActor character) {
        if (this.forcedRelease) {
            character.submitAction(new CommandBarrier(), null);
            character.submitCallback(new ContainerAction(this, 0));
            ScriptArenaActor.runActionInstant(character, "dog/stick_play/forced_stick_release");
            character.submitCallback(new ContainerAction(this, 1));
            return;
        }
        if (this.petAfter) {
            character.submitAction(new CommandBarrier(), null);
            ScriptArenaActor.runActionInstant(character, "dog/stick_play/pet_1");
        }
    }

    public final void grandpaDropStick(ScriptArenaActor character) {
        // A forced release replaces both the drop animation and the pet steps on this side too, as
        // dogStickActions does on the other side.
        if (this.forcedRelease) {
            character.submitAction(new CommandBarrier(), null);
            ScriptArenaActor.runAction(character, GRANDPA_FORCED_STICK_RELEASE);
            return;
        }
        SpineAnimationAction dropAction = new DropStickAnimation(GRANDPA_DROP_STICK);
        dropAction.onEndCallback = new IndexedCallback(22, dropAction, this);
        character.submitAction(dropAction, null);
        if (this.petAfter) {
            character.submitAction(new CommandBarrier(), null);
            character.submitCallback(new ContainerAction(this, 2));
            ScriptArenaActor.runAction(character, "human/pet/pet_1");
            character.submitCallback(new ContainerAction(this, 3));
        }
    }

    @Override
    public final void thinkingA(ScriptArenaActor character) {
        // Only a ControllerScript may drive this side; anything else fails with an
        // illegal-argument error.
        if (character instanceof ControllerScript) {
            int step = this.counter;
            // This side acts only on odd counter values and advances the counter before queuing,
            // so the DogScript side, which acts on even values, goes next. Trace: counter 1 gives
            // step/2 = 0 and the eat script; counter 3 gives 1 and the stick play.
            if (step % 2 != 0) {
                setCounter(this.counter + 1);
                if (step / 2 == 0) {
                    onStepComplete(character);
                    return;
                }
                int ordinal = this.state.ordinal();
                // Ordinal 0 queues no stick play but still reaches the ready check below; an
                // unknown ordinal throws through throwNoWhenBranch first.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Checks.throwNoWhenBranch();
                            return;
                        }
                        // This branch submits two CommandBarriers, plus the one in dogStickActions
                        // when forcedRelease or petAfter is set. That is the same count as
                        // thinkingB's matching branch, which has two plus the one in
                        // grandpaDropStick.
                        character.submitAction(new CommandBarrier(), null);
                        if (!this.alreadyPet) {
                            character.submitAction(new StickPlayAction(this), null);
                        }
                        ScriptArenaActor.runActionInstant(character, "dog/stick_play/throw_stick_fake");
                        character.submitAction(new SpineAnimationAction("dog/stick_play/laugh"), null);
                        character.submitAction(new TaskBehavior(3), null);
                        character.submitAction(new CommandBarrier(), null);
                        ScriptArenaActor.runAction(character, "dog/stick_play/throw_stick");
                        ScriptArenaActor.runAction(character, "dog/stick_play/happy");
                        dogStickActions(character);
                    } else {
                        // One CommandBarrier here plus the one in dogStickActions, matching the
                        // ordinal-1 branch of thinkingB; the idle animation is picked by a coin
                        // flip.
                        character.submitAction(new TaskBehavior(3), null);
                        character.submitAction(new CommandBarrier(), null);
                        if (!this.alreadyPet) {
                            character.submitAction(new StickPlayAction(this), null);
                        }
                        ScriptArenaActor.runAction(character, "dog/stick_play/throw_stick");
                        character.submitAction(new SpineAnimationAction(RandomSource2.PROVIDER.nextBoolean() ? "dog/stick_play/idle" : "dog/stick_play/idle2"), null);
                        dogStickActions(character);
                    }
                }
                // ready comes from onBind's finishing roll; when an extra feeding was chosen, it
                // is queued before the closing sequence.
                if (this.ready) {
                    if (this.extraAction) {
                        doExtraAction(character);
                    }
                    onFinish(character);
                }
            }
            return;
        }
        Checks.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public final void thinkingB(ScriptArenaActor character) {
        if (character instanceof DogScript) {
            int step = this.counter;
            // The DogScript side acts on even counter values. The counter is incremented before
            // the test, so counter 0 becomes 1 and 1/2 = 0 selects the eat script, while counter 2
            // becomes 3 and selects the stick play.
            if (step % 2 == 0) {
                setCounter(this.counter + 1);
                if (this.counter / 2 == 0) {
                    // The eat script needs the dog view's level id; if it equals
                    // Constants2.UNDEFINED, an illegal state naming the script is thrown.
                    if (!Checks.areEqual(this.view.getLevelId(), Constants2.UNDEFINED)) {
                        buildGrandpaEatScript((DogScript) character);
                        return;
                    }
                    Checks.throwIllegalState("dog.levelId is undef, s=".concat(character.describe(", ")));
                    return;
                }
                int ordinal = this.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Checks.throwNoWhenBranch();
                            return;
                        }
                        character.submitAction(new CommandBarrier(), null);
                        ScriptArenaActor.runAction(character, GRANDPA_DEFAULT_TO_WAITING);
                        if (!this.alreadyPet) {
                            ScriptArenaActor.runActionInstant(character, GRANDPA_WAITING);
                        }
                        ScriptArenaActor.runAction(character, GRANDPA_RUN_FOR_NOTHING);
                        ScriptArenaActor.runAction(character, GRANDPA_ANGRY_FOR_NOTHING);
                        character.submitAction(new CommandBarrier(), null);
                        ScriptArenaActor.runAction(character, GRANDPA_JUMP_BITE_STICK);
                        ScriptArenaActor.runAction(character, GRANDPA_FAST_JUMP_BACK);
                        grandpaDropStick(character);
                    } else {
                        character.submitAction(new CommandBarrier(), null);
                        ScriptArenaActor.runActionInstant(character, GRANDPA_PICKUP_STICK);
                        if (!this.alreadyPet) {
                            ScriptArenaActor.runActionInstant(character, GRANDPA_WAITING);
                        }
                        // A lost stick plays the failed run in place of the run-for and run-back
                        // pair, and the drop still follows.
                        if (this.stickLost) {
                            ScriptArenaActor.runActionInstant(character, GRANDPA_RUN_FOR_STICK_FAIL);
                        } else {
                            ScriptArenaActor.runActionInstant(character, GRANDPA_RUN_FOR_STICK);
                            ScriptArenaActor.runActionInstant(character, GRANDPA_RUN_BACK_WITH_STICK);
                        }
                        grandpaDropStick(character);
                    }
                }
                if (this.ready) {
                    if (this.extraAction) {
                        doGrandpaExtraAction(character);
                    }
                    onFinish(character);
                }
            }
            return;
        }
        // A character that is not a DogScript is logged and rejected with an illegal-argument
        // error.
        MpLoggerKt.severe("not ScriptDog, s=" + character);
        Checks.throwIllegalArgument("kotlin.Unit");
    }

    @Override
    public final void onBind() {
        // alreadyPet takes the old forcedRelease before that flag is re-rolled. On the first bind
        // the state is still IDLE, so alreadyPet keeps its value.
        if (this.state != ThrowState.IDLE) {
            this.alreadyPet = this.forcedRelease;
        }
        RandomSource random = RandomSource2.PROVIDER;
        // State odds: 70% THROW_BRING_BACK, 30% FAKE_THROW_JUMP_CATCH_BRING_BACK.
        if (random.nextFloat() < 0.7F) {
            this.state = ThrowState.THROW_BRING_BACK;
        } else {
            this.state = ThrowState.FAKE_THROW_JUMP_CATCH_BRING_BACK;
        }
        this.forcedRelease = random.nextFloat() < 0.3F;
        // petAfter is drawn only when forcedRelease is false, so the number of random draws per
        // bind depends on earlier results.
        this.petAfter = !this.forcedRelease && random.nextFloat() < 0.3F;
        this.stickLost = random.nextFloat() < 0.3F;
        // Finishing roll: with no forced release, a 25% chance sets petAfter and ready.
        // extraAction then needs counter/2 above 3 and a further 50% roll, so counter 8 gives 4
        // and may qualify, while counter 7 gives 3 and never does. Overall, a bind finishes 0.7 ×
        // 0.25 = 17.5% of the time.
        if (!this.forcedRelease && random.nextFloat() < 0.25F) {
            this.petAfter = true;
            this.ready = true;
            this.extraAction = this.counter / 2 > 3 && random.nextFloat() < 0.5F;
            if (this.extraAction) {
                this.activeAction = createStickAction();
            }
        }
    }

    /**
     * The first turn of the controller side (step below 2): the eat script runs instead of stick
     * play, as the dog side builds its own eat script on its first turn.
     */
    public final void onStepComplete(ScriptArenaActor character) {
        buildDogEatScript(character);
    }

    /**
     * Ends a side's part of the play once it is ready, as the other dog scripts close theirs
     * (DogEatsSausageScript adds the same closing sequence when ready).
     */
    public final void onFinish(ScriptArenaActor character) {
        DogEatingAnimal.addIntroSequence(character);
    }

    /** The scene's base x: the x of the dog's frame at this place (as ScriptedLevel targets it). */
    public final float getBaseX() {
        return getOffsetX();
    }

    /** The scene's base depth: the place's location depth. */
    public final float getBaseZ() {
        return getOffsetY();
    }

    public final void placeStick() {
        // The stick sprite is detached from its parent, then placed by world position and shown.
        AppleTreeActor stick = this.stage.stickSprite;
        stick.parent = null;
        float baseX = getBaseX();
        float sign = Directions.sign(this.variant);
        Vector2 position = STICK_POSITION;
        // Example: with sign -1 and base x 100, x = -55 + 100 = 45; z is the base depth plus 2
        // whatever the direction.
        float x = sign * position.values[0] + baseX;
        float z = getBaseZ() + position.values[1];
        stick.setWorldPositionXZ(new Vector2(x, z));
        stick.setVisible(true);
    }
}
