package unnamed;

import android.view.View;

/**
 * The native splash ad over a window (AndroidWindow.getPrimaryState): view is the ad's view while
 * one is shown. No ad is shown in this build, so it stays null.
 */
public final class SplashState {
    public View view;
}
