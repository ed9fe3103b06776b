package unnamed;

import rs.lib.mp.spine.SpineAnimationData;
import rs.lib.mp.spine.SpineTrackEntry;

/**
 * Actor with optional attachment sets, ambient step sounds and extra Spine animation events.
 */
public final class ActorModel extends AnimalActor {
    public static final String[] fireGlowEffects;
    public static final String[] pigNamesFive;
    public static final String[] pigNamesThree;
    /** The pig's oinks that its puddle fun plays at random (PigPuddleScript): its five sounds. */
    public static final String[] OINK_SOUNDS;
    public static final String[] playerSpriteNames;
    public long startTime;
    public boolean useWinterEffects;
    public boolean usePlayerSprites = false;
    public boolean finished = false;
    public int frameCounter = 0;
    // The pig's wander state (PigWanderState) keeps here that the fly-through was shown (once per
    // pig), how many weather walks it ran (up to four) and when the last rocket launched (at most
    // one an hour); plain state.
    public boolean flyThroughShown;
    public int weatherScriptCount;
    public long lastRocketLaunchTime;

    static {
        // Names come from NameFormat.numbered with suffixes 1 to 5; pigNamesThree below uses 3 to
        // 5.
        String[] five = new String[5];
        for (int i = 0; i < 5; i++) {
            five[i] = StringConcat.appendInt(i + 1, "village/pig_");
        }
        pigNamesFive = five;
        OINK_SOUNDS = five;
        String[] three = new String[3];
        for (int i = 0; i < 3; i++) {
            three[i] = StringConcat.appendInt(i + 3, "village/pig_");
        }
        pigNamesThree = three;
        fireGlowEffects = new String[]{"fire2", "fire3", "fire4", "fire5", "glow", "light_k3", "light_k4"};
        playerSpriteNames = new String[]{"pad_1_low", "cock_2", "cock_1", "petuh_hand_1", "svistor", "red_card", "score_left", "score_right", "tablo_d", "tablo_h", "ipad_21b", "mini_pig_4", "mini_pig_5", "mini_pig_3", "mini_pig_2", "mini_pig_6", "mini_pig_1", "player_ball", "player_1_22", "player_1_19", "player_1_16", "player_1_13", "player_1_8", "player_1_31", "player_1_2", "player_1_21", "player_1_18", "player_1_15", "player_1_12", "player_1_10", "player_1_33", "player_1_3", "player_1_20", "player_1_17", "player_1_14", "player_1_11", "player_1_9", "player_1_32", "player_1_1", "player_1_34", "player_1_29", "player_1_27", "player_1_25", "player_1_23", "player_1_5", "player_1_4", "player_1_35", "player_1_30", "player_1_28", "player_1_26", "player_1_24", "player_1_7", "player_1_6", "player_2_8", "player_2_7", "player_2_6", "player_2_5", "player_2_4", "player_2_3", "player_2_2", "ipad_front", "ipad_21_football1", "ipad_2", "commercial"};
    }

    public ActorModel(VillageArena villageArena) {
        super(villageArena);
    }

    /**
     * The current air temperature of the landscape this pig is in (NaN when unknown), as the
     * Train reads it from its context.
     */
    public final float getTemperature() {
        return getContext().getTemperature();
    }

    /** Set while the pig plays in the football scene: FootballScene sets it on start and clears it on dispose. */
    public boolean inScene;

    /**
     * A "step" event of the pig's walk in a scene (FootballScene's track events): the pig's step
     * sound plays, as ActorModelListener plays it on the walks' own step events.
     */
    public final void onStep() {
        playAmbientSound();
    }

    @Override
    public final void applyLightTransform() {
        super.applyLightTransform();
        // Winter effects take precedence; player sprites apply only when winter effects are off,
        // and neither when both flags are false.
        if (this.useWinterEffects) {
            applyLightColor(fireGlowEffects);
        } else if (this.usePlayerSprites) {
            applyLightColor(playerSpriteNames);
        }
    }

    @Override
    public final ScriptAction getPose(CatPose catPose) {
        return new TrackEventHandler(catPose, 2);
    }

    public final void playAmbientSound() {
        String str;
        // Winter gives a random snow step, roads stay silent, and anywhere else gives a random
        // grass step.
        if (Checks.equalsNullSafe(getContext().model.season.getSeasonId(), "winter")) {
            String[] strArr = VillageArena.snowStepSounds;
            DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
            str = (String) ArrayUtil.random(strArr);
        } else if (getCoordinateTransform().id == PlaceType.ROAD) {
            str = null;
        } else {
            String[] strArr2 = VillageArena.grassStepSounds;
            DefaultRandom randomWrapper2 = RandomGenerator.DEFAULT_INSTANCE;
            str = (String) ArrayUtil.random(strArr2);
        }
        if (str != null) {
            SpritePlacer.showSprite(this.eventHandler, str, 0.0f, 6);
        }
    }

    @Override
    public final void onSpineReady() {
        // Events are added only while cachedSkeletonLoad is false, so a skeleton taken from a load
        // already done does not register them again.
        if (!this.cachedSkeletonLoad) {
            SpineAnimationData stateData = spine.getStateData();
            // Each call tags an animation with a named event at the given number. The walk cycles
            // get several step marks, and the coffee tracks get their own events.
            stateData.addEvent("walk/slow/default", 2, "step");
            stateData.addEvent("walk/slow/default", 7, "step");
            stateData.addEvent("walk/slow/default", 12, "step");
            stateData.addEvent("walk/slow/default", 17, "step");
            stateData.addEvent("walk/fun/default", 5, "step");
            stateData.addEvent("walk/fun/default", 10, "step");
            stateData.addEvent("walk/fun/default", 15, "step");
            stateData.addEvent("walk/fun/default", 20, "step");
            stateData.addEvent("walk/biped/default", 16, "step");
            stateData.addEvent("walk/biped/default", 30, "step");
            stateData.addEvent("walk/biped/start_left", 10, "step");
            stateData.addEvent("walk/biped/start_left", 23, "step");
            stateData.addEvent("walk/biped/start_right", 10, "step");
            stateData.addEvent("walk/biped/start_right", 25, "step");
            stateData.addEvent("walk/biped/end_left", 15, "step");
            stateData.addEvent("walk/biped/end_left", 30, "step");
            stateData.addEvent("walk/biped/end_right", 15, "step");
            stateData.addEvent("walk/biped/end_right", 25, "step");
            SpineAnimationData stateData2 = spine.getStateData();
            stateData2.addEvent("walk/biped/coffee_track_2", 55, "drink_long");
            stateData2.addEvent("walk/biped/coffee_track_2", 125, "blurp");
            stateData2.addEvent("walk/biped/coffee_track_3", 90, "sniff");
        }
        // Reset order: clear tracks, mix every track to empty with zero duration, restore the
        // setup pose, then select the biped walk mode.
        spine.setPlaying(true);
        spine.getState().clearTracks();
        spine.getState().setEmptyAnimations(0.0f);
        spine.getSkeleton().setToSetupPose();
        setGaitName("biped"); // the biped gait is registered by VillageArena; getCurrentGait() fails if it is not
    }

    @Override
    public final void doScriptFinish(Script script) {
        script.getClass();
        // Finishing is posted to the thread controller rather than run inside the script callback.
        getThreadController().post(new SwitchTask(this, 20)::invoke);
    }

    @Override
    public final void onTrackEntry(int track, AnimationRequest animationData, SpineTrackEntry spineTrackEntry) {
    }

    /** Puts the pig in the given preset: its skin (Constants2.DEFAULT_PRESET, none, after the judge scene). */
    public final void applyPreset(String preset) {
        setSkin(preset);
    }

    @Override
    public final void onReset() {
        // Vertical world position goes back to 0 after the base reset.
        super.onReset();
        setWorldY(0.0f);
    }
}
