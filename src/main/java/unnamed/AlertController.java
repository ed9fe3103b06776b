package unnamed;

/**
 * A location's alert state for the warning button: the alert of the highest level that is
 * neither expired nor read (WarningButton.updateLevel sets it), null when there is none.
 */
public final class AlertController {
    public AlertInfo currentAlert;
}
