/*
 * Gives start and end float values for a view, plus the Property they belong to.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public interface ViewFloatAccessor {
    float getStart(View view);

    float getEnd(View view);

    Property getProperty();
}
