/*
 * Runs a deferred step for an ads controller, chosen by kind: kind 0 moves the controller's
 * container up by its bottom inset and attaches the banner host, and any other kind opens the main
 * activity. Both return the unit value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class DeferredLayoutTask implements NoArgAction {
   public final int kind;
   public final DaydreamAdsController owner;

    public DeferredLayoutTask(DaydreamAdsController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        DaydreamAdsController controller = owner;

        switch (kind) {
            case 0:
                // applies the controller's bottom margin to the container view
                View view = controller.createContainer();
                if(view != null) {
                    ViewGroup.LayoutParams rawParams = view.getLayoutParams();
                    // The container's layout params must be FrameLayout params, or this cast
                    // throws.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rawParams;
                    params.bottomMargin = controller.bottomInset;
                    view.setLayoutParams(params);
                    controller.bannerHost.attach();
                }else {
                    // A null container raises an illegal-state failure, so the banner host is
                    // never attached in that case.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    unit = null;
                }
                return unit;
            default:
                controller.openMainActivity();
                return unit;
        }
    }
}
