/*
 * A scripted arena action whose work is picked by kind, which each constructor fixes. Kind 0 walks
 * a partner's actor to a target, kind 1 drops a Santa gift, kinds 2 and 3 change a sunbathing or
 * yoga pose, and kind 4 walks the pig into a scripted level. data and owner hold the constructor's
 * arguments and are cast back in onStartRequest. Most branches queue work, add a completion
 * callback and call runQueue. Kind 1 adds an action and callback without calling runQueue.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SantaGiftDropTask extends ScriptArenaActor {
    /**
     * The constructors set kind to 0 through 4, and any value above 1 that is not 2 or 3 falls
     * into the pig branch.
     */
    public final int kind;
    public final Object data;
    public final Object owner;

    /**
     * Kind 1 keeps the animation name in data and the drop position in owner. The getClass call
     * fails fast on a null name.
     */
    public SantaGiftDropTask(String animName, Vector2 position) {
        super("gift_santa_drop");
        this.kind = 1;
        this.data = animName;
        this.owner = position;
        animName.getClass();
    }

    @Override
    public void onFinishQueued() {
        super.onFinishQueued();
        // Only a gift drop does extra cleanup once its queue finishes.
        switch (this.kind) {
            case 1:
                VillageArena arenaModel = ((ArenaActor) getActor()).landscapeHost;
                arenaModel.getClass();
                WidgetGroup widgetGroup = arenaModel.widgets;
                GiftLandscapeActor giftLandscapeActor = (GiftLandscapeActor) getActor();
                // A gift that is not among the arena widgets' children is disposed. A gift that
                // was added there is left for the widget group to keep.
                if (!widgetGroup.children2.contains(giftLandscapeActor)) {
                    ((GiftLandscapeActor) getActor()).dispose();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        switch (this.kind) {
            case 0:
                ArenaTarget arenaTarget = (ArenaTarget) this.data;
                InteractionPartner interactionPartner = (InteractionPartner) this.owner;
                // If the partner is already closed, the actor jumps straight to the target and the
                // partner becomes "targeted". Otherwise the partner becomes "going" and a walk is
                // queued.
                if (interactionPartner.getPartnerState().closed) {
                    ((ArenaActor) getActor()).activate();
                    arenaTarget.applyTo((ArenaActor) getActor());
                    interactionPartner.getPartner().setState("targeted");
                } else {
                    interactionPartner.getPartner().setState("going");
                    // A hidden actor is first placed on the target's level and facing. Its world X
                    // is updated for that direction before it is shown, so it starts walking from
                    // a valid spot.
                    if (!getActor().isVisible()) {
                        ((ArenaActor) getActor()).setLevelId(arenaTarget.levelId);
                        getActor().setDirection(arenaTarget.direction);
                        ((ArenaActor) getActor()).updateWorldXForDirection();
                        getActor().setVisible(true);
                    }
                    // Hand-tracked actors use the human walk action; every other actor uses the
                    // animal walk task.
                    if (getActor() instanceof HandTrackedArenaActor) {
                        addTask(new GoTargetHumanAction(arenaTarget), null);
                    } else {
                        addTask(new GoTargetAnimalTask(arenaTarget), null);
                    }
                    addCallback(new CallbackDispatcher5(interactionPartner, 23));
                }
                runQueue();
                return;
            case 1:
                // The gift is shown at the x of the drop position, on the level above the road,
                // and marked as dropping before its animation is built.
                GiftLandscapeActor giftLandscapeActor = (GiftLandscapeActor) getActor();
                giftLandscapeActor.setVisible(true);
                giftLandscapeActor.setWorldX(((Vector2) this.owner).components[0]);
                giftLandscapeActor.setLevelId(PlaceType.ABOVE_ROAD);
                ((GiftLandscapeActor) getActor()).state = UnwrapState.DROPPING;
                String animName = (String) this.data;
                SpineAnimationAction spineAnimationAction = new CrouchIdleAnimation(animName, 6);
                VillageArena arenaModel = ((ArenaActor) getActor()).landscapeHost;
                arenaModel.getClass();
                animName.getClass();
                String soundId;
                // "gift_santa_hard" plays the snow drop sound, and "gift_santa_magic" plays a
                // random snow step sound. Any other name fails the check.
                if (animName.equals("gift_santa_hard")) {
                    soundId = "village/snow_drop.ogg";
                } else {
                    if (!animName.equals("gift_santa_magic")) {
                        ThrowHelpers.throwIllegalState("Unexpected animName=".concat(animName));
                        return;
                    }
                    String[] sounds = VillageArena.snowStepSounds;
                    DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
                    soundId = (String) ArrayUtil2.randomElement(sounds);
                }
                soundId.getClass();
                // The chosen sound item is fetched or created on the arena ticker. The animation
                // runs at double speed and is followed by an ActionHandler callback.
                spineAnimationAction.target = arenaModel.getTicker().getOrCreateItem(soundId);
                spineAnimationAction.timeScale = 2.0f;
                addAction(spineAnimationAction, null);
                addCallback(new ActionHandler(this, 15));
                return;
            case 2:
                GrandmaSunbatheBehavior grandmaSunbatheBehavior = (GrandmaSunbatheBehavior) this.owner;
                // Asking for the current pose finishes at once with nothing queued.
                if (AppUtilsKt.equalsNullSafe(grandmaSunbatheBehavior.currentPose, (String) this.data)) {
                    finish();
                    return;
                }
                // Moving between sit and belly always passes through back: sit to belly queues
                // sit_to_back then back_to_belly. belly to sit queues belly_to_back then
                // back_to_sit. An unknown next pose fails the check.
                if (AppUtilsKt.equalsNullSafe(grandmaSunbatheBehavior.currentPose, "sit")) {
                    String poseAfterSit = (String) this.data;
                    if (AppUtilsKt.equalsNullSafe(poseAfterSit, "back")) {
                        ScriptArenaActor.runAction(this, "sunbathe/sit_to_back");
                    } else if (AppUtilsKt.equalsNullSafe(poseAfterSit, "belly")) {
                        ScriptArenaActor.runAction(this, "sunbathe/sit_to_back");
                        ScriptArenaActor.runAction(this, "sunbathe/back_to_belly");
                    } else {
                        ThrowHelpers.throwIllegalState(CommonHelpers.concat2("Unexpected nextPose ", poseAfterSit));
                        return;
                    }
                } else if (AppUtilsKt.equalsNullSafe(grandmaSunbatheBehavior.currentPose, "back")) {
                    String poseAfterBack = (String) this.data;
                    if (AppUtilsKt.equalsNullSafe(poseAfterBack, "sit")) {
                        ScriptArenaActor.runAction(this, "sunbathe/back_to_sit");
                    } else if (AppUtilsKt.equalsNullSafe(poseAfterBack, "belly")) {
                        ScriptArenaActor.runAction(this, "sunbathe/back_to_belly");
                    } else {
                        ThrowHelpers.throwIllegalState(CommonHelpers.concat2("Unexpected nextPose ", poseAfterBack));
                        return;
                    }
                } else if (AppUtilsKt.equalsNullSafe(grandmaSunbatheBehavior.currentPose, "belly")) {
                    String poseAfterBelly = (String) this.data;
                    if (AppUtilsKt.equalsNullSafe(poseAfterBelly, "sit")) {
                        ScriptArenaActor.runAction(this, "sunbathe/belly_to_back");
                        ScriptArenaActor.runAction(this, "sunbathe/back_to_sit");
                    } else if (AppUtilsKt.equalsNullSafe(poseAfterBelly, "back")) {
                        ScriptArenaActor.runAction(this, "sunbathe/belly_to_back");
                    } else {
                        ThrowHelpers.throwIllegalState(CommonHelpers.concat2("Unexpected nextPose ", poseAfterBelly));
                        return;
                    }
                }
                // If the current pose is none of sit, back or belly, no transition is queued, but
                // the callback is still added and the queue run.
                addCallback(new DispatchingLambda(11, this, grandmaSunbatheBehavior));
                runQueue();
                return;
            case 3:
                YogaCharacter character = (YogaCharacter) this.owner;
                if (AppUtilsKt.equalsNullSafe(character.currentPose, (String) this.data)) {
                    finish();
                    return;
                }
                // Yoga poses chain through sit, so stand to lie queues sit/start then lie/start,
                // and lie to stand queues lie/end then sit/end. An unknown next pose queues
                // nothing here and raises no failure.
                if (AppUtilsKt.equalsNullSafe(character.currentPose, "stand")) {
                    String poseAfterStand = (String) this.data;
                    if (AppUtilsKt.equalsNullSafe(poseAfterStand, "sit") || AppUtilsKt.equalsNullSafe(poseAfterStand, "lie")) {
                        ScriptArenaActor.runAction(this, "yoga/sit/start");
                    }
                    if (AppUtilsKt.equalsNullSafe(poseAfterStand, "lie")) {
                        ScriptArenaActor.runAction(this, "yoga/lie/start");
                    }
                } else if (AppUtilsKt.equalsNullSafe(character.currentPose, "sit")) {
                    String poseAfterSeated = (String) this.data;
                    if (AppUtilsKt.equalsNullSafe(poseAfterSeated, "stand")) {
                        ScriptArenaActor.runAction(this, "yoga/sit/end");
                    } else if (AppUtilsKt.equalsNullSafe(poseAfterSeated, "lie")) {
                        ScriptArenaActor.runAction(this, "yoga/lie/start");
                    }
                } else if (AppUtilsKt.equalsNullSafe(character.currentPose, "lie")) {
                    String poseAfterLie = (String) this.data;
                    if (AppUtilsKt.equalsNullSafe(poseAfterLie, "stand") || AppUtilsKt.equalsNullSafe(poseAfterLie, "sit")) {
                        ScriptArenaActor.runAction(this, "yoga/lie/end");
                    }
                    if (AppUtilsKt.equalsNullSafe(poseAfterLie, "stand")) {
                        ScriptArenaActor.runAction(this, "yoga/sit/end");
                    }
                }
                addCallback(new DispatchingLambda(12, character, this));
                runQueue();
                return;
            default:
                // The pig is woken, set to stand with the slow gait, and placed on the scripted
                // level's level and facing.
                ArenaOwner scriptOwner = (ArenaOwner) this.data;
                VillageArena arenaModel2 = scriptOwner.arena;
                arenaModel2.getPig().activate();
                arenaModel2.getPig().setPose(CatPose.STAND);
                arenaModel2.getPig().setGaitName("slow");
                ArenaActor pig = arenaModel2.getPig();
                ArenaTarget scriptTarget = (ScriptedLevel) this.owner;
                pig.setLevelId(scriptTarget.levelId);
                arenaModel2.getPig().setDirection(scriptTarget.direction);
                // The pig starts 200 units behind the target along its facing. With targetX 500
                // and a direction sign of 1 it starts at 300; with a sign of -1 it starts at 700.
                arenaModel2.getPig().setWorldX(scriptTarget.targetX - (DirectionUtils.directionSign(arenaModel2.getPig().getDirection()) * 200.0f));
                GoTargetAnimalTask walkTask = new GoTargetAnimalTask(scriptTarget);
                // The walk task is set to flags 1 and immediate before it is queued.
                walkTask.flags = 1;
                walkTask.immediate = true;
                addTask(walkTask, null);
                runQueue();
                return;
        }
    }

    /**
     * Kind 2 keeps the sunbathing behaviour in owner and the requested pose in data.
     */
    public SantaGiftDropTask(GrandmaSunbatheBehavior grandmaSunbatheBehavior, String nextPose) {
        super("idle");
        this.kind = 2;
        this.owner = grandmaSunbatheBehavior;
        this.data = nextPose;
    }

    /**
     * Kind 0 keeps the partner in owner and the target in data, and turns off needsInit.
     */
    public SantaGiftDropTask(InteractionPartner interactionPartner, ArenaTarget arenaTarget) {
        super("go target");
        this.kind = 0;
        this.owner = interactionPartner;
        this.data = arenaTarget;
        this.needsInit = false;
    }

    /**
     * Kind 3 keeps the yoga character in owner and the requested pose in data, and fails fast on a
     * null pose.
     */
    public SantaGiftDropTask(YogaCharacter character, String nextPose) {
        super("idle");
        this.kind = 3;
        this.data = nextPose;
        this.owner = character;
        nextPose.getClass();
    }

    /**
     * Kind 4 keeps the arena owner in data and the scripted level in owner.
     */
    public SantaGiftDropTask(ArenaOwner scriptOwner, ScriptedLevel scriptedLevel) {
        super("test");
        this.kind = 4;
        this.data = scriptOwner;
        this.owner = scriptedLevel;
    }
}
