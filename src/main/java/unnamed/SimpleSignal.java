package unnamed;

/**
 * A Signal under the name its users take (the touch controller's gesture gates, change signals).
 */
public class SimpleSignal extends Signal {
    public SimpleSignal(boolean checkThread) {
        super(checkThread);
    }
}
