package unnamed;

/**
 * A landscape's run settings, as its scenes read them (LandscapeContext.settings): whether the
 * landscape runs in test mode, where the scenes skip their weather dependence and the pig plays
 * football more often. Off unless a test sets it.
 */
public final class LandscapeSettings {
    public boolean testMode;
    /** The landscape features that are switched on, by number; none unless set. */
    public final LandscapeFeatures features = new LandscapeFeatures();
    /** Switches the scenes' daily events off (StretchController's morning stretch reads it); off unless set. */
    public boolean disabled;

    public boolean isDisabled() {
        return this.disabled;
    }
}
