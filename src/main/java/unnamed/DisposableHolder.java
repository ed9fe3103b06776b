/*
 * Runs one of two cat behaviours, chosen by `kind`: 0 sits a cat at a knitting spot, and 1 makes
 * the cat unwrap a gift. Each overridden hook (isBusy, onCleanup, onStartRequest, onThink)
 * switches on `kind`. `payload` holds the KnittingScript or the gift actor. `result` first holds
 * the armchair anchor in kind 0; in kind 1 it is set to the scream sound when the behaviour
 * starts. For kind 0, onStartRequest places and seats the cat, and onThink then watches the
 * knitting activity until the cat has to walk away.
 */
package unnamed;

public final class DisposableHolder extends CatBase {
    public final int kind;
    public final Object payload;
    /**
     * Kind 0 reads this in onStartRequest as the CatPetSpawner anchor; kind 1 sets it to the
     * SoundStream it resets.
     */
    public Object result;

    public DisposableHolder(GiftLandscapeActor actor) {
        super("cat_unwrap_gift");
        this.kind = 1;
        this.payload = actor;
        // The gift unwrap cannot be interrupted once it has started.
        this.interruptible = false;
    }

    @Override
    public boolean isBusy() {
        // For kind 1, every call hides the actor and reports busy; kind 0 uses the base class
        // answer.
        switch (this.kind) {
            case 1:
                this.getActor().setVisible(false);
                return true;
            default:
                return super.isBusy();
        }
    }

    @Override
    public final void onCleanup() {
        switch (this.kind) {
            // Kind 0 clears the pseudo-Z set in onStartRequest by setting it to NaN; the default
            // branch takes the fish skeleton off mouth_slot and detaches the fish actor.
            case 0:
                ((CatActor)this.getActor()).setPseudoZ(Float.NaN);
                break;
            default:
                ((CatActor)this.getActor()).spineObject.removeSkeletonFromSlot("mouth_slot");
                ((CatActor)this.getActor()).fishActor.removeFromParent();
        }

    }

    @Override
    public final void onStartRequest() {
        switch (this.kind) {
            case 0:
                KnittingScript knitting = (KnittingScript)this.payload;
                // Registers this holder on the knitting script so the script can reach the running
                // behaviour.
                knitting.activeHolder = this;
                CatActor cat = (CatActor)this.getActor();
                VillageArena arena = knitting.scene.arena;
                if (arena == null) {
                    throw new NullPointerException();
                }

                // The pseudo-Z is the anchor node's y minus one, so a node at y 40 gives 39.
                float armchairMinY = arena.navigation.getGraph().getNode(((CatPetSpawner)this.result).nodeId).position.values[1] - 1.0F;
                cat.setPseudoZ(armchairMinY);

                boolean hasAnimation = this.hasFlag(1);
                CatPose sit = CatPose.SIT;
                // With flag 1 the sit pose is applied at once; without it the cat walks into the
                // pose through goTo.
                if (hasAnimation) {
                    ((CatActor)this.getActor()).setPose(sit);
                } else {
                    this.goTo(sit);
                }

                // The callback is only submitted when the cat has a going activity; otherwise the
                // check fails.
                if (((CatActor)this.getActor()).getGoingActivity() != null) {
                    this.submitCallback(new CallbackDispatcher5(this, 25));
                } else {
                    Checks.fail("cat has no goingActivity");
                }
                return;
            default:
                // The scream sound is rewound before use and kept in result.
                SoundStream sound = this.getLandscape().getTicker().getOrCreateItem("village/cat_scream.ogg");
                sound.reset();
                this.result = sound;
                WidgetGroup group = this.getLandscape().widgets;
                GiftLandscapeActor actor = (GiftLandscapeActor)this.payload;
                // The gift is removed from the widget group before it is disposed, so the group
                // never holds a disposed actor.
                group.removeChild(actor);
                actor.dispose();
                CrouchIdleAnimation openAnimation = new CrouchIdleAnimation("gift/open_fish", 6);
                openAnimation.onEventCallback = new OpenCallback(this, 0);
                // The open animation runs first, then the wait for the fish spine to load, then
                // the callback queued on the next line; finish follows these submissions.
                this.enqueue(openAnimation, null);
                this.enqueue(new WaitingTask(((CatActor)this.getActor()).fishActor.loadSpine(null)), null);
                this.submitCallback(new OpenCallback(this, 1));
                this.finish();
                return;
        }

    }

    @Override
    public void onThink() {
        switch (this.kind) {
            case 0:
                KnittingScript knitting = (KnittingScript)this.payload;
                String activityFolder = KnittingScript.resolveFolder((CatActor)this.getActor());
                // Leaves the spot when the host or the cat no longer matches activity_knit, or
                // when knitting has reached FINISH.
                if (!knitting.host.isActivityMatching("activity_knit") || !((CatActor)this.getActor()).isActivityMatching("activity_knit") || knitting.state == KnittingState.FINISH) {
                    float worldX = ((CatActor)this.getActor()).getWorldX();
                    // Sets the target 100 units ahead in the facing direction: if Engine.direction
                    // gives -1 and worldX is 250, targetX is 150.
                    float targetX = Engine.direction(((CatActor)this.getActor()).getDirection()) * 100.0F + worldX;
                    VillageArena arena = knitting.scene.arena;
                    if (arena == null) {
                        throw new NullPointerException();
                    }

                    // The walk target uses the bench level's z as its y, so the cat leaves along
                    // the bench line.
                    float zoneY = arena.landscapeTracker.requireLevel(PlaceType.BENCH).z;
                    Vector2 target = new Vector2(targetX, zoneY);
                    this.submitScript(new CommandGo(target), null);
                    this.finish();
                } else {
                    // The cat's activity must equal activity_knit exactly; a play state child is
                    // only added when the host's activity differs from it.
                    if (KotlinHelpers.areEqual(((CatActor)this.getActor()).getActivity(), "activity_knit")) {
                        if (!KotlinHelpers.areEqual(knitting.host.getActivity(), "activity_knit")) {
                            this.addChild(new CatPlayState(activityFolder));
                        }
                    } else {
                        Checks.fail("Check failed.");
                    }
                }
                return;
            default:
                super.onThink();
                return;
        }

    }

    /**
     * Builds the kind 0 behaviour, keeping the anchor in result for onStartRequest.
     */
    public DisposableHolder(KnittingScript knitting, CatPetSpawner anchor) {
        super("CatKnit");
        this.kind = 0;
        this.payload = knitting;
        this.result = anchor;
    }
}
