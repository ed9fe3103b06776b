package unnamed;

/**
 * A dialog that tells one callback when it is dismissed: DismissDispatcher kind 2, its dismiss
 * listener, hands the dialog itself to onDismiss (when one is set).
 */
public class DismissCallbackDialog {
    public ScopeInitializer onDismiss;
}
