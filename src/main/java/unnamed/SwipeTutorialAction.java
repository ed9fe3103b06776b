package unnamed;

/**
 * A step of a swipe tutorial posted to the main thread. Kind 1 follows the end of the hint
 * (DispatchListener kind 14): the finished hint is dropped from the tutorial.
 */
public final class SwipeTutorialAction implements NoArgAction {
    public final SwipeTutorial tutorial;
    public final int kind;

    public SwipeTutorialAction(SwipeTutorial tutorial, int kind) {
        this.tutorial = tutorial;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.tutorial.hint = null;
        return UnitValue.INSTANCE;
    }
}
