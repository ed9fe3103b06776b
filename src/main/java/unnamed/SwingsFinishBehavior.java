/*
 * Plays a swing routine on the tree actor: a start, a random number of looping rounds, an optional
 * one-round switch to a mega style, and a finish. The constructor draws finishIndex and, half the
 * time, a megaIndex; onBind shows the swings, picks one of two mega finishes and attaches
 * trunkTarget to the tree. Each think call adds one to counter and treats counter / 2 as the
 * round, so one round spans two calls. thinkingA queues animation commands on a ControllerScript,
 * while thinkingB plays them on an ExitEvent. onTick marks the mega round and latches megaNext,
 * which selects the mega loop and the mega finish.
 */
package unnamed;

public final class SwingsFinishBehavior extends Behavior {
    public final Player swingActor;
    public final HandTrackedArenaActor trunkTarget;
    public final int finishIndex;
    public final int megaIndex;
    public String finishAnimation;
    public boolean isMega;
    public boolean megaNext;

    public SwingsFinishBehavior(Player swingActor, HandTrackedArenaActor trunkTarget) {
        super(swingActor, trunkTarget, DisplayMode.BOTH);
        this.swingActor = swingActor;
        this.trunkTarget = trunkTarget;
        RandomSource random = RandomSource2.PROVIDER;
        // finishIndex comes from nextInt(3, 15). megaIndex is half of it rounded down, so 9 gives
        // 4, or -1 when no mega phase is drawn.
        this.finishIndex = random.nextInt(3, 15);
        // Placeholder until onBind picks the actual mega finish.
        this.finishAnimation = "swings/finish_mega";
        int megaIndex;
        if(random.nextFloat() < 0.5F) {
            megaIndex = this.finishIndex / 2;
        } else {
            megaIndex = -1;
        }

        this.megaIndex = megaIndex;
    }

    @Override
    public final void onInit() {
        SpineGaitActor actor = this.getGameScreenActor();
        // If trunkTarget is still attached to the tree, it is detached before the idle animation
        // plays.
        if(actor.hasAttachedSkeleton(this.trunkTarget)) {
            this.getGameScreenActor().detachActor(this.trunkTarget);
        }

        SpineGaitActor.playAnimationDefault(this.getGameScreenActor(), "idle", false, 30);
    }

    @Override
    public final void onBind() {
        VillageArena arena = this.landscape.landscapeModel;
        arena.treeSeasonController.areSwingsVisible$delegate.setValue(TreeSeasonController.PROPERTIES[1], Boolean.TRUE);
        String animation;
        if(RandomSource2.PROVIDER.nextBoolean()) {
            animation = "swings/finish_mega";
        } else {
            animation = "swings/finish_mega2";
        }

        this.finishAnimation = animation;
        this.getGameScreenActor().attachActor(this.trunkTarget, "behind_trunk", "behind_trunk", 0.0F, 0.0F);
    }

    @Override
    public final void thinkingA(ScriptArenaActor actor) {
        if(actor instanceof ControllerScript) {
            this.setCounter(this.counter + 1);
            // Counter 1 gives round 0, the start; counters 2 and 3 give round 1, and so on. With
            // finishIndex 9, the finish is queued once counter reaches 18.
            int round = this.counter / 2;
            if(round == 0) {
                actor.addCommand(new CommandBarrier(), null);
                actor.addCommand(new AnimationCommand(this, "swings/start"), null);
            } else {
                if(round >= this.finishIndex) {
                    actor.addCommand(new CommandBarrier(), null);
                    // megaNext stays true after the mega round, so later loops use default_mega
                    // and the finish uses the animation picked in onBind; without it, the plain
                    // finish plays.
                    if(this.megaNext) {
                        actor.addCommand(new AnimationCommand(this, this.finishAnimation), null);
                    } else {
                        AnimationCommand finish = new AnimationCommand(this, "swings/finish");
                        finish.value = "swings/finish";
                        actor.addCommand(finish, null);
                    }

                    actor.setStateListener(new ArenaActionHandler(actor, 19));
                    return;
                }

                // isMega is true only in the round equal to megaIndex, which plays the transition
                // into the mega loop once.
                if(this.isMega) {
                    actor.addCommand(new CommandBarrier(), null);
                    actor.addCommand(new AnimationCommand(this, "swings/default_to_mega"), null);
                } else {
                    actor.addCommand(new CommandBarrier(), null);
                    actor.addCommand(new AnimationCommand(this, this.megaNext ? "swings/default_mega" : "swings/default"), null);
                }
            }

            return;
        } else {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
        }
    }

    @Override
    public final void thinkingB(ScriptArenaActor actor) {
        if(!(actor instanceof ExitEvent)) {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
        } else {
            this.setCounter(this.counter + 1);
            int round = this.counter / 2;
            if(round == 0) {
                actor.addCommand(new CommandBarrier(), null);
                actor.setStateListener(new LandscapeEventFunction(7));
                ScriptArenaActor.playAnimation(actor, "swings/start");
            } else {
                // Same rounds as thinkingA, but the animations play directly; at the finish, an
                // onFinish callback runs ActionLambda2 case 8 with this actor and behavior.
                if(round >= this.finishIndex) {
                    actor.addCommand(new CommandBarrier(), null);
                    String finish = this.finishAnimation;
                    if(!this.megaNext) {
                        finish = "swings/finish";
                    }

                    ScriptArenaActor.playAnimation(actor, finish);
                    actor.setOnFinish(script -> { new ActionLambda2(8, actor, this).invoke(script); return kotlin.Unit.INSTANCE; });
                    return;
                }

                if(this.isMega) {
                    actor.addCommand(new CommandBarrier(), null);
                    ScriptArenaActor.playAnimation(actor, "swings/default_to_mega");
                } else {
                    actor.addCommand(new CommandBarrier(), null);
                    String animation = "swings/default_mega";
                    if(!this.megaNext) {
                        animation = "swings/default";
                    }

                    ScriptArenaActor.playAnimation(actor, animation);
                }
            }

        }
    }

    @Override
    public final void onTick() {
        int megaIndex = this.megaIndex;
        boolean mega;
        // A megaIndex of -1 disables the mega round.
        if(megaIndex != -1 && this.counter / 2 == megaIndex) {
            mega = true;
        } else {
            mega = false;
        }

        this.isMega = mega;
        if(mega) {
            // The mega round must come before the finish round; otherwise
            // ThrowHelpers.throwIllegalState is called.
            if(megaIndex < this.finishIndex) {
                this.megaNext = true;
            } else {
                ThrowHelpers.throwIllegalState("Check failed.");
            }
        }
    }

    /**
     * The apple tree taken from the arena's season controller; onInit and onBind animate and
     * attach through it.
     */
    public final AppleTreeActor getGameScreenActor() {
        VillageArena arena = this.landscape.landscapeModel;
        return arena.treeSeasonController.getTree();
    }
}
