package unnamed;

/**
 * An alert that the engine asks the platform to show: title, message, up to two buttons, and a
 * callback that gets a DialogResult with the pressed button. The native UI
 * supplies the implementation.
 */
public abstract class AlertBuilder {
    public String title;
    public String message;
    public DialogButton positiveButton;
    public DialogButton negativeButton;
    public ScopeInitializer onResult;

    public abstract void show();
}
