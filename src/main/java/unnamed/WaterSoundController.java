package unnamed;

/**
 * The ocean landscape's surf sound (OceanLandscape; built by ActionDispatcher5 kind 26 once the
 * three looping ocean tracks of kind 25 are loaded): it holds the three tracks and pauses them
 * while the landscape does not play or the view is not active.
 * paused follows the landscape's isPlaying and setActive, update() re-applies it.
 */
public final class WaterSoundController {
    public final LandscapeContext context;
    public final SoundStream track1;
    public final SoundStream track2;
    public final SoundStream track3;
    public boolean initialized;
    public boolean paused;
    public boolean active = true;

    public WaterSoundController(LandscapeContext context, LoadTask2 task) {
        this.context = context;
        Object[] tracks = (Object[]) task.value;
        this.track1 = (SoundStream) tracks[0];
        this.track2 = (SoundStream) tracks[1];
        this.track3 = (SoundStream) tracks[2];
        this.paused = !context.isPlaying;
    }

    /** Pauses all three tracks. */
    public final void applyPause() {
        this.track1.setPaused(true);
        this.track2.setPaused(true);
        this.track3.setPaused(true);
    }

    /** Brings the tracks' pause state in line with the landscape's play state and activity. */
    public final void update() {
        this.paused = !this.context.isPlaying || !this.active;
        this.track1.setPaused(this.paused);
        this.track2.setPaused(this.paused);
        this.track3.setPaused(this.paused);
    }

    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (this.initialized) {
            update();
        }
    }

}
