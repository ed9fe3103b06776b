package unnamed;

/**
 * How a landscape shows its loaded content: instant puts the photo in at full alpha, otherwise
 * (the default) it fades in over a ground-coloured cover.
 */
public final class LandscapeConfig {
    public boolean instant;

    public final boolean isInstant() {
        return this.instant;
    }
}
