package unnamed;

/**
 * Keeps the volume of a sound controller's sounds at the sound manager's volume.
 */
public final class SoundVolumeController {
    public final SoundController controller;

    public SoundVolumeController(SoundController controller) {
        this.controller = controller;
    }

    public final void update() {
        float volume = controller.manager.volume;
        for (SoundEffect sound : controller.sounds) {
            sound.setVolume(volume);
        }
    }
}
