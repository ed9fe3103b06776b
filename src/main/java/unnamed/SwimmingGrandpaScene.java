/*
 * A landscape scene in which the actor walks to the water, swims a random number of laps and
 * leaves. onStartRequest saves the actor's run gait, claims the landscape's swimmer slot if it is
 * free, loads the two splash sprites, places the hidden actor near navigation node 2 and queues
 * one of three entry routes. Each onThink call queues one lap of swim and wait tasks until
 * remainingLoops reaches zero, and then queues the exit and finishes. onDispose releases the
 * swimmer slot and restores the saved gait.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SwimmingGrandpaScene extends ControllerScript {
    public int remainingLoops;
    public SpineGaitActor splashArena;
    public SpineGaitActor splashLoopArena;
    public SoundStream villageSplashProfile;
    public SettingEntry defaultRunProfile;
    public float floatOffsetX;
    public float floatOffsetY;

    public SwimmingGrandpaScene() {
        super("grandpa_swimming");
        // The lap count from nextIntRange(2, 5) is counted down by onThink.
        this.remainingLoops = RandomGenerator.PROVIDER.nextIntRange(2, 5);
    }

    @Override
    public final boolean isAvailable() {
        // Swimming weather: not stormy (liquid precipitation or wind of 12 and more) and warm
        // water or air (isHeatWarning reads the swimming temperature), as for the grandma and duck swims.
        return !this.getLazyMovement().isStormy() && this.getLazyMovement().isHeatWarning();
    }

    @Override
    public final float getBaseSpeed() {
        // The pick weight: five times as likely on a hot day (air above 25).
        return (this.getLazyMovement().isHot()) ? 5.0f : 1.0f;
    }

    @Override
    public final void onDispose() {
        // The slot is cleared only when this actor holds it, so another swimmer's claim survives.
        if (this.getLandscape().swimmer == (Player) this.getActor()) {
            this.getLandscape().swimmer = null;
        }
        SpineGaitActor actor = (Player) this.getActor();
        SettingEntry settingEntry = this.defaultRunProfile;
        // defaultRunProfile is set in onStartRequest. Disposing before that reaches
        // throwUninitialized.
        if (settingEntry != null) {
            actor.setGaitRun(settingEntry);
        } else {
            AppUtilsKt.throwUninitialized("defaultRunProfile");
            throw null;
        }
    }

    /**
     * Valid only after onStartRequest has stored the sprite.
     */
    public final SpineGaitActor getSplash() {
        SpineGaitActor splashArenaError = this.splashArena;
        if (splashArenaError != null) {
            return splashArenaError;
        } else {
            AppUtilsKt.throwUninitialized("splash");
            throw null;
        }
    }

    public final SpineGaitActor getSplashLoop() {
        SpineGaitActor splashLoopArenaError = this.splashLoopArena;
        if (splashLoopArenaError != null) {
            return splashLoopArenaError;
        } else {
            AppUtilsKt.throwUninitialized("splashLoop");
            throw null;
        }
    }

    @Override
    public final void onStartRequest() {
        if (this.getLandscape().swimmer == null) {
            this.getLandscape().swimmer = (Player) this.getActor();
        }
        this.defaultRunProfile = ((Player) this.getActor()).getGaitRun();
        ArenaMotion motion = this.getMotion();
        motion.inertia = MotionMode.INERTIA;

        Player player1 = (Player) this.getActor();
        ArenaActor arena1 = player1.waterPluhSprite;
        // Each sprite's spine is loaded before the scene stores a reference to it.
        arena1.loadSpine(null);
        this.splashArena = arena1;

        Player player2 = (Player) this.getActor();
        ArenaActor arena2 = player2.waterSplashSprite;
        arena2.loadSpine(null);
        this.splashLoopArena = arena2;

        // values[0] gives world X, and values[1] plus 2 gives world Z.
        float[] entryPos = this.getNavigation().getNode(2).position.values;

        this.getActor().setWorldX(entryPos[0]);
        this.getActor().setWorldZ(entryPos[1] + 2.0F);
        this.getActor().setVisible(false);

        this.villageSplashProfile = ((ArenaActor) this.getActor()).landscapeHost.getTicker().getOrCreateItem("village/splash_easy");
        ((Player) this.getActor()).setClothSkin(((Player) this.getActor()).getNakedClothAnimation());

        // Flag 1 teleports the actor straight in. Otherwise, when nextFloat2() is below 0.7, the
        // actor walks via (-50, 40). In the remaining case it goes to zone 2 and heads to (50,
        // 40).
        if (this.hasFlag(1)) {
            this.teleportTo(0.0F, 40.0F, 18);
            this.setArenaDirection(2);
        } else if (RandomGenerator.PROVIDER.nextFloat2() < 0.7f) {
            this.addTask(new TaskBehavior(4), null);
            this.addTask(new SayCommand(this), null);
            this.addTask(new ActionTask(this), null);
            this.addTask(new ActionTask("run"), null);
            this.addCallback(new SwimmingCallback(this, 0));

            Vector2 str2 = new Vector2(-50.0F, 40.0F);
            WalkLoop walk1 = new WalkLoop(18);
            walk1.offsetOrt = str2;
            this.addTask(walk1, null);

            this.addCallback(new SwimmingCallback(this, 1));
            this.addTask(new ActionTask("walk"), null);
        } else {
            this.setZone(2);
            // The actor stretches only when the delegate asks for it and the actor is not carrying
            // something.
            if (this.getSceneDelegate().shouldStretch() && !((HandTrackedArenaActor) this.getActor()).isCarry()) {
                this.addTask(new ActionTask(this), null);
            }
            this.addTask(new ActionTask("walk"), null);
            Vector2 str3 = new Vector2(50.0F, 40.0F);
            this.addCommand(new CommandGo(18, str3), null);
            this.addTask(new SwimmingAnimationTask(this, 1), null);
        }

        // Queued after whichever entry route was chosen.
        this.addTask(new JumpState(this, 1), null);
    }

    @Override
    public final void onThink() {
        int i = 0;
        // Once no laps remain, queues a 500 ms pause, the exit swim, a move to node 2 and an
        // enabled PanelScript, then finishes the scene.
        if (this.remainingLoops == i) {
            WaitAction pause1 = new WaitAction(500L);
            this.addTask(pause1, null);
            this.addTask(new SwimmingSubTask(this, 1, 0), null);
            this.addTask(new SwimmingAnimationTask(this, 0), null);
            this.addCallback(new SwimmingCallback(this, 2));
            this.addCommand(new CommandGo(2), null);
            this.addTask(new TaskBehavior(4), null);
            PanelScript homein = new PanelScript((Player) this.getActor());
            homein.enabled = true;
            this.addTask(homein, null);
            this.requestFinishWith(null);
            return;
        }
        // One lap: wait 3–5 s, swim, wait 1–5 s, a 550 subtask, an action, idle 3–5 s, swim back,
        // wait 1–5 s, a 120 subtask, and a final action.
        long start = getRandomSource().nextLongRange(3000L, 5000L);
        WaitAction laps = new WaitAction(start);
        this.addTask(laps, null);

        this.addTask(new SwimmingSubTask(this, 2, 0), null);
        long duration1 = getRandomSource().nextLongRange(1000L, 5000L);
        this.addTask(new SwimmingWaitTask(this, duration1), null);

        this.addTask(new SwimmingSubTask(this, 550, 1), null);

        this.addTask(new LandscapeActorAction(this), null);
        long idle = getRandomSource().nextLongRange(3000L, 5000L);
        this.addTask(new WaitAction(idle), null);

        this.addTask(new SwimmingSubTask(this, 1, 0), null);
        long duration2 = getRandomSource().nextLongRange(1000L, 5000L);
        this.addTask(new SwimmingWaitTask(this, duration2), null);

        this.addTask(new SwimmingSubTask(this, 120, 1), null);

        this.addTask(new LandscapeActorAction(this), null);

        // Decremented last. Starting from 3, three calls queue laps and the fourth queues the
        // exit.
        this.remainingLoops--;
    }

    @Override
    public final float getTransitionCost(String fromName, String toName) {
        // Float, swim and any "home_out" animation cost nothing. Swim_start costs 0.2, run 0.3,
        // and swim to idle 0.5. Every other pair is left to the superclass.
        if (toName.equals("swimming/float")) {
            return 0.0f;
        } else if (toName.equals("swimming/swim_start")) {
            return 0.2f;
        } else if (!toName.equals("swimming/swim")) {
            if (toName.equals("swimming/run")) {
                return 0.3f;
            } else if (fromName.equals("swimming/swim") && toName.equals("swimming/idle")) {
                return 0.5f;
            } else if (SerialNames.startsWith(toName, "home_out")) {
                return 0.0f;
            } else {
                return super.getTransitionCost(fromName, toName);
            }
        } else {
            return 0.0f;
        }
    }
}
