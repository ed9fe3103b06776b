package unnamed;

import rs.core.MpLoggerKt;

/**
 * Controls a looping wind sound whose volume follows the wind profile's speed. The constructor
 * gets the wind-loop stream from a sound loader, registers it among the model's cleanup handlers
 * and adds a listener to the profile's signal. start sets the volume factor to 1, applies the
 * volume and calls onPause on the stream. dispose removes the listener and disposes the stream.
 */
public final class WindSoundController {
    public final WindModel profile;
    public float volumeFactor;
    public final SoundStream soundStream;
    public final EventDispatcher4 updateListener;

    public WindSoundController(ModelSnapshot stageModel, WindModel profile) {
        this.profile = profile;
        SoundManager soundManager = stageModel.sceneHost;
        SoundEffect2 loader = new SoundEffect2(soundManager, 3);
        loader.enabled = false;
        SoundStream stream = loader.getOrCreateItem("core/wind_loop.ogg");
        stream.loops = -1;
        stream.started = true;
        this.soundStream = stream;
        this.updateListener = new EventDispatcher4(this, 8);
        stageModel.cleanupHandlers.add(this.soundStream);
        profile.signal.add(this.updateListener);
    }

    public final void start() {
        this.volumeFactor = 1.0F;
        this.updateVolume();
        this.soundStream.onPause();
    }

    public final void dispose() {
        this.profile.signal.remove(this.updateListener);
        this.soundStream.dispose();
    }

    /**
     * The squared speed is mapped from 4–400 onto 0.08–1, multiplied by volumeFactor and clamped
     * to 0–1. A NaN factor only logs a message and leaves the volume unchanged.
     */
    public final void updateVolume() {
        float factor = this.volumeFactor;
        boolean isNaN = Float.isNaN(factor);
        if (isNaN) {
            MpLoggerKt.print("WindSoundController.updateVolume() skipped because volumeFactor is NaN");
        } else {
            float speed = this.profile.windModel.speed;
            float result = AnalyticsHolder.mapRange(Math.abs(speed * speed), 4.0F, 400.0F, 0.08F, 1.0F);
            result = Math.min(1.0F, Math.max(0.0F, result * factor));
            this.soundStream.setVolume2(result);
        }

    }
}
