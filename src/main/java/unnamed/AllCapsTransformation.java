/*
 * Displays text in upper case without changing the stored text, converting each string given to
 * getTransformation with the locale in the public locale field.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale = null;

    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (charSequence != null) {
            return charSequence.toString().toUpperCase(this.locale);
        }
        // Null text has nothing to convert, so null is returned unchanged.
        return null;
    }

    /**
     * Focus changes need no work, because the transformation depends only on the text and the
     * locale.
     */
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
