package unnamed;

/**
 * The outcome of the time-swipe tutorial that the window model's timeSwipeTutorial holds: whether
 * the swipe was completed, and the state the tutorial ended in.
 */
public final class YmValue {
    public boolean complete;
    public int state;
}
