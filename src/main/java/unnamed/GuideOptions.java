package unnamed;

/**
 * How a guide is started (FlexibleUpdateGuide.start, from the debug menu): the guide it is for,
 * and whether it is shown whatever normally gates it (forceShow), may be dismissed (dismissible)
 * and comes back after it was shown (persistent). All are off until the caller sets them.
 */
public final class GuideOptions {
    public final FlexibleUpdateGuide guide;
    public boolean forceShow;
    public boolean dismissible;
    public boolean persistent;

    public GuideOptions(FlexibleUpdateGuide guide) {
        this.guide = guide;
    }
}
