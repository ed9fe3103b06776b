/*
 * Scripts a cat's sad scene on the landscape tree's swings. onStartRequest claims the swings and
 * queues a start sequence, and onThink then loops idle or sitting animations until a random or
 * count-based end calls finish. onReset releases the swings and detaches the cat from the tree.
 * isSitting and loopCount carry state from one think to the next.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SitSadBehavior extends CatBase {
    /**
     * Five animation names, built by StringConcat.appendInt from "sit/sad_" and the numbers 1 to
     * 5; onThink picks one at random.
     */
    public static final String[] SIT_SAD_ANIMATIONS = new String[5];
    public boolean isSitting;
    public int loopCount;

    static {
        for (int i = 0; i < 5; i++) {
            SIT_SAD_ANIMATIONS[i] = StringConcat.appendInt(i + 1, "sit/sad_");
        }
    }

    public SitSadBehavior(String s) {
        super(s);
    }

    @Override
    public final SpineAnimationAction createAction(String animationName) {
        return new AnimationCommand(this, animationName);
    }

    public final AppleTreeActor getWorldModel() {
        return getLandscape().treeSeasonController.getTree();
    }

    public final Vector2 getWeatherPart() {
        return getLandscape().navigation.getGraph().getNode(8).position;
    }

    @Override
    public final void onReset() {
        // The swings are released only when this cat owns them, so another cat's claim is left
        // alone.
        if (Intrinsics.areEqual(getLandscape().treeSeasonController.getSwingsOwner(), (CatActor) getActor())) {
            getLandscape().treeSeasonController.setSwingsOwner(null);
        }
        // If the tree still carries this cat's skeleton, the cat is detached and the tree goes
        // back to idle.
        if (getWorldModel().hasAttachedSkeleton((CatActor) getActor())) {
            getWorldModel().detachActor((CatActor) getActor());
            SpineGaitActor.playAnimationDefault(getWorldModel(), "idle", false, 30);
        }
    }

    @Override
    public final void onStartRequest() {
        ArenaActor owner = getLandscape().treeSeasonController.getSwingsOwner();
        // Only one actor may own the swings at a time. When another owner exists, nothing is
        // queued and the error report names that owner.
        if (owner == null) {
            getLandscape().treeSeasonController.setSwingsOwner((CatActor) getActor());
            if (!((CatActor) getActor()).isStarted) {
                ((CatActor) getActor()).activate();
            }
            RandomSource randomSource = RandomSource2.random;
            // There is a 40% chance that this run becomes a sitting one.
            if (randomSource.nextFloat() < 0.4f) {
                this.isSitting = true;
            }
            // With flag 1 the cat is only turned to direction 2 and moved to position 3; no start
            // animations are queued.
            if (hasFlag(1)) {
                ((CatActor) getActor()).setDirection(2);
                addAction(new ActorPositionAction(this, 3));
                return;
            }
            // A cat already facing direction 2 uses the two-part front start; otherwise it starts
            // from the back, may inspect (50%) and turns to the front.
            if (((CatActor) getActor()).getDirection() == 2) {
                addAction(new ActorPositionAction(this, 1));
                SpineAnimationAction startAction = new AnimationCommand(this, "start_front_1");
                startAction.forceUpdate = true;
                submitAction(startAction, null);
                addAction(new ActorPositionAction(this, 3));
                ScriptArenaActor.runAction(this, "start_front_2");
            } else {
                addAction(new ActorPositionAction(this, 2));
                ScriptArenaActor.runAction(this, "start_back");
                addAction(new ActorPositionAction(this, 3));
                if (randomSource.nextBoolean()) {
                    ScriptArenaActor.runAction(this, "ispect");
                }
                ScriptArenaActor.runAction(this, "front_turn");
            }
            if (this.isSitting) {
                ScriptArenaActor.runAction(this, "sit/start");
            }
            ScriptArenaActor.runAction(this, "stand_to_loop");
            return;
        }
        DisplayObject currentOwner = getLandscape().treeSeasonController.getSwingsOwner();
        Diagnostics.reportError(CommonHelpers.concat("owner=", currentOwner != null ? currentOwner.getName() : null));
    }

    @Override
    public final void onThink() {
        if (this.isSitting) {
            DefaultRandom defaultRandom = RandomSource2.defaultRandom;
            ScriptArenaActor.runAction(this, (String) ArrayUtil2.random(SIT_SAD_ANIMATIONS));
            // loopCount starts at 0 and rises once per think, so a sitting run ends at the latest
            // on the fourth think, after four sad animations. Before that, each think has a 20%
            // chance to end it.
            if (this.loopCount > 2 || RandomSource2.random.nextFloat() < 0.2f) {
                new AnimationCommand(this, "stand_to_loop");
                ScriptArenaActor.runAction(this, "sit/end_down");
                addAction(new ActorPositionAction(this, 0));
                finish();
                return;
            }
            this.loopCount++;
            return;
        }
        // A standing run can end only once loopCount exceeds 2, each think then with a 20% chance.
        // The big or short shake is chosen 50/50.
        if (this.loopCount > 2) {
            RandomSource randomSource = RandomSource2.random;
            if (randomSource.nextFloat() < 0.2f) {
                String str = randomSource.nextBoolean() ? "front_big_end_shakes" : "front_short_end_shakes";
                float f;
                if (str.equals("front_big_end_shakes")) {
                    // Each shake animation has its own value passed to TaskCallback4 with kind 3.
                    f = 1467.7f;
                } else if (str.equals("front_short_end_shakes")) {
                    f = 949.0f;
                } else {
                    Assert.throwIllegalState("Unexpected animation " + str);
                    return;
                }
                ScriptArenaActor.runAction(this, str);
                addAction(new TaskCallback4(this, f, 3));
                finish();
                return;
            }
        }
        // There is a 10% chance of a round_front flourish before the regular loop animation.
        if (RandomSource2.random.nextFloat() < 0.1f) {
            ScriptArenaActor.runAction(this, "round_front");
            ScriptArenaActor.runAction(this, "stand_to_loop");
        }
        ScriptArenaActor.runAction(this, "loop");
        this.loopCount++;
    }
}
