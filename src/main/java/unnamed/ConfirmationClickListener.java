package unnamed;

import android.view.View;

/**
 * The two buttons of the IP-location confirmation screen (LocationConfirmationFragment): kind 0 is
 * Yes (the detected IP location is the user's), kind 1 is No.
 */
public final class ConfirmationClickListener implements View.OnClickListener {
    public final LocationOnboardingController controller;
    public final int kind;

    public ConfirmationClickListener(LocationOnboardingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.controller.onConfirmationYes();
        } else {
            this.controller.onConfirmationNo();
        }
    }
}
