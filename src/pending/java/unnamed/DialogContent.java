package unnamed;

/**
 * Owner of a lifecycle: hands out the schedule that its observers attach to.
 */
public interface DialogContent {
    AbstractSchedule getLifecycle();
}
