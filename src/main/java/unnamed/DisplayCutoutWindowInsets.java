/*
 * Wraps platform window insets so that display cutout queries go to the platform object. Consuming
 * the cutout builds a new compat wrapper from the platform's result, and a reported cutout comes
 * back wrapped in CutoutInfo. Equality and hashing are based on the wrapped platform insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends LegacyInsetsImpl {
    public DisplayCutoutWindowInsets(WindowInsetsCompat compatInsets, WindowInsets windowInsets) {
        super(compatInsets, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.toCompat(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public CutoutInfo getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        // A platform result of null stays null instead of becoming an empty CutoutInfo.
        return cutout == null ? null : new CutoutInfo(cutout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        PlatformInsetsImpl that = (DisplayCutoutWindowInsets) obj;
        // Two instances are equal only when their platform insets, visible insets and system UI
        // visibility all match.
        return Objects.equals(this.platformInsets, that.platformInsets) && Objects.equals(this.visibleInsets, that.visibleInsets) && PlatformInsetsImpl.visibilityEquals(this.systemUiVisibility, that.systemUiVisibility);
    }

    @Override
    public int hashCode() {
        // Hashing only the platform insets keeps this consistent with equals, because equal
        // instances always have equal platform insets.
        return this.platformInsets.hashCode();
    }
}
