package unnamed;

import android.view.WindowInsets;

/**
 * Turns the compat insets type masks (1 status bars, 2 navigation bars, 4 caption bar, 8 IME,
 * 16 system gestures, 32 mandatory system gestures, 64 tappable element, 128 display cutout,
 * 256 window decor, 512 system overlays) into the platform's WindowInsets.Type masks
 * (androidx WindowInsetsCompat.TypeImpl30 / TypeImpl34).
 */
public final class InsetsTypeMapper {
    private InsetsTypeMapper() {
    }

    /** API 30-33: window decor and system overlays have no platform type and are left out. */
    public static int toPlatform(int typeMask) {
        int result = 0;
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                result |= platformType(type);
            }
        }
        return result;
    }

    /** API 34 and up: as toPlatform, plus system overlays. */
    public static int toPlatformType(int typeMask) {
        int result = toPlatform(typeMask);
        if ((typeMask & 512) != 0) {
            result |= WindowInsets.Type.systemOverlays();
        }
        return result;
    }

    private static int platformType(int type) {
        switch (type) {
            case 1:
                return WindowInsets.Type.statusBars();
            case 2:
                return WindowInsets.Type.navigationBars();
            case 4:
                return WindowInsets.Type.captionBar();
            case 8:
                return WindowInsets.Type.ime();
            case 16:
                return WindowInsets.Type.systemGestures();
            case 32:
                return WindowInsets.Type.mandatorySystemGestures();
            case 64:
                return WindowInsets.Type.tappableElement();
            case 128:
                return WindowInsets.Type.displayCutout();
            default:
                return 0;
        }
    }
}
