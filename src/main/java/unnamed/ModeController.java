package unnamed;

/**
 * The mode of the HUD's seasons control (SeasonsControl.getController): 0 at first; the header's
 * more button sets mode 2 (BillingUpgradeAction kind 0).
 */
public final class ModeController {
    public int mode;

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
