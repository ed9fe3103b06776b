package unnamed;

/**
 * Listens to the license manager for a HUD controller: the time bar's limited forecast days
 * (LanternController) or the forecast panel's (NativeBannerController) follow the license.
 */
public final class LicenseChangeHandler implements EventCallback {
    public final Object controller;
    public final int kind;

    public LicenseChangeHandler(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onEvent() {
        if (this.kind == 0) {
            ((LanternController) this.controller).updateLimitedDays();
        } else {
            ((NativeBannerController) this.controller).updateLicense();
        }
    }
}
