package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class SoundManager {
    public final AudioManager audioManager;
    public Signal volumeSignal;
    public float volume;
    // Fires when the platform audio is reset; each sound player re-creates its output on it
    // (SoundEffect and SoundEffect2 add their resetListener and remove it on dispose).
    public final Signal onReset = new Signal(false);
    /**
     * The sound channel in use, if any; the wallpaper clears it (null) after it sets the volume.
     * Nothing sets a channel yet.
     */
    public final ObservableValue2 channel = new ObservableValue2(null);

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
