package unnamed;

/**
 * A view update as the event that carries it gives it to its listeners (the Event's data): its
 * options (UpdateOptions) say whether the update affects the view's visibility, which
 * VisibilityEventHandler then reconciles with the shown state before it hands the update on to
 * the owner's alpha hook.
 */
public class ViewUpdate {
    public final UpdateOptions options;

    public ViewUpdate(UpdateOptions options) {
        this.options = options;
    }
}
