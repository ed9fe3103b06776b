/*
 * Pairs an event string, passed to EventWrapper, with a ScheduleEntry.
 */
package unnamed;

public final class BoltEvent extends EventWrapper {
    public final ScheduleEntry data;

    public BoltEvent(String s, ScheduleEntry data) {
        super(s);
        this.data = data;
    }

}
