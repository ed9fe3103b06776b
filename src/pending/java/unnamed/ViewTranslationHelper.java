/*
 * Installs or clears the shared ContentTranslationCallback on a view through the platform's view
 * translation callback methods.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void clearTranslationCallback(View v) {
        v.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(View v) {
        ContentTranslationCallback instance = ContentTranslationCallback.instance;

        v.setViewTranslationCallback(instance);
    }
}
