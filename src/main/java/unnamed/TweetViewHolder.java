/*
 * A RecyclerView holder for one row view, with a mutable model field for that row's data.
 */
package unnamed;

import android.view.View;

public final class TweetViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BlockedCommentersCallback model;

    public TweetViewHolder(View view) {
        super(view);
    }
}
