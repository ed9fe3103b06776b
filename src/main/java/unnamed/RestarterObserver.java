package unnamed;

/**
 * The lifecycle observer SavedStateRestarter2.attach adds to its owner (savedstate's
 * SavedStateRegistryImpl.performAttach): saving state is allowed while the owner is started -
 * ON_START allows it, ON_STOP disallows it. kind is the merged lambda's case; 0 is the only one
 * built.
 */
public final class RestarterObserver implements EventHandler8 {
    public final SavedStateRestarter2 restarter;
    public final int kind;

    public RestarterObserver(SavedStateRestarter2 restarter, int kind) {
        this.restarter = restarter;
        this.kind = kind;
    }

    @Override
    public final void handle(DialogContent source, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            this.restarter.allowRestore = true;
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            this.restarter.allowRestore = false;
        }
    }
}
