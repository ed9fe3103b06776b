package unnamed;

import java.util.ArrayList;

/**
 * Holds one-shot sounds while its owner is not playing; flush plays them.
 */
public final class AmbientSoundScheduler {
    public SoundController owner;
    public final ArrayList<SoundEffect> queue = new ArrayList<>();
    public boolean isEnabled = true;
    public boolean started;

    public final void flush() {
        for (SoundEffect sound : queue) {
            sound.setPlaying(true);
        }
        queue.clear();
    }

    public final void start() {
        started = true;
    }
}
