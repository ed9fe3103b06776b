package unnamed;

import android.view.View;

/**
 * The Android 11 (API 30) view state description, read and written on the framework view.
 */
public final class ViewTextHelper {
    private ViewTextHelper() {
    }

    public static CharSequence getText(View view) {
        return view.getStateDescription();
    }

    public static void setText(View view, CharSequence value) {
        view.setStateDescription(value);
    }
}
