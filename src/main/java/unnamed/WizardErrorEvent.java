package unnamed;

/**
 * The cutout wizard's inference failed: message is the text the error dialog shows
 * (CutoutEditViewModel.showError builds it).
 */
public final class WizardErrorEvent extends WizardEvent {
    public final String message;

    public WizardErrorEvent(String message) {
        this.message = message;
    }
}
