package unnamed;

/**
 * Schedules the renderer's frames when it does not draw continuously: the timer that paces them
 * and the frame job waiting to run, if any.
 */
public final class FrameScheduler {
    public RsTimer timer;
    public FrameJob frameJob;
}
