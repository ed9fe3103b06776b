package unnamed;

import java.util.WeakHashMap;

/**
 * The views' property registry of the view helpers (view to its property animator). Code about to
 * change a view's elevation reads it first, which makes sure this holder is initialized.
 */
public final class ViewPropertyRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewPropertyRegistry() {
    }
}
