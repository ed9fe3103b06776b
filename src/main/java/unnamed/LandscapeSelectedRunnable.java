package unnamed;

import yo.tv.TvFragment;

/**
 * Runs on a TV window's GL thread after the landscape organizer picked a landscape (kind 0, as
 * TvResultRunnable posts it): unless the window is gone, it opens the landscape, as WidgetTask
 * opens a selected landscape on the GL thread.
 */
public final class LandscapeSelectedRunnable implements Runnable {
    public final TvFragment fragment;
    public final String landscapeId;
    public final int kind;

    public LandscapeSelectedRunnable(TvFragment fragment, String landscapeId, int kind) {
        this.fragment = fragment;
        this.landscapeId = landscapeId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        YoWindowApp window = this.fragment.window;
        if (window != null && !window.disposed) {
            window.preloadLocation(this.landscapeId, false, false);
        }
    }
}
