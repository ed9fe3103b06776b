package unnamed;

/**
 * A task for one location's landscape (DeferredAction5 kind 19 resolves its LocationInfo):
 * resolvedLocationId is the location it was resolved to, null for the selected location.
 */
public final class LandscapeLocationTask {
    public String resolvedLocationId;

    public LandscapeLocationTask(String resolvedLocationId) {
        this.resolvedLocationId = resolvedLocationId;
    }
}
