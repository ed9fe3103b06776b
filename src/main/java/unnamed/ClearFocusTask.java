package unnamed;

import android.view.View;

/**
 * Clears the focus of a view when run; CommonHelpers.attachFocusClearing posts it 100 ms after
 * the fields are set up, so that no field starts focused. kind is kept for the constructor's form
 * and has one meaning (1).
 */
public final class ClearFocusTask implements Runnable {
    public final int kind;
    public final View view;

    public ClearFocusTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.clearFocus();
    }
}
