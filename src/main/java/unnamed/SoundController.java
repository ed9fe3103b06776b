package unnamed;

import java.util.ArrayList;

/**
 * The sounds of one landscape part (its ambience loops) and the scheduler that holds back the
 * one-shot sounds until the part plays.
 */
public final class SoundController {
    public final SoundManager manager;
    public final ModelSnapshot context;
    public final ArrayList<SoundEffect> sounds = new ArrayList<>();
    public boolean isPlaying;
    private AmbientSoundScheduler scheduler;

    public SoundController(SoundManager manager, ModelSnapshot context) {
        this.manager = manager;
        this.context = context;
    }

    public final AmbientSoundScheduler getScheduler() {
        return scheduler;
    }

    public final void setScheduler(AmbientSoundScheduler scheduler) {
        this.scheduler = scheduler;
        scheduler.owner = this;
    }
}
