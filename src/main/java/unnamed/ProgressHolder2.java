/*
 * Plain holder for a progress bar, its container, handler, shown and updating flags, and callback;
 * it has no behavior.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class ProgressHolder2 {
    public ViewGroup container;
    public ProgressBar progressBar;
    public Handler handler;
    public boolean isProgressShown;
    public boolean isUpdating;
    public KeyAction callback;
}
