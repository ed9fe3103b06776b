/*
 * A click handler for an alarm row: it expands the row's holder through the adapter, then posts
 * the adapter's pendingRunnable on the row's container view.
 */
package unnamed;

import android.view.View;

public final class PostingClickListener implements View.OnClickListener {
    public final int kind;
    public final AlarmListAdapter controller;
    public final AlarmViewHolder target;

    public PostingClickListener(AlarmListAdapter controller, AlarmViewHolder target, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        AlarmViewHolder target = this.target;
        AlarmListAdapter controller = this.controller;
        // Every kind value takes the same steps; posting defers the runnable until after the
        // current click is handled instead of running it inline.
        switch (kind) {
            case 0:
                {
                    controller.expandItem(target, true);
                    target.container.post(controller.pendingRunnable);
                    return;
                }
            default:
                {
                    controller.expandItem(target, true);
                    target.container.post(controller.pendingRunnable);
                    return;
                }
        }
    }
}
