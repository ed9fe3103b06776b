package unnamed;

/**
 * The Android sound pool under the name the landscape's sound users give it: a SoundEffect2 whose
 * one-shot sounds are played by id with volume, pan and loop count.
 */
public final class SkinLoader extends SoundEffect2 {

    public SkinLoader(SoundManager manager, int streamType) {
        super(manager, streamType);
    }

    public final void play(String soundId, float volume, float pan, int loops) {
        updateItem(soundId, volume, pan, loops);
    }

    public final void playSound(String soundId, float volume, float pan, int loops) {
        updateItem(soundId, volume, pan, loops);
    }

    public final void release() {
        dispose();
    }
}
