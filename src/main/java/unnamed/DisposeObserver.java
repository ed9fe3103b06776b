package unnamed;

/**
 * The lifecycle observer that disposes a host view's composition once the lifecycle it watches is
 * destroyed (the observer of Compose's ViewCompositionStrategy installForLifecycle: ON_DESTROY ->
 * view.disposeComposition()). AngleMath.attachDisposer adds it to the lifecycle and returns the
 * action that removes it again. kind is the merged-class selector its builder passes (1); it is
 * kept only.
 */
public final class DisposeObserver implements EventHandler8 {
    public final HostView host;
    public final int kind;

    public DisposeObserver(HostView host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handle(DialogContent dialogContent, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            this.host.disposeComposition();
        }
    }
}
