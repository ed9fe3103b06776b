package unnamed;

/**
 * The app's feature marker that the sky eraser preview reads (only for this class's
 * initialization) before it joins the model's load task.
 */
public final class AppFeatures {
    public static final int MARKER = 0;

    private AppFeatures() {
    }
}
