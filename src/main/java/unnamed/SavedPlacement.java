package unnamed;

/**
 * An actor's own placement, kept by SpineGaitActor while the actor is drawn attached to one of its
 * slots (attachActor stores it, detachActor puts it back): its position, scale, bounds and parent.
 */
public final class SavedPlacement {
    public float x;
    public float y;
    public float scale;
    public FloatRect bounds;
    public GroupActor parent;
}
