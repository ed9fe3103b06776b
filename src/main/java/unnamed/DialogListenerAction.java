package unnamed;

/**
 * The dialog callbacks of an AbstractDialogScreen (kind 0: the dialog is hidden, 1: its button is
 * pressed, 2: it is cancelled). Hiding records the offer and ends the screen; the button runs the
 * screen's action; a cancel ends the screen.
 */
public final class DialogListenerAction implements NoArgAction {
    public final AbstractDialogScreen screen;
    public final int kind;

    public DialogListenerAction(AbstractDialogScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AbstractDialogScreen screen = this.screen;
        switch (this.kind) {
            case 0:
                screen.logOffered();
                screen.onUpdate();
                break;
            case 1:
                screen.onAction();
                break;
            default:
                screen.onUpdate();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
