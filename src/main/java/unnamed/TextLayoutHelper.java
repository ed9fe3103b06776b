/*
 * An abstract helper for text layout. It reads a TextView's horizontal scrolling flag by
 * reflection, falling back to false, and leaves StaticLayout.Builder setup to subclasses.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutHelper {
    public boolean isHorizontallyScrolling(TextView textView) {
      Boolean v = (Boolean)ReflectionUtils.invokeOrDefault(textView, "getHorizontallyScrolling", Boolean.FALSE);
      // The reflective result is unboxed here.
      return v;
    }

    public abstract void applyToBuilder(StaticLayout.Builder builder, TextView textView);
}
