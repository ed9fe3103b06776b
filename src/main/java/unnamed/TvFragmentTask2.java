/*
 * Runs one of two location actions on a TvFragment's window for the stored location id, chosen by
 * mode. Mode 0 preloads the location, and any other mode selects it unless it is already the
 * current landscape. A window that was never set throws through throwUninitialized("win").
 */
package unnamed;

import yo.tv.TvFragment;

public final class TvFragmentTask2 implements Task2 {
    public final String target;
    public final TvFragment fragment;
    public final int mode;

    public TvFragmentTask2(TvFragment fragment, String target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.mode;
        TvFragment fragment = this.fragment;
        String id = this.target;
        
        switch(type) {
            case 0:
                YoWindowApp yoWindow = fragment.window;
                if (yoWindow == null) {
                    AppUtilsKt.throwUninitialized("win");
                    throw null;
                }
                // Skipped when the window is already disposed.
                if (yoWindow.disposed) return;
                yoWindow.preloadLocation(id, false, false);
                break;
            default:
                // A destroyed fragment skips the selection, and this check comes before the window
                // is read.
                if (fragment.destroyed) return;
                YoWindowApp yoWin = fragment.window;
                if (yoWin == null) {
                    AppUtilsKt.throwUninitialized("win");
                    throw null;
                }
                LocationInfo weatherModel = yoWin.getGlView().model.location.getCurrentLandscape();
                Object locationId = null;
                if (weatherModel != null) {
                    locationId = weatherModel.getId();
                }
                // The comparison is null-safe, so no current landscape matches only a null id. A
                // match means nothing is selected again.
                if (AppUtilsKt.equalsNullSafe(locationId, id)) return;
                yoWin = fragment.window;
                if (yoWin == null) {
                    AppUtilsKt.throwUninitialized("win");
                    throw null;
                }
                yoWin.atomicSelectLocation(id, false);
                break;
        }
    }
}
