package unnamed;

/**
 * A scheduled state that refreshes itself when the moment changes.
 */
public interface ScheduleHandler {
    void refreshState();
}
