package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class SoundManager {
    public final AudioManager audioManager;
    public Signal volumeSignal;
    public float volume;

    public SoundManager(Context context) {
        context.getClass();
        this.volumeSignal = new Signal(true);
        this.volume = 1.0F;
        Object systemService = context.getSystemService("audio");
        systemService.getClass();
        this.audioManager = (AudioManager) systemService;
    }

    /**
     * volumeSignal fires only on an actual change; setting an equal value does nothing.
     */
    public final void setVolume(float volume) {
        if (this.volume == volume) {
            return;
        }
        this.volume = volume;
        this.volumeSignal.dispatch(null);
    }
}
