/*
 * Declares one method that gives the object's lifecycle schedule.
 */
package unnamed;

public interface StateEvent {
    AbstractSchedule getLifecycle();
}
