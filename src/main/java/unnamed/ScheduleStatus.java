/*
 * Four constants naming a scheduling status: ignored, scheduled, deferred, imminent.
 */
package unnamed;

public enum ScheduleStatus {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;

}
