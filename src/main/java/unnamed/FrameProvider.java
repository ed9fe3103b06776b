package unnamed;

/**
 * Gives the frame layout for a time in milliseconds and the current frame.
 */
public interface FrameProvider {
    SizedLayout getFrameAt(long frameTimeMs);

    Object getCurrentFrame();
}
