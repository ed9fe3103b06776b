package unnamed;

import java.util.HashMap;

/**
 * Finds the font manager of the calling thread's stage: getInstance() gives that stage, whose
 * getDefaultFont() is its font manager. The maps are the stages by thread.
 */
public final class FontRegistry {
    public static final HashMap cache = Stage.instancesByThread;
    public static final HashMap CACHE = Stage.instancesByThread;
    public static final HashMap fonts = Stage.instancesByThread;

    private FontRegistry() {
    }

    public static Stage getInstance() {
        return AngleMath.currentForThread();
    }
}
