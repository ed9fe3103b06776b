/*
 * Supplies dialog content whose lifecycle is always the shared GlobalLifecycle instance.
 */
package unnamed;

public final class LifecycleProvider implements DialogContent {
  @Override
  public final AbstractSchedule getLifecycle() {
    return GlobalLifecycle.INSTANCE;
  }
}
