package unnamed;

/**
 * One building of a town level (DowntownMcLevel): its body clip, tinted with the sky colours, and
 * the window lights drawn over it.
 */
public final class BuildingEntry {
    public final DisplayObject body;
    public final SunTwilightController windows;

    public BuildingEntry(DisplayObject body, SunTwilightController windows) {
        this.body = body;
        this.windows = windows;
    }
}
