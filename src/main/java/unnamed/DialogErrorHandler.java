package unnamed;

/**
 * The main button of a paid-feature dialog (PaidFeatureDialog.show's callback, run after the
 * dialog closed): it takes the full-version offer, opening the store as AppController.finish
 * does. kind only tells the dialogs apart (8 and 9 for the landscape trial dialogs); nothing is
 * unlocked here.
 */
public class DialogErrorHandler implements NoArgAction {
    public final int kind;

    public DialogErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CrashReporter.openStore(AppContextHolder.getContext(), true);
        return UnitValue.INSTANCE;
    }
}
