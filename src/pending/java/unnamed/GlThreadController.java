package unnamed;

/**
 * The GL thread's task queue, as the window knows it: the renderer's GlSurfaceEventQueue, which
 * runs posted work on the GL surface's thread.
 */
public abstract class GlThreadController extends DelayedCallbackQueue {
}
