package unnamed;

/** The type the dead case 8 of DeferredAction5 casts to; nothing in the tree constructs or implements it. */
public interface TrackOwner {
    void setActive(boolean active);

    InvalidatableTrack getTrack();
}
