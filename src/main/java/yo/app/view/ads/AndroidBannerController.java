package yo.app.view.ads;

import android.content.Context;
import android.view.View;

import unnamed.Signal;

/**
 * Stand-in for the banner ad of a window: ads are not part of this build, so no banner is ever
 * loaded; it keeps the window state it is told and its signals never fire.
 */
public final class AndroidBannerController {
    public final String adUnitId;
    public final Context context;
    public final View rootView;
    public final Signal onAdClicked = new Signal(false);
    public final Signal onHeightChange = new Signal(false);
    public final Signal onVisibleChange = new Signal(false);
    public boolean portraitOrientation;
    public boolean windowStopped;
    public boolean windowPaused;
    public boolean canOpenWindow;
    public boolean visibleExtra;
    public boolean started;

    public AndroidBannerController(String adUnitId, Context context, View rootView) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.rootView = rootView;
    }

    public final Signal getOnAdClicked() {
        return this.onAdClicked;
    }

    public final Signal getOnHeightChange() {
        return this.onHeightChange;
    }

    public final Signal getOnVisibleChange() {
        return this.onVisibleChange;
    }

    public final void setPortraitOrientation(boolean portrait) {
        this.portraitOrientation = portrait;
    }

    public final void setWindowStopped(boolean stopped) {
        this.windowStopped = stopped;
    }

    public final void setWindowPaused(boolean paused) {
        this.windowPaused = paused;
    }

    public final void setCanOpenWindow(boolean canOpenWindow) {
        this.canOpenWindow = canOpenWindow;
    }

    public final void setVisibleExtra(boolean visible) {
        this.visibleExtra = visible;
    }

    public final void start() {
        this.started = true;
    }
}
