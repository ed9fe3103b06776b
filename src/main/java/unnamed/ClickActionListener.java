/*
 * Turns a click into a screen action. A listener built for the location screen forwards every
 * click to its ClickActionListener2. On the sky-eraser screen, modes 0 and 1 select that tab and
 * any other mode starts rotation when the photo has a source, or opens the source picker
 * otherwise.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final SkyEraserFragment owner;

    /** The location screen's twin listener, when this one was made for a location screen. */
    public final ClickActionListener2 locationListener;

    public ClickActionListener(SkyEraserFragment skyEraserFragment, int mode) {
        this.mode = mode;
        this.owner = skyEraserFragment;
        this.locationListener = null;
    }

    /** The location screen's rows (landscape 1, season 2 and 3) click as its ClickActionListener2 of the same id. */
    public ClickActionListener(LocationFragment locationFragment, int mode) {
        this.mode = mode;
        this.owner = null;
        this.locationListener = new ClickActionListener2(locationFragment, mode);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The location constructor leaves owner null, so this delegation must run before the owner
        // is used.
        if (this.locationListener != null) {
            this.locationListener.onClick(view);
            return;
        }
        int mode = this.mode;
        SkyEraserFragment skyEraserFragment = this.owner;
        switch (mode) {
            case 0:
                skyEraserFragment.selectTab(0);
                break;
            case 1:
                skyEraserFragment.selectTab(1);
                break;
            default:
                // A null photo makes the click do nothing.
                PhotoData photoData = skyEraserFragment.getPhotoData();
                if (photoData != null) {
                    if (photoData.hasSource()) {
                        skyEraserFragment.screenNavigator.open(LandscapeScreen2.ROTATE);
                    } else {
                        skyEraserFragment.showSourcePicker(true);
                        // With no source yet, the picker is shown and rotatePending is set,
                        // marking rotation as requested until a source exists.
                        skyEraserFragment.rotatePending = true;
                    }
                    break;
                }
                break;
        }
    }
}
