package unnamed;

/**
 * Tries the thunder sounds of a landscape: holds the scene it serves, the sound effect that plays
 * the samples and the current sample variant (1..5). The buttons and keys bound through
 * ReferenceDispatcher (indices 6 to 13) step the variant and replay it.
 */
public final class ThunderSoundController {
    public final BaseScene host;
    public SoundEffect2 sound;
    /** The thunder sample number, wrapped within 1..5 by the previous/next actions. */
    public int variant = 1;

    public ThunderSoundController(BaseScene host, SoundEffect2 sound) {
        this.host = host;
        this.sound = sound;
    }

    /**
     * Plays "core/thunder-" plus the formatted variant; the body is ReferenceDispatcher case 7,
     * the function reference bound to this method.
     */
    public final void playThunder() {
        new ReferenceDispatcher(0, this, ThunderSoundController.class, "playThunder", "playThunder()V", 0, 7).invoke();
    }
}
