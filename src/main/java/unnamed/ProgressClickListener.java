/*
 * Turns a click into firing the progress view's lifecycleGuard signal with no value. The mode
 * given at construction selects a switch branch, and both branches fire that same signal, so every
 * mode acts alike.
 */
package unnamed;

import android.view.View;

import yo.ui.view.ProgressView;

public final class ProgressClickListener implements View.OnClickListener {
    public final int mode;
    public final ProgressView progressView;

    public ProgressClickListener(ProgressView progressView, int i) {
        this.mode = i;
        this.progressView = progressView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ProgressView progressView = this.progressView;
        switch (i) {
            case 0:
                progressView.lifecycleGuard.fireEmpty();
                return;
            default:
                progressView.lifecycleGuard.fireEmpty();
                return;
        }
    }
}
