package unnamed;

/**
 * Confirms the choice of a choice dialog before the dialog is dismissed (ClickHandler3 kind 13).
 */
public interface ChoiceDialogHandler {
    void onConfirm();
}
