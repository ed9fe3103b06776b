package unnamed;

public final class WalkIdleTask extends IndexedProcessingStep {
  /**
   * Shared instance; the class keeps no state of its own.
   */
  public static final WalkIdleTask INSTANCE = new WalkIdleTask(0, 0, 3);

  @Override
  public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink scope, LayoutParamsHolder state, ActionEvent event) {
    // Releases the current group's values, then removes the group (Compose's
    // RemoveCurrentGroup).
    scope.removeCurrentGroup(state);
  }

  public WalkIdleTask(int first, int second, int third) {
    super(first, second, third);
  }
}
