/*
 * Sets the holder's view to VISIBLE in mode 0 and to INVISIBLE in any other mode.
 */
package unnamed;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final ViewHolder holder;

    public VisibilityRunnable(ViewHolder holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ViewHolder holder = this.holder;
        switch (i) {
            case 0:
                holder.view.setVisibility(View.VISIBLE);
                return;
            default:
                // INVISIBLE hides the view but keeps its layout space.
                holder.view.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
