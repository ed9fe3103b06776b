package unnamed;

/**
 * Holds the lifecycle that TaskRunner kind 21 asks to refresh.
 */
public class RoomsHost {
    public Refreshable lifecycle;
}
