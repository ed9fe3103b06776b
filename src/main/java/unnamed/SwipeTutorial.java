package unnamed;

/**
 * A swipe tutorial step that shows a hint and goes on when the hint finishes: its listener
 * (DispatchListener kind 14) detaches from the hint's onFinish and posts SwipeTutorialAction 1.
 */
public class SwipeTutorial {
    /** The hint shown now; null when none is. */
    public SwipeHint hint;
}
