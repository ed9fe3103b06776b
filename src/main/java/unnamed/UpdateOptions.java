package unnamed;

/**
 * The options of a view update (ViewUpdate.options): whether the update affects the view's
 * visibility, which VisibilityEventHandler then reconciles with the shown state.
 */
public class UpdateOptions {
    public boolean affectsVisibility;

    public UpdateOptions(boolean affectsVisibility) {
        this.affectsVisibility = affectsVisibility;
    }
}
