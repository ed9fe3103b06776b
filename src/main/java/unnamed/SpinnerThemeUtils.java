/*
 * Sets a spinner adapter's drop-down theme only when it differs from the current one. The
 * comparison uses Objects.equals, so null themes compare without error.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeUtils {
    public static void setDropDownThemeIfChanged(ThemedSpinnerAdapter spinnerAdapter, Resources.Theme dropDownTheme) {
      if (!Objects.equals(spinnerAdapter.getDropDownViewTheme(), dropDownTheme)) {
        spinnerAdapter.setDropDownViewTheme(dropDownTheme);
      }
    }
}
