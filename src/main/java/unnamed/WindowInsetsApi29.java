/*
 * Window insets for API 29 that convert the platform's system-gesture, mandatory-gesture and
 * tappable-element insets to EdgeInsets on first request and reuse the result afterwards. inset
 * delegates to the platform WindowInsets.inset and wraps the result in a new WindowInsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi29 extends DisplayCutoutWindowInsets {
    public EdgeInsets systemGestureInsets;
    public EdgeInsets mandatorySystemGestureInsets;
    public EdgeInsets tappableElementInsets;

    public WindowInsetsApi29(WindowInsetsCompat windowInsetsWrapper, WindowInsets windowInsets) {
        super(windowInsetsWrapper, windowInsets);
        // Null means not yet converted; each getter fills its field on first call and returns that
        // same object later.
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public EdgeInsets getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = EdgeInsets.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public EdgeInsets getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = EdgeInsets.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public EdgeInsets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = EdgeInsets.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        // Arguments go to the platform as left, top, right and bottom; this instance and its
        // cached insets stay unchanged.
        return WindowInsetsCompat.toCompat(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override
    public void setStableInsets(EdgeInsets edgeInsets) {
    }
}
