package unnamed;

/**
 * Owner of a lifecycle: hands out the schedule that its observers attach to.
 */
public interface DialogContent extends StateEvent {
    AbstractSchedule getLifecycle();
}
