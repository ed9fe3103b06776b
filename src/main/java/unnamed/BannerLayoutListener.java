/*
 * One-shot layout callback that removes itself on the first global layout and then acts on the
 * object in extra. Mode 0 treats extra as a RadarFragment: it builds a banner controller for the
 * view, sets its orientation and stopped state from the fragment, starts it and stores it on the
 * fragment. Any other mode runs extra as a NoArgAction.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

import yo.app.view.ads.AndroidBannerController;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final View view;
    public final Object extra;

    public BannerLayoutListener(int mode, View view, Object extra) {
        this.mode = mode;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                // Removed before any work so later layout passes cannot build a second controller.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RadarFragment radarFragment = (RadarFragment) extra;

                AndroidBannerController controller = new AndroidBannerController(
                        "",
                        Objects.requireNonNull(radarFragment.requireContext()),
                        view
                );

                int orientation = radarFragment.getResources().getConfiguration().orientation;
                // Only portrait counts as vertical; landscape and undefined orientations give
                // false.
                boolean isVertical = orientation == Configuration.ORIENTATION_PORTRAIT;
                controller.setPortraitOrientation(isVertical);

                controller.setWindowStopped(radarFragment.stopped);

                controller.start();
                // Stored on the fragment after start, so the fragment holds a controller that is
                // already running.
                radarFragment.bannerController = controller;
                return;

            default:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((NoArgAction) extra).invoke();
                return;
        }
    }
}
