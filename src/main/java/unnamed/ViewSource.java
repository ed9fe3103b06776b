/*
 * Abstract source that looks up a view by integer position and reports whether it has content.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {
    public abstract View findViewAt(int i);

    public abstract boolean hasContent();
}
