package unnamed;

/**
 * Frames of an animated image: their count and durations, with a callback for frame changes.
 */
public interface Timeline3 {
    long frameDuration(int index);

    int frameCount();

    void setFrameTime(int index, long time);

    void attach(ConfigCallback callback);

    void dispose();
}
