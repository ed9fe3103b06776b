package unnamed;

public final class WalkIdleTask extends IndexedProcessingStep {
  /**
   * Shared instance; the class keeps no state of its own.
   */
  public static final WalkIdleTask INSTANCE = new WalkIdleTask(0, 0, 3);

  @Override
  public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink scope, LayoutParamsHolder state, ActionEvent event) {
    // Queues the follow-up on the scope's queue, then flushes so it runs now rather than on a
    // later pass.
    scope.add(scope.queue, new DispatchingLambda2(state, 4));
    scope.flush();
  }

  public WalkIdleTask(int first, int second, int third) {
    super(first, second, third);
  }
}
