package unnamed;

/**
 * The owner a DeferredAction works on when it runs: type 0 asks it to update (not forced), any
 * other type to reset.
 */
public interface ActionOwner {
    void update(boolean force);

    void reset();
}
