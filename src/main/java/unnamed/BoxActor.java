package unnamed;

/** The target of TaskEventHandler2's case 22 (hue tick), which nothing in the tree constructs. */
public abstract class BoxActor {
    public HueRotator hueRotator;

    public abstract LandscapeContext getLandscapeContext();
}
