package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The Android view that hosts composed content (Compose's AbstractComposeView and the owner view
 * inside it), as the tree's copy of Compose UI reads it. The app's composables run in the served
 * Compose UI's views, so this copy declares only what its callers use: it is a view group.
 */
public abstract class HostView extends ViewGroup {
    public HostView(Context context) {
        super(context);
    }
}
