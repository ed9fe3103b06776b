/*
 * Static pass-throughs to the TextView methods for auto-sizing and font variation settings, kept
 * in an abstract class that is never instantiated. Each one forwards its arguments unchanged and
 * returns whatever the TextView returns.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewApiHelper {
    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    /**
     * The arguments follow TextView's own order: minimum size, maximum size, step granularity,
     * then the TypedValue unit.
     */
    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int i, int i10, int i11, int i12) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i10, i11, i12);
    }

    public static void setAutoSizeTextTypeUniformWithPresetSizes(TextView textView, int[] iArr, int i) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, i);
    }

    public static boolean setFontVariationSettings(TextView textView, String str) {
        return textView.setFontVariationSettings(str);
    }
}
