/*
 * Drives a character through a rubber-duck swim. onStartRequest saves the actor's walk and run
 * gaits and places it hidden near navigation node 2. It also loads splash and duck sounds,
 * switches to the naked skin, and queues the walk to the water and a jump. Each onThink queues one
 * randomized swim cycle and decrements remainingSwims. Once swims run out or the weather is
 * stormy, it instead queues the swim back, the home-in panel and a finish request. onDispose calls
 * onResume on both sounds and restores the saved gaits, so it relies on onStartRequest having run.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaDuckSwimmingScript extends ControllerScript {
    public AppleTreeActor landscapeTrack;
    public SoundStream splashSound;
    public SoundStream duckSound;
    public SettingEntry defaultWalk;
    public SettingEntry defaultRun;
    public float swimTimer;
    public float swimSpeed;
    public long swimDuration;
    /**
     * Number of swim cycles onThink queues before heading back, drawn once per instance from
     * nextIntRange(4, 9).
     */
    public int remainingSwims = RandomGenerator.PROVIDER.nextIntRange(4, 9);

    public GrandpaDuckSwimmingScript() {
        super("grandpa_duck_swimming");
    }


    @Override
    public final ObjectPair2 createHomeOutAnimation(int i) {
        return new ObjectPair2("duck/home_out", "open_home_out");
    }

    @Override
    public final boolean isAvailable() {
        // May leave only when lazy movement is idle and not busy.
        // Swimming weather, as for the grandpa and grandma swims: not stormy, warm water or air.
        return !getLazyMovement().isStormy() && getLazyMovement().isHeatWarning();
    }

    @Override
    public final float getBaseSpeed() {
        // Hot conditions make the base speed five times the normal 1.
        return getLazyMovement().isHot() ? 5.0F : 1.0F;
    }

    @Override
    public final void onDispose() {
        // Each field set in onStartRequest is checked; reaching here before that start ends in
        // throwUninitialized with the field's name.
        SoundStream soundStream = this.duckSound;
        if (soundStream != null) {
            soundStream.onResume();
        } else {
            AppUtilsKt.throwUninitialized("duckSound");
            throw null;
        }
        SoundStream soundStream3 = this.splashSound;
        if (soundStream3 != null) {
            soundStream3.onResume();
        } else {
            AppUtilsKt.throwUninitialized("splashSound");
            throw null;
        }
        SettingEntry walk = this.defaultWalk;
        if (walk == null) {
            AppUtilsKt.throwUninitialized("defaultWalk");
            throw null;
        }
        ((Player) getActor()).setGaitWalk(walk);
        SettingEntry run = this.defaultRun;
        if (run == null) {
            AppUtilsKt.throwUninitialized("defaultRun");
            throw null;
        }
        ((Player) getActor()).setGaitRun(run);
        ((Player) getActor()).setGaitName("walk");
    }

    @Override
    public final void onStartRequest() {
        this.defaultWalk = ((Player) getActor()).getGaitWalk();
        this.defaultRun = ((Player) getActor()).getGaitRun();
        // The actor is activated only when its scriptSuspended flag is clear.
        if (!((Player) getActor()).scriptSuspended) {
            ((Player) getActor()).activate();
        }

        AppleTreeActor waterPluhSprite = ((Player) getActor()).waterPluhSprite;
        waterPluhSprite.loadSpine(null);
        this.landscapeTrack = waterPluhSprite;

        // Maps the scene value linearly so that 0 gives 1 and 0.5 or more gives 0 after clamping;
        // swimDuration then spans 6000 to 15000 ms, for example a value of 0.25 gives 0.5 and
        // 10500 ms.
        float pTime = (getSceneDelegate().value - 0.5f) / -0.5f;
        float newSpeed = Math.min(Math.max(pTime, 0.0f), 1.0f);
        this.swimDuration = (long) ((newSpeed * 9.0f + 6.0f) * 1000.0f);

        ArenaMotion motion = getMotion();
        motion.inertia = MotionMode.INERTIA;

        SourceHolder2 point = getNavigation().getNode(2);
        float[] fArr = point.position.components;
        getActor().setWorldX(fArr[0]);
        // The actor starts invisible, two units past node 2 on z.
        getActor().setWorldZ(fArr[1] + 2.0f);
        getActor().setVisible(false);
        SoundStream soundStreamLoadSound = ((ArenaActor) getActor()).landscapeHost.getTicker().getOrCreateItem("village/village_splash.ogg");
        this.splashSound = soundStreamLoadSound;
        soundStreamLoadSound.reset();
        SoundStream soundStreamLoadSound2 = ((ArenaActor) getActor()).landscapeHost.getTicker().getOrCreateItem("village/rubber_duck.ogg");
        this.duckSound = soundStreamLoadSound2;
        soundStreamLoadSound2.reset();
        ((Player) getActor()).setClothSkin(((Player) getActor()).getNakedClothAnimation());
        // Zone 2 is set only when flag 1 is not already present.
        if (!hasFlag(1)) {
            setZone(2);
        }
        // About seventy percent of starts look around first and walk to the (-20, 40) offset
        // before the duck action; the rest do the duck action first and walk straight to (0, 40);
        // both end with the jump.
        if (RandomGenerator.PROVIDER.nextFloat() < 0.7f) {
            addAction(new DuckLookAction(this, 1), null);
            Vector2 offset = new Vector2(-20.0f, 40.0f);
            WalkLoop walkLoop = new WalkLoop(18);
            walkLoop.offsetOrt = offset;
            addAction(walkLoop, null);
            addAction(new DuckAction(this, 1), null);
        } else {
            addAction(new DuckAction(this, 1), null);
            Vector2 offset = new Vector2(0.0f, 40.0f);
            WalkLoop walkLoop = new WalkLoop(18);
            walkLoop.offsetOrt = offset;
            addAction(walkLoop, null);
        }
        addAction(new JumpState(this, 0), null);
    }

    @Override
    public final void onThink() {
        // Running out of swims and a storm both end the script, with the storm cutting any
        // remaining swims short.
        if (this.remainingSwims == 0 || getLazyMovement().isStormy()) {

            // A turn is queued only when the actor does not already face direction 1.
            if (((Player) getActor()).getDirection() != 1) {
                addAction(new ActorAction(this, 1), null);
            }
            addAction(new DuckSwimState(this, 120.0f), null);
            addAction(new DuckLookAction(this, 0), null);
            addAction(new DuckAction(this, 1), null);
            addAction(new WalkLoop(2), null);

            addAction(new TaskBehavior(4), null);
            PanelScript panelScript = new PanelScript((Player) getActor());
            panelScript.enabled = false;
            panelScript.animState = new ObjectPair2("duck/home_in", "open_home_in");
            addAction(panelScript, null);

            requestFinishWith(null);
            return;
        }

        addAction(new ActorAction(this, 2), null);
        addAction(new DuckSwimState(this, 850.0f), null);
        if (RandomGenerator.PROVIDER.nextFloat() < 0.5f) {
            addAction(new DuckAction(this, 0), null);
        }

        addAction(new ActorAction(this, 1), null);
        if (RandomGenerator.PROVIDER.nextFloat() < 0.2f) {
            addAction(new DuckSwimState(this, 450.0F), null);
        } else {
            addAction(new DuckSwimState(this, 650.0F), null);
            if (RandomGenerator.PROVIDER.nextFloat() < 0.5f) {
                addAction(new DuckSwimState(this, 1), null);
            }
            if (RandomGenerator.PROVIDER.nextFloat() < 0.5f) {
                addAction(new DuckSwimState(this, 0), null);
                // Because swimDuration is at least 6000 ms, the wait range starting at 4000 ms is
                // never empty.
                addAction(new WaitAction(getRandom().nextLongRange(4000L, swimDuration)), null);
            }
            if (RandomGenerator.PROVIDER.nextFloat() < 0.5f) {
                addAction(new DuckAction(this, 0), null);
            }
        }
        // Counted once per think, whichever random branch ran.
        remainingSwims--;
    }

    @Override
    public final float getTransitionCost(String str, String str2) {
        str.getClass();
        str2.getClass();
        // Entering swimming_idle2 gets a fixed cost of 0.8, and any home_out animation cuts in at
        // 0; other pairs fall back to the base script.
        if (str2.equals("duck/swimming_idle2")) {
            return 0.8f;
        }
        if (SerialNames.contains(str2, "home_out")) {
            return 0.0f;
        }
        return super.getTransitionCost(str, str2);
    }

}
