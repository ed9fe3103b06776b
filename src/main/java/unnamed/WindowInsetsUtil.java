/*
 * Lets a view take its share of a set of system window insets, then writes the insets that remain
 * to pass on back into the same rect, while the consumed part goes to outLocalInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {
    public static void computeInsets(View view, Rect insets, Rect outLocalInsets) {
        WindowInsets insetsObj = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(insets))
                .build();

        WindowInsets result = view.computeSystemWindowInsets(insetsObj, outLocalInsets);
        Insets combined = result.getSystemWindowInsets();

        insets.set(combined.left, combined.top, combined.right, combined.bottom);
    }
}
