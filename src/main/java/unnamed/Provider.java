package unnamed;

import android.view.ViewConfiguration;

/**
 * The Android mouse wheel scroll config of ImportLandscapeController's wheel-scroll role (Compose
 * foundation's AndroidConfig): it holds the view configuration whose scaled scroll factors
 * handleScrollEvent reads (API 26 and up; below, 64 dp per wheel step is used).
 */
public final class Provider {
    public final ViewConfiguration target;

    public Provider(ViewConfiguration target) {
        this.target = target;
    }
}
