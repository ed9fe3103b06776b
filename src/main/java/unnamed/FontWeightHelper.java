/*
 * Reads the system's font weight adjustment from the context's current resource configuration,
 * through one shared instance.
 */
package unnamed;

import android.content.Context;

public final class FontWeightHelper {
    public static final FontWeightHelper instance = new FontWeightHelper();

    public final int readFontWeight(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
