package unnamed;

/**
 * Transition callbacks that receive the transition as a Source. Start and end also have overloads
 * that report reversal.
 */
public interface Sink {
    /**
     * Called when the given transition starts.
     */
    void onTransitionStart(Source transition);

    /**
     * Called when the given transition ends.
     */
    void onTransitionEnd(Source transition);

    /**
     * Called when the given transition starts, telling whether it runs reversed.
     */
    void onTransitionStart(Source transition, boolean isReversed);

    /**
     * Called when the given transition ends, telling whether it ran reversed.
     */
    void onTransitionEnd(Source transition, boolean isReversed);

    /**
     * Called when the given transition is cancelled.
     */
    void onTransitionCancel(Source transition);

    /**
     * Called when the given transition is paused.
     */
    void onTransitionPause(Source transition);

    /**
     * Called when the given transition is resumed.
     */
    void onTransitionResume(Source transition);
}
