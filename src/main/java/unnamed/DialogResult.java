package unnamed;

/**
 * What an engine alert reports to its onResult callback: the pressed button, or null when the
 * alert was cancelled.
 */
public final class DialogResult {
    public final DialogButton button;

    public DialogResult(DialogButton button) {
        this.button = button;
    }
}
