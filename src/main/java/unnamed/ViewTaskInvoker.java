/*
 * Runs one of three actions on an ad banner delegate, picked by kind. Kind 0 applies the stored
 * bottom margin to the banner's FrameLayout params and reports the layout change. Kind 1 starts a
 * football game screen, and any other kind refreshes the delegate. Each returns the Unit value, or
 * null after throwIllegalState.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewTaskInvoker implements NoArgAction {
    public final int kind;
    public final AdsBannerDelegate host;

    public ViewTaskInvoker(int i, AdsBannerDelegate adsBannerDelegate) {
        this.kind = i;
        this.host = adsBannerDelegate;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        AdsBannerDelegate adsBannerDelegate = this.host;
        switch (this.kind) {
            case 0:
                View bannerView = adsBannerDelegate.getBannerView();
                if (bannerView != null) {
                    ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                    layoutParams.getClass();
                    ((FrameLayout.LayoutParams) layoutParams).bottomMargin = adsBannerDelegate.bannerBottomMargin;
                    // The params are set back so the view lays out with the new margin, then the
                    // layout callback is notified; a missing banner view goes to
                    // throwIllegalState.
                    bannerView.setLayoutParams(layoutParams);
                    adsBannerDelegate.layoutCallback.onLayoutChanged();
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                return unitValue;
            case 1:
                // Nothing starts once the thread controller is disposed, and an already pending
                // screen fails the check.
                if (!adsBannerDelegate.getThreadController().isDisposed()) {
                    if (((GameScreen) adsBannerDelegate.getGameController().pendingScreen) != null) {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return null;
                    }
                    adsBannerDelegate.getGameController().start(new FootballGameScreen(adsBannerDelegate.getHudScreen()));
                }
                return unitValue;
            default:
                adsBannerDelegate.refresh();
                return unitValue;
        }
    }
}
