/*
 * Runs one of three dog scripts, chosen by the constructor used. Mode 0 digs up an item and reacts
 * to it, mode 1 sits the dog down with a DogEatingAnimal, and mode 2 unwraps a gift actor and
 * plays the meat animation. The payload field holds the item name, the animal or the gift,
 * depending on mode, and each hook switches on mode before casting it. onStartRequest queues the
 * actions and callbacks, while onThink and onDispose handle the running and ending steps for each
 * mode.
 */
package unnamed;

public final class DogActionTask extends DogScript {
    public static final String[] DOG_ACTIONS = new String[] { "find", "key", "open", "close", "hide" };

    /** Selects which of the three behaviours this task runs. */
    public final int mode;
    /**
     * payload holds a String in mode 0 (null until onStartRequest picks one, unless it was set
     * beforehand), a DogEatingAnimal in mode 1 and a GiftLandscapeActor in mode 2.
     */
    public Object payload;

    public DogActionTask() {
        super();
        this.mode = 0;
    }

    public DogActionTask(DogEatingAnimal dogEatingAnimal) {
        super();
        this.mode = 1;
        this.payload = dogEatingAnimal;
    }

    public DogActionTask(GiftLandscapeActor giftLandscapeActor) {
        super("dog_unwrap_gift");
        this.mode = 2;
        this.payload = giftLandscapeActor;
        // Gift unwrapping is marked as not interruptible.
        this.interruptible = false;
    }

    @Override
    public boolean isBusy() {
        switch (this.mode) {
            case 2: {
                // In mode 2, every query hides the actor and reports busy.
                this.getActor().setVisible(false);
                return true;
            }
            default: {
                return super.isBusy();
            }
        }
    }

    @Override
    public void onDispose() {
        switch (this.mode) {
            // Mode 1 ends by resetting the dog's activity; the log line reports the going activity
            // left afterwards.
            case 1: {
                ((DogPart) this.getActor()).resetActivity();
                MathUtils.logConcat("dogPlay, after resetActivity(), goingActivity=", ((DogPart) this.getActor()).getGoingActivity());
                return;
            }
            // Mode 2 undoes the gift scene: the meat skeleton is taken out of the mouth slot and
            // removed from its parent before the track reset runs.
            case 2: {
                ((DogPart) this.getActor()).spine.removeSkeletonFromSlot("mouth");
                ((DogPart) this.getActor()).meatSkeleton.removeFromParent();
                SpineGaitActor.resetTrack((DogPart) this.getActor(), 1, 2);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        switch (this.mode) {
            case 0: {
                // With no item set, the default is "bone". A 10% roll replaces it with "dinoSkull"
                // or "helmet" at even odds, so each of those comes up 5% of the time.
                if (((String) payload) == null) {
                    payload = "bone";
                    DefaultRandom random = RandomSource2.PROVIDER;
                    if (random.nextFloat() < 0.1f) {
                        payload = random.nextFloat() < 0.5f ? "dinoSkull" : "helmet";
                    }
                }
                String target = (String) payload;
                if (target != null) {
                    // The random choice never yields "chest", so that case needs a preset payload.
                    // "bone" and any other unmatched name fall through to the idle script.
                    switch (target) {
                        // The dog faces direction 1 at the tree, with x set to -470 minus 40 times
                        // the direction's sign; for example, a sign of 1 gives x = -510.
                        case "chest": {
                            ((DogPart) this.getActor()).setDirection(1);
                            ((DogPart) this.getActor()).setLocation(PlaceType.TREE);
                            ((DogPart) this.getActor()).setWorldZ(((DogPart) this.getActor()).getCoordinateTransform().z);
                            ((DogPart) this.getActor()).setWorldX(-470.0f - AngleMath.directionSign(((DogPart) this.getActor()).getDirection()) * 40.0f);
                            this.submitAction(new ChestScene(this), null);
                            break;
                        }
                        case "dinoSkull": {
                            TaggedCall gf = new TaggedCall("scene/digs/dino_scull", 0);
                            gf.onEventCallback = new ActionHandler(this, 10);
                            this.submitAction(gf, null);
                            break;
                        }
                        case "helmet": {
                            ScriptArenaActor.runActionInstant(this, "scene/digs/makedonian_helm");
                            break;
                        }
                        default: {
                            this.submitScript(new IdleScript(1), null);
                            break;
                        }
                    }
                }
                // runQueued is called after the switch, whichever action or script it queued.
                this.runQueued();
                return;
            }
            case 1: {
                MathUtils.logConcat("dogPlay, starting, goingActivity=", ((DogPart) this.getActor()).getGoingActivity());
                DogEatingAnimal eatingAnimal = (DogEatingAnimal) this.payload;
                eatingAnimal.dogScript = this;
                // Bit 0 of flags asks for an immediate sit, so the pose and level are applied at
                // once. Otherwise a DogCommand animates into the sit and a callback is queued
                // after it.
                int sitNow = 1 & this.flags;
                CatPose sit = CatPose.SIT;
                if (sitNow != 0) {
                    ((DogPart) this.getActor()).setPose(sit);
                    new ScriptedLevel(eatingAnimal).applyTo((DogPart) this.getActor());
                    ((DogPart) this.getActor()).applyPose();
                } else {
                    this.submitAction(new DogCommand(sit, 4), null);
                    CallbackDispatcher5 callback = new CallbackDispatcher5(this, 29);
                    this.submitCallback(callback);
                }
                return;
            }
        }
        // Modes 0 and 1 return above, so this path serves mode 2, the only other mode the
        // constructors set. The gift actor is removed from the widgets and disposed before the
        // opening animation is queued.
        WidgetGroup widgets = this.getLandscape().widgets;
        GiftLandscapeActor giftLandscapeActor = (GiftLandscapeActor) this.payload;
        widgets.removeChild(giftLandscapeActor);
        giftLandscapeActor.dispose();
        CrouchIdleAnimation crouchIdleAnimation = new CrouchIdleAnimation("gift/open_meat", 6);
        MouthSoundScript mouthSound = new MouthSoundScript(this, 0);
        crouchIdleAnimation.onEventCallback = mouthSound;
        this.submitAction(crouchIdleAnimation, null);
        // The meat skeleton's spine load is queued as a WaitingTask between the opening animation
        // and the final mouth-sound callback.
        WaitingTask waitingTask = new WaitingTask(((DogPart) this.getActor()).meatSkeleton.loadSpine(null));
        this.submitAction(waitingTask, null);
        MouthSoundScript mouthSound2 = new MouthSoundScript(this, 1);
        this.submitCallback(mouthSound2);
    }

    @Override
    public void onThink() {
        switch (this.mode) {
            case 1: {
                DogEatingAnimal eatingAnimal = (DogEatingAnimal) this.payload;
                SpineGaitActor spineGaitActor = eatingAnimal.stage;
                String string = eatingAnimal.name;
                // The task finishes as soon as either the stage or the dog stops matching the
                // animal's activity name. While both match, a stage activity that is not exactly
                // equal to the name switches to DogBehavior(11).
                if (!spineGaitActor.isActivityMatching(string) || !((DogPart) this.getActor()).isActivityMatching(string)) {
                    this.finish();
                } else {
                    Object object = spineGaitActor.getActivity();
                    if (!Intrinsics.areEqual(object, string)) {
                        this.switchTo(new DogBehavior(11));
                    }
                }
                return;
            }
            default:
                super.onThink();
                return;
        }
    }

}
