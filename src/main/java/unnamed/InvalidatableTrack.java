package unnamed;

/** The track of a TrackOwner (dead case 8 of DeferredAction5); nothing in the tree constructs or implements it. */
public interface InvalidatableTrack {
    void invalidate();
}
