package unnamed;

/**
 * What changed in a landscape part's world since its last update (LandscapePart.onUpdate):
 * everything (all), the play state (play) or the light (light).
 */
public final class LandscapeDelta {
    public final boolean all;
    public final boolean play;
    public final boolean light;

    public LandscapeDelta(boolean all, boolean play, boolean light) {
        this.all = all;
        this.play = play;
        this.light = light;
    }
}
