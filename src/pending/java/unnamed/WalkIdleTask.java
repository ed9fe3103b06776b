package unnamed;

public final class WalkIdleTask extends BaseAction {
  /**
   * Shared instance; the class keeps no state of its own.
   */
  public static final WalkIdleTask INSTANCE = new WalkIdleTask(0, 0, 3);

  @Override
  public final void execute(ActionContext context, ActionTags tags, ActionSink scope, ActionState state, ActionEvent event) {
    // Queues the follow-up on the scope's queue, then flushes so it runs now rather than on a
    // later pass.
    scope.add(scope.queue, new DispatchingLambda2(state, 4));
    scope.flush();
  }

  public WalkIdleTask(int first, int second, int third) {
    super(first, second, third);
  }
}
