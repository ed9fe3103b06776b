/*
 * Runs a landscape scene in which a character rides across the view to looping bell sounds.
 * onStartRequest sets up the actor: skin by season, road or backyard level, random direction,
 * speed and start offset. It also starts the endless sound loop and two follow-up scripts. A touch
 * starts a greeting voice script that replaces any greeting still running, and enabling or
 * disabling the scene pauses the loop. onDispose expects onStartRequest to have created the loop.
 */
package unnamed;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class MorozRideThroughScene
extends LandscapeScreen {
    public static final Vector2 startPosition = new Vector2(-1097.0f, 0.0f);
    public static final float rideDistanceScale;
    public boolean roadOnly;
    public float soundVolume;
    public SoundStream soundLoop;
    public boolean ridePending;
    public long lastEventTime = -1L;

    static {
        rideDistanceScale = 1000.0f;
    }

    public MorozRideThroughScene() {
        super("moroz_ride_through");
    }

    @Override
    public void onEvent2(TouchEvent touchEvent) {
        this.createMorozActor();
    }

    public final void createMorozActor() {
        // Cancels the previous greeting so that only one plays at a time.
        Script script = this.loader;
        if (script != null) {
            script.cancel();
        }
        // in January the New Year greeting is used
        String string = RandomHolder.random.nextFloat() < 0.5f ? (Clock2.getMonth(Clock2.getCurrentLocalTime()) + 1 == 1 ? "village/moroz_s_novym_godom" : "village/moroz_s_nastupajuschim") : "core/moroz-01";
        // The first argument is fixed. The second is the generic clip half the time; otherwise it
        // is one of the two village greetings, chosen by month.
        DedGreetingScene soundScript = new DedGreetingScene("moroz/hello", string);
        soundScript.speed = 1.0f;
        soundScript.setActor(this.getActor());
        soundScript.start();
        this.loader = soundScript;
    }

    @Override
    public void onDispose() {
        // Throws if onStartRequest never created the sound loop.
        SoundStream soundStream = this.soundLoop;
        if (soundStream != null) {
            soundStream.dispose();
        } else {
            String string = "soundLoop";
            AppUtilsKt.throwUninitialized(string);
            throw null;
        }
    }

    @Override
    public void onEnabledChanged(boolean bl2) {
        SoundStream soundStream = this.soundLoop;
        if (soundStream != null) {
            // Reads the enabled field rather than the argument, and does nothing before the loop
            // exists.
            soundStream.setPaused(!this.enabled);
        }
    }

    @Override
    public void onStartRequest() {
        this.refreshArena();
        ((MorozActor)this.getActor()).setSkin(AppUtilsKt.equalsNullSafe(this.getSeasonId(), "winter") ? "moroz" : "moroz_wheels");
        ArenaActor arenaActor = (MorozActor)this.getActor();
        boolean roadOnly = this.roadOnly;
        PlaceType road = PlaceType.ROAD;
        int n11 = 2;
        Labeled detailLevel;
        if (roadOnly) {
            detailLevel = road;
        } else {
            // weighted pick: road 3, backyard 1
            ObjectPair2[] pairs = {new ObjectPair2(Float.valueOf(3.0f), road), new ObjectPair2(Float.valueOf(1.0f), PlaceType.BACKYARD)};
            // Weights of 3 and 1 give the road about three picks in four.
            detailLevel = (Labeled)new GradientBuilder(pairs).pick();
        }
        arenaActor.setLevelId(detailLevel);
        // Direction 1 or 2, each with even odds.
        this.getActor().setDirection(RandomHolder.random.nextBoolean() ? 1 : n11);
        ((MorozActor)this.getActor()).walkSpeed = 230.0f;
        ((MorozActor)this.getActor()).autoMove = true;
        ((MorozActor)this.getActor()).updateWorldXForDirection();
        boolean bl2 = this.hasFlag(1);
        float f13 = rideDistanceScale;
        if (!bl2) {
            PhysicsBodyActor actor = this.getActor();
            // Without flag 1, the actor starts 1000 units behind its direction of travel. For a
            // direction sign of +1, a worldX of 0 becomes -1000.
            actor.setWorldX(actor.getWorldX() - DirectionUtils.directionSign(this.getDirection2()) * f13);
        }
        ((ArenaActor)this.getActor()).travelDistance = f13;
        // The ride is flagged and the landscape added only on the road level. It also requires
        // that getRd() is true or that the world's widgets have no pending children.
        if ((MpLogger.INSTANCE.getRd() || !this.getWorld().widgets.hasPendingChildren()) && ((MorozActor)this.getActor()).getLevelId() == road) {
            this.ridePending = true;
            this.addLandscape();
        }
        this.soundVolume = LandscapeScriptBase.Companion.getOffsetRange().randomValue();
        SoundManager soundManager = this.getLandscape().getContext().owner;
        SoundEffect2 soundFactory = new SoundEffect2(soundManager, 3);
        soundFactory.cacheEnabled = false;
        SoundStream soundStream = soundFactory.getOrCreateItem("village/trojka_bells.ogg");
        // With loops set to -1 the bells keep looping. The loop is then paused right away if the
        // scene is disabled.
        soundStream.loops = -1;
        soundStream.started = true;
        soundStream.start();
        this.soundLoop = soundStream;
        soundStream.setPaused(!this.enabled);
        this.runScript(new TimedActivityController(this), null);
        this.runScript(new GoneState(), null);
    }
}
