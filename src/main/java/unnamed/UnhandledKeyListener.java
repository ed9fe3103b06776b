package unnamed;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;

/**
 * Passes a key the row's card grid did not handle to the row view holder's key listener, if one is
 * set (ListRowPresenter's OnUnhandledKeyListener).
 */
public final class UnhandledKeyListener implements BaseGridView.OnUnhandledKeyListener {
    public final ColorFractionViewHolder holder;

    public UnhandledKeyListener(ColorFractionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onUnhandledKey(KeyEvent event) {
        ColorFractionViewHolder holder = this.holder;
        return holder.keyListener != null && holder.keyListener.onKey(holder.view, event.getKeyCode(), event);
    }
}
