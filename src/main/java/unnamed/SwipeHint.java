package unnamed;

/**
 * The hint of a swipe tutorial (SwipeTutorial.hint): onFinish is dispatched when the hint has
 * played.
 */
public class SwipeHint {
    public final Signal onFinish = new Signal(false);
}
