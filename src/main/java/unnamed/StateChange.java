package unnamed;

/**
 * What a time state's change carries for the time bar's axis (ViewEventListener kind 1):
 * structural when the items must be laid out again, not only a value moved.
 */
public final class StateChange {
    public boolean structural;
}
