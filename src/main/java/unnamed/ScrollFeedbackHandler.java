package unnamed;

/**
 * Haptic feedback of a scrolling view: at its scroll limit and while scroll progress is made.
 */
public interface ScrollFeedbackHandler {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
