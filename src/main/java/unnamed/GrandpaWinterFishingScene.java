/*
 * Scripts the grandpa's winter ice-fishing scene. It is available only in winter while the grandpa
 * is not busy. On start it loads four sounds, starts a "fishing" timer and either teleports into
 * place or carries a bucket in. Each think then picks a random fishing step until the maximum
 * fishing time passes, and then it queues the finish and walk home. A "fishing_sleep" timer marks
 * dozing. An "interaction_request" from a GrandpaFisherBehavior during that sleep sets
 * interactionReceived and gets a response. Sounds are created in onStartRequest and stopped in
 * onDispose, so onDispose relies on onStartRequest having run.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaWinterFishingScene extends ControllerScript implements ResultCallback3 {

    /**
     * Sound streams fetched from the landscape ticker in onStartRequest. onDispose stops three of
     * them and throws if any of those three is still null.
     */
    public SoundStream soundFloat;
    public SoundStream soundFishBucket;
    public SoundStream soundDrinkingCola;
    public SoundStream soundCan;

    /**
     * Set by an interaction request. While the sleep timer exists, it makes onThink queue
     * ChestScene every time instead of drawing a random wake-up. It is cleared each time a new
     * sleep begins.
     */
    public boolean interactionReceived;
    public String currentState = "";

    public GrandpaWinterFishingScene() {
        super("grandpa_winter_fishing");
    }

    /** The grandpa of the landscape (Player), as GrandmaSportRunAction takes it. */
    public final Player getPlayer() {
        return getLandscape().getGrandpa();
    }

    @Override
    public final void attachAction(ScriptAction effect) {
        // getClass() is a null check on the action. Three Spine attachments are then reset and the
        // pending queue cleared.
        effect.getClass();

        getSpineObject().setAttachment("garbage", "");
        getSpineObject().setAttachment("fish", "");
        getSpineObject().setAttachment("fx_0003_glare_3", "");

        pending.clear();
    }

    @Override
    public final void onBeforeStart() {
        super.onBeforeStart();

        // The bucket actor starts hidden. Loading its skeleton reports back through a
        // DispatchingLambda that holds this scene and the bucket.
        ArenaActor bucket = new ArenaActor(getLandscape());
        bucket.setVisible(false);
        bucket.setName("bucket");
        bucket.spineDir = "grandpa";
        bucket.atlasName = "grandpa";
        bucket.skeletonFiles = new String[]{"bucket.skel"};
        bucket.defaultAnimation = "animation";
        bucket.setScale(1.0f);
        bucket.loadSpine(
            new DispatchingLambda(
                23,
                this,
                bucket
            )
        );
    }

    @Override
    public final void onResult(LabelSpec message) {
        // Only interaction_request messages count. A null sender fails with "Required value was
        // null." interactionReceived is set before the timer check, so a request from a fisher
        // with no fishing_sleep timer still sets it and then fails with "Check failed."
        if (message.name.equals("interaction_request")) {
            ScriptArenaActor source = message.type;
            if (source != null) {
                if (source instanceof GrandpaFisherBehavior) {
                    interactionReceived = true;

                    if (getLandscape().timers.has("fishing_sleep")) {
                        // Answers with an interaction_response message sent from this scene.
                        getLandscape().timers.schedule(
                            new LabelSpec(
                                "interaction_response",
                                this,
                                1, 24
                            ), 0
                        );
                    } else {
                        Preconditions2.fail("Check failed.");
                    }
                }
            } else {
                Preconditions2.fail("Required value was null.");
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        // Not available while the grandpa is busy, or when the season id differs from "winter".
        if (getPlayer().isBusy()) {
            return false;
        }
        if (!Checks.equalsNullSafe(getSeasonId(), "winter")) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isStaticTrack(String str) {
        // Null check on the track name; no track is static for this scene.
        str.getClass();
        return false;
    }

    @Override
    public final void onDispose() {
        // Drops the carried bucket first, then stops the sounds. For each null stream,
        // throwUninitialized is called and throw null ensures the method cannot continue past it.
        var factory = (Player)getActor();
        factory.dropCarried("bucket");


        SoundStream stream = soundDrinkingCola;
        if (stream != null)
            stream.stop();
        else {
            AppUtilsKt.throwUninitialized("soundDrinkingCola");
            throw null;
        }

        stream = soundFishBucket;
        if (stream != null)
            stream.stop();
        else {
            AppUtilsKt.throwUninitialized("soundFishBucket");
            throw null;
        }

        stream = soundCan;
        if (stream != null)
            stream.stop();
        else {
            AppUtilsKt.throwUninitialized("soundCan");
            throw null;
        }
    }

    @Override
    public final void onPaused() {
        getLandscape().timers.removeListener(this);
    }

    @Override
    public final void onResumed() {
        getLandscape().timers.addListener("interaction_request", this);
    }

    @Override
    public final void onStartRequest() {
        ArenaActor actor = (ArenaActor)getActor();

        {
            // Each sound is fetched or created by path from the ticker and reset before it is
            // stored.
            SoundStream stream =
                actor.landscapeHost.getTicker().getOrCreateItem("village/float.ogg");
            stream.reset();
            soundFloat = stream;
        }
        {
            SoundStream stream = actor.landscapeHost.getTicker()
                .getOrCreateItem("village/fish_bucket.ogg");
            stream.reset();
            soundFishBucket = stream;
        }
        {
            SoundStream stream = actor.landscapeHost.getTicker()
                .getOrCreateItem("village/drinking_cola.ogg");
            stream.reset();
            soundDrinkingCola = stream;
        }
        {
            SoundStream stream = actor.landscapeHost.getTicker()
                .getOrCreateItem("village/can.ogg");
            stream.reset();
            soundCan = stream;
        }


        // The "fishing" timer covers the whole session; onThink removes it when time runs out.
        getLandscape().timers.schedule(
            new ConfigurableTask(
                "fishing",
                this,
                0, 20
            )
            , 0
        );

        {
            // The value 40 is passed to the teleport, used negated as the bucket's vertical
            // offset, and given to the first DirectionHandler.
            int theWord = 40;
            // With flag 1 set, the script jumps straight to position, clears the flag and queues
            // no start animations. Otherwise it attaches the bucket, sets direction 2, and queues
            // a DirectionHandler, a turn, and then start, drill_hole and start_2 in that order.
            if (hasFlag(1)) {
                ScriptArenaActor.teleportToNode(this, theWord);
                clearFlag(1);
            } else {
                HandTrackedArenaActor.attachItem(
                    (HandTrackedArenaActor)(ArenaActor)getActor(),
                    2, 2, "bucket", null,
                    new Vector2(0.0f, -theWord),
                    null, 896
                );

                setArenaDirection(2);

                enqueue(
                    new DirectionHandler(theWord, null, 6), null
                );
                enqueue(new TurnCommand(1), null);

                enqueue(
                    new WinterFishingAction(this, "fishing/winter/start"),
                    null
                );
                enqueue(
                    new WinterFishingAction(this, "fishing/winter/drill_hole"),
                    null
                );
                enqueue(
                    new WinterFishingAction(this, "fishing/winter/start_2"),
                    null
                );
            }
        }
    }

    @Override
    public final void onThink() {
        // Within the maximum fishing time, each think chooses one step. Past it, the finish
        // sequence runs once.
        if (getElapsedSeconds() <= GrandpaFishingScene.MAX_FISHING_TIME) {
            // While asleep, either an earlier interaction or a draw under 0.8 queues ChestScene
            // and ends this think. Otherwise the sleep timer is removed, the wake-up animation
            // plays, and a new step is drawn below.
            if (getLandscape().timers.has("fishing_sleep")) {
                if (interactionReceived || RandomGenerator.PROVIDER.nextFloat() < 0.8F) {
                    enqueue(new ChestScene(this), null);
                    return;
                } else {
                    getLandscape().timers.remove("fishing_sleep");
                    ScriptArenaActor.playAnimation(this, "fishing/winter/sleep/finish");
                }
            }

            // Each branch draws a fresh number, so the chances chain: idle 0.5; sleep 0.5×0.3 =
            // 0.15; fail 0.5×0.7×0.3 = 0.105, split 30% cola and 70% plain; success takes the
            // remaining 0.245.
            RandomBase random = RandomGenerator.PROVIDER;
            if (random.nextFloat() < 0.5F) {
                enqueue(new WinterFishingAction(this, "fishing/winter/idle"), null);
            } else if (random.nextFloat() < 0.3F) {
                // Cleared so that only requests arriving during this new sleep count.
                interactionReceived = false;
                getLandscape().timers.schedule(
                    new ConfigurableTask(
                        "fishing_sleep", this,
                        0, 20
                    )
                    , 0
                );

                ScriptArenaActor.playAnimation(this, "fishing/winter/sleep/start");
            } else if (random.nextFloat() < 0.3F) {
                if (random.nextFloat() < 0.3F) {
                    enqueue(
                        new FishingFailAction(this, "fishing/winter/fail_cola"),
                        null
                    );
                } else {
                    enqueue(new FishingFailAction(this, "fishing/winter/fail"), null);
                }
            } else {
                enqueue(new WinterFishingAction(this, "fishing/winter/success"), null);
            }
        } else {
            // Time is up: the fishing timer stops, and the finish animation, a DirectionHandler, a
            // TaskBehavior and the home command are queued before finish().
            getLandscape().timers.remove("fishing");

            enqueue(
                new WinterFishingAction(this, "fishing/winter/finish"),
                null
            );
            enqueue(new DirectionHandler(2, null, 6), null);
            enqueue(new TaskBehavior(4), null);
            enqueue(createHomeInCommand(), null);

            finish();
        }
    }

    @Override
    public final float getTransitionCost(String targetId, String animationName) {
        // Both arguments are null-checked. Start, success, fail and fail_cola cost nothing to
        // enter; every other animation uses the inherited cost.
        targetId.getClass();
        animationName.getClass();

        String[] animation = {
            "fishing/winter/start",
            "fishing/winter/success",
            "fishing/winter/fail",
            "fishing/winter/fail_cola"
        };

        var animationList = StringUtils.listOf(animation);

        if (animationList.contains(animationName)) {
            return 0.0f;
        }

        return super.getTransitionCost(targetId, animationName);
    }
}
