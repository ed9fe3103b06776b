package unnamed;

/**
 * Finds the engine's assets of the calling thread: getInstance() gives that thread's stage, which
 * holds the UI atlas, the fonts and the scale.
 */
public final class Assets {
    private Assets() {
    }

    public static Stage getInstance() {
        return AngleMath.currentForThread();
    }
}
