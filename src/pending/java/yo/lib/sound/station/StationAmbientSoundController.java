package yo.lib.sound.station;

import unnamed.SoundContext;

/**
 * Holds the sound context it is given but neither dispose nor update acts on it.
 */
public final class StationAmbientSoundController {
    private final SoundContext soundContext;

    public StationAmbientSoundController(SoundContext soundContext) {
        this.soundContext = soundContext;
    }

    public final void dispose() {
    }

    public final void update() {
    }

}
