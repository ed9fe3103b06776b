package unnamed;

import android.view.View;

/**
 * The Android 9 (API 28) view accessibility properties: screen-reader focusable, pane title and
 * accessibility heading, read and written on the framework view.
 */
public final class ViewPropertyHelper {
    private ViewPropertyHelper() {
    }

    public static Boolean getFlag(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setFlag(View view, boolean value) {
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getText(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setText(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean getAltFlag(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setAltFlag(View view, boolean value) {
        view.setAccessibilityHeading(value);
    }
}
