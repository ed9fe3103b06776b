package unnamed;

/**
 * Where a composition run records its changes, and whether recording is on.
 */
public final class ChangeRecorder {
    public ChangeBuffer buffer;
    public boolean recording;
}
