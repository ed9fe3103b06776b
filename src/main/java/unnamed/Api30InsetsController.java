/*
 * Reports whether light status bars are on by testing the light-status-bar bit of the platform
 * WindowInsetsController's appearance; construction passes both arguments on to
 * InsetsControllerBase.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class Api30InsetsController extends InsetsControllerBase {

    @Override
    public final boolean isLightStatusBars() {
        return (this.controller.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    public Api30InsetsController(WindowInsetsController windowInsetsController, MultiRoleHolder insetsCompat) {
        super(windowInsetsController, insetsCompat);
    }
}
