package unnamed;

/**
 * The cutout wizard's last error is gone (a new inference task started): an open error dialog closes.
 */
public final class ClearErrorEvent extends WizardEvent {
}
