package unnamed;

/**
 * A button of an engine alert: its label and the action run when it is pressed (may be null).
 */
public final class DialogButton {
    public final String label;
    public final NoArgAction action;

    public DialogButton(String label, NoArgAction action) {
        this.label = label;
        this.action = action;
    }
}
