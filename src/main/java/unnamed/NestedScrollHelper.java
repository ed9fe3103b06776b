/*
 * Chooses the scroll feedback handler by Android API level. From API 35 it wraps the given
 * NestedScrollView; below that it uses a ProfileInstallerCallback built with 10, and the view goes
 * unused.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollFeedbackHandler scrollHelper;
    public NestedScrollHelper(NestedScrollView scrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.scrollHelper = new ScrollFeedbackWrapper(scrollView);
        } else {
            this.scrollHelper = new ProfileInstallerCallback(10);
        }
    }
}
