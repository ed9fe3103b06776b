/*
 * Keeps the sound snapshot handed in at construction; the station sound controller builds one and
 * disposes it with its other sound parts.
 */
package yo.lib.sound.station;

import unnamed.ModelSnapshot;

public final class StationAmbientSoundController {
    private final ModelSnapshot soundContext;

    public StationAmbientSoundController(ModelSnapshot soundContext) {
        this.soundContext = soundContext;
    }

    public final void dispose() {
    }

    public final void update() {
    }

}
