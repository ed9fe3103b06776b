/*
 * Runs the pig's rocket-launch scene. onStartRequest stamps the start time, prepares and places
 * the pig model, turns on winter effects, and queues two actions, a callback, and a crouch
 * animation whose start callback is also set. It can add a detached SputnikScript and ends with
 * GoneState. onTick creates a looping wind sound once the spine track passes frame 200 and fades
 * it out over 3500 ms. onEnabledChanged pauses or resumes that sound, and onDispose turns off
 * winter effects and releases the sound.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class PigRocketLaunchScene extends LandscapeActor2 {
    public static final String[] actionNames;
    public SpineTrackEntry spineTrack;
    public SoundStream windSound;
    public long windStartTime;

    public PigRocketLaunchScene() {
        super("pig_rocket_launch");
    }

    public final ActorModel getSceneModel() {
        return getLandscape().getPig();
    }

    static {
        int count = 3;
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            // Builds three action names by appending the numbers 1 to 3 to the
            // "scene/cosmonaut/action_" prefix; the third name is used for the crouch animation.
            names[i] = StringUtil.appendNumber(i + 1, "scene/cosmonaut/action_");
        }
        actionNames = names;
    }

    @Override
    public final void onStartRequest() {
        getSceneModel().startTime = Clock2.getCurrentTime();
        // The model is prepared only if it has not already been started.
        if (!getSceneModel().isStarted) {
            getSceneModel().prepare();
        }
        getSceneModel().setDirection(2);
        getSceneModel().useWinterEffects = true;
        getSceneModel().setWorldPosition(new Vector3(-75.0f, 29.0f, 1221.0f));
        ScriptArenaActor.runAction(this, actionNames[0]);
        ScriptArenaActor.runAction(this, actionNames[1]);
        runCode(new SceneEventHandler4(this, 0));
        CrouchIdleAnimation handler = new CrouchIdleAnimation(actionNames[2], 6);
        handler.onStartCallback = new SceneEventHandler4(this, 1);
        runScript(handler, null);
        // The detached SputnikScript runs only when the temperature is below -6 and the state flag
        // is not set.
        boolean goAway = getSceneModel().getTemperature() < -6.0d && !getLandscape().getView().getContext().settings.testMode;
        if (goAway) {
            addChild(new SputnikScript(), null);
        }
        runScript(new GoneState(), null);
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        SoundStream windSound;
        if (started && (windSound = this.windSound) != null) {
            windSound.setPaused(!enabled);
        }
    }

    @Override
    public final void onDispose() {
        getSceneModel().useWinterEffects = false;
        SoundStream windSound = this.windSound;
        if (windSound != null) {
            windSound.dispose();
        }
        this.windSound = null;
    }

    @Override
    public final void onTick(long dt) {
        SpineTrackEntry spineTrack = this.spineTrack;
        // Creates the wind sound only once, because this check requires windSound to still be
        // null.
        if (spineTrack != null && this.windSound == null && spineTrack.getCurrentFrame() > 200) {
            this.windStartTime = Clock2.getCurrentTime();
            SoundManager soundManager = getLandscape().getView().getContext().owner;
            KeyedItemRegistry soundEffect = new SoundEffect2(soundManager, 3);
            soundEffect.enabled = false;
            SoundStream sound = soundEffect.getOrCreateItem("core/wind_loop.ogg");
            // loops set to -1, with the sound started and then paused at once; the next call
            // un-pauses it only if the scene is enabled.
            sound.loops = -1;
            sound.started = true;
            sound.onPause();
            this.windSound = sound;
            sound.setPaused(!enabled);
        }
        SoundStream windSound = this.windSound;
        if (windSound != null) {
            // Volume = clamp((3500 − elapsed ms)/3500, 0, 1) × 4: elapsed 0 gives 4, 1750 gives 2,
            // and 3500 or more gives 0.
            windSound.setVolume2(Math.min(1.0f, Math.max(0.0f, (3500L - (Clock2.getCurrentTime() - this.windStartTime)) / 3500.0f)) * 4.0f);
        }
    }
}
