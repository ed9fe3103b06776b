/*
 * Binds a composition on a host view to a lifecycle. Lifecycle events arrive through handle:
 * ON_DESTROY tears everything down, and ON_CREATE reapplies the stored content unless the object
 * is already disposed. setContent does not compose directly; it hands the view a callback to run
 * when the view is ready for composition.
 */
package unnamed;

public final class ComposeViewLifecycle implements CompositionHandle, EventHandler8 {
    public final CompositionHandle ownerView;
    public final ComposeHostView view;
    public ComposableContent content;
    public boolean disposed;
    public AbstractSchedule lifecycleOwner;

    public ComposeViewLifecycle(ComposeHostView view, CompositionHandle ownerView) {
        this.view = view;
        this.ownerView = ownerView;
        this.content = DefaultContent.EMPTY;
    }

    /**
     * The teardown inside the guard runs once, but ownerView.dispose runs on every call, including
     * repeated ones after disposal.
     */
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(2131363160, null);
            AbstractSchedule lifecycleOwner2 = this.lifecycleOwner;
            if (lifecycleOwner2 != null) {
                lifecycleOwner2.detach(this);
            }
            this.lifecycleOwner = null;
        }
        this.ownerView.dispose();
    }

    public final void setContent(final BinaryFunction content) {
        MultiCaseCallback callback = new MultiCaseCallback(9, this, (ComposableContent) content);
        this.view.setOnReadyForComposition(callback);
    }

    @Override
    public final void handle(DialogContent source, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            this.dispose();
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && !this.disposed) {
            this.setContent(this.content);
        }
    }
}
