/*
 * Recycler view holder base that keeps an expanded flag and leaves binding, the bound check and
 * expansion changes to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public boolean expanded;

    public ViewHolderBase(View view) {
        super(view);
    }

    public abstract void bindItem(ListEntry item);

    public abstract boolean isBound();

    public abstract void setExpanded(boolean expanded);
}
