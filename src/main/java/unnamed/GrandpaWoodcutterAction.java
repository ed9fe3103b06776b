/*
 * Runs a woodcutter scene for the actor. Before the start it loads a hidden spine actor for
 * firewood. On start it queues a random run of chop animations, each with its sound, then a
 * finishing animation, a walk and the return home. The default plan comes from a LazyValue, and
 * animation control is handed to a WoodcutterRunner. Disposal removes the timer listener, drops
 * the carried firewood and clears the actor's pseudo z.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaWoodcutterAction extends ControllerScript implements ResultCallback3 {
    /**
     * getDefaultPlan reads this value through the ArenaFunction factory and casts it to
     * ArenaTarget.
     */
    public final LazyValue lazyContent;
    public final WoodcutterRunner woodcutterRunner;

    public GrandpaWoodcutterAction() {
        super("grandpa_woodcutter");
        ArenaFunction factory = new ArenaFunction(this, 0);
        this.lazyContent = new LazyValue(factory);
        this.woodcutterRunner = new WoodcutterRunner(this);
    }

    @Override
    public final ArenaTarget getDefaultPlan() {
        return (ArenaTarget) this.lazyContent.getValue();
    }

    @Override
    public final void onBeforeStart() {
        super.onBeforeStart();
        // The arena actor starts hidden, and loadSpine receives a DispatchingLambda that holds
        // both this script and the arena.
        ArenaActor arena = new ArenaActor(getLandscape());
        arena.setVisible(false);
        arena.setName("firewood");
        arena.spineDir = "grandpa";
        arena.atlasName = "grandpa";
        arena.skeletonFiles = new String[]{"firewood.skel"};
        arena.defaultAnimation = "animation";
        arena.setScale(1.0f);
        arena.loadSpine(new DispatchingLambda(26, this, arena));
    }

    @Override
    public final void onResult(LabelSpec result) {
    }

    @Override
    public final SpineAnimationController getAnimationController() {
        return this.woodcutterRunner;
    }

    @Override
    public final void onDispose() {
        // These steps undo the run: they remove this script from the landscape timers, drop the
        // firewood prop and reset pseudo z to NaN. The casts require the actor to be both a
        // HandTrackedArenaActor and a Player.
        getLandscape().timers.removeListener(this);
        ((HandTrackedArenaActor) getActor()).dropCarried("firewood");
        ((Player) getActor()).setPseudoZ(Float.NaN);
    }

    @Override
    public final String getRotationName(String base, boolean isMovie) {
        // Only the finish and collect animations use rotation/0.
        if (!base.equals("woodcutter/choop_wood_finish") && !base.equals("woodcutter/choop_wood_collect")) {
            return super.getRotationName(base, isMovie);
        }
        return "rotation/0";
    }

    @Override
    public final void onStartRequest() {
        addAction(new SpineAnimationAction("woodcutter/choop_wood_start"), null);
        // The round count comes from nextIntRange(8, 15). Each round draws from nextIntRange(0,
        // 5): 0 and 1 queue the two fail animations with the fail sound, and any other value
        // queues a normal chop with the chop sound.
        int count = RandomGenerator.PROVIDER.nextIntRange(8, 15);
        for (int t = 0; t < count; t++) {
            int action = RandomGenerator.PROVIDER.nextIntRange(0, 5);
            if (action != 0) {
                if (action != 1) {
                    SpineAnimationAction action2 = new CrouchIdleAnimation("woodcutter/choop_wood", 6);
                    action2.target = getLandscape().getTicker().getOrCreateItem("village/".concat("chop.ogg"));
                    addAction(action2, null);
                    // && binds tighter than ||, so stage 1 always adds the idle, while stage 2
                    // adds it only when the random draw is below 0.33.
                    if (getSceneDelegate().getStage() == 1 || getSceneDelegate().getStage() == 2 && getRandom().nextFloat() < 0.33f) {
                        addAction(new CrouchIdleAnimation("woodcutter/choop_wood_idle", 6), null);
                    }
                } else {
                    SpineAnimationAction action2 = new CrouchIdleAnimation("woodcutter/choop_wood_fail_2", 6);
                    action2.target = getLandscape().getTicker().getOrCreateItem("village/".concat("chop_fail.ogg"));
                    addAction(action2, null);
                }
            } else {
                SpineAnimationAction action2 = new CrouchIdleAnimation("woodcutter/choop_wood_fail", 6);
                action2.target = getLandscape().getTicker().getOrCreateItem("village/".concat("chop_fail.ogg"));
                addAction(action2, null);
            }
            // The sweat chance is 0.5·sqrt(1 − level): level 0 gives 0.5, 0.75 gives 0.25 and 1
            // gives 0. A level above 1 makes sqrt return NaN, and the comparison is then false.
            float r = (float) Math.sqrt(1.0f - getSceneDelegate().getLevel()) * 0.5f;
            if (getRandom().nextFloat() < r) {
                addAction(new SpineAnimationAction("woodcutter/choop_sweat"), null);
            }
        }
        // After chopping, the queue runs the finish animation, an ActionTask for this script, a
        // turn, direction handling and WalkLoop(2), then the return home and a DogCommand.
        addAction(new SpineAnimationAction("woodcutter/choop_wood_finish"), null);
        addAction(new ActionTask(this), null);
        addAction(new TurnCommand(2), null);
        addAction(new DirectionHandler(2, null, 6), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(createHomeInCommand(), null);
        addAction(new DogCommand(), null);
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
    }
}
