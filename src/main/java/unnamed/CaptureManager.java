package unnamed;

import androidx.collection.MutableIntSet;
import androidx.compose.ui.autofill.PlatformAutofillManager;

/**
 * The autofill manager of a HostView (Compose's AndroidAutofillManager), as the layout-node reuse
 * reads it: the platform manager is told when a node that takes autofilled text shows or goes.
 */
public final class CaptureManager {
    public final HostView view;
    public final PlatformAutofillManager callback;
    /**
     * The semantics ids of the autofillable nodes that are shown.
     */
    public final MutableIntSet trackedIds = new MutableIntSet(0);

    public CaptureManager(HostView view, PlatformAutofillManager callback) {
        this.view = view;
        this.callback = callback;
    }
}
