package unnamed;

/**
 * An alarm of the alarm clock started ringing.
 */
public final class AlarmStartEvent {
    public final long id;

    public AlarmStartEvent(long id) {
        this.id = id;
    }
}
