package unnamed;

/**
 * The change that a location filter has gathered since its last dispatch; it rides as the data
 * of the one change event that dispatchPendingUpdate sends.
 */
public final class PendingUpdate {
}
