package unnamed;

/**
 * The GL thread's task queue, as the window knows it: the renderer's GlSurfaceEventQueue, which
 * runs posted work on the GL surface's thread.
 */
public abstract class GlThreadController extends DelayedCallbackQueue {
    /** Posts a Kotlin block (the form the edit controller's pages post) to the GL thread. */
    public final void post(kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        post((NoArgAction) () -> {
            block.invoke();
            return UnitValue.INSTANCE;
        });
    }
}
