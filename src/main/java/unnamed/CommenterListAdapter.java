/*
 * Binds a list of blocked commenters to rows, each showing a name, an Unblock button and a
 * progress view. Rows are created from commenter_list_item, and each holder receives the adapter's
 * unblockListener as its model when it is created.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import yo.app.R;

public final class CommenterListAdapter extends RecyclerView.Adapter {
    public List items;
    public BlockedCommentersCallback unblockListener;

    @Override
    public final int getItemCount() {
        // items must be set before the RecyclerView asks for a count, or this throws
        // NullPointerException.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TweetViewHolder holder = (TweetViewHolder) viewHolder;
        // The getClass() calls act as null checks: a missing holder, item or view throws
        // NullPointerException here rather than later.
        holder.getClass();
        BlockedCommenter commenter = (BlockedCommenter) items.get(position);
        commenter.getClass();
        View textView = holder.itemView.findViewById(R.id.text);
        textView.getClass();
        ((TextView) textView).setText(commenter.name);
        View byId = holder.itemView.findViewById(R.id.button);
        byId.getClass();
        // The button and the progress view get opposite visibility, so a commenter whose unblock
        // is in progress shows only the spinner.
        EasingBase.setVisible((Button) byId, !commenter.inProgress);
        View byId2 = holder.itemView.findViewById(R.id.button);
        byId2.getClass();
        ((Button) byId2).setText(LocaleManager.translate("Unblock"));
        View byId3 = holder.itemView.findViewById(R.id.button);
        byId3.getClass();
        ((Button) byId3).setOnClickListener(new DispatchingClickListener(holder, 4));
        View byId4 = holder.itemView.findViewById(R.id.progress);
        byId4.getClass();
        LayoutInflaters.setVisible(byId4, commenter.inProgress);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        viewGroup.getClass();
        TweetViewHolder holder = new TweetViewHolder(Objects.requireNonNull(EasingBase.from(viewGroup)
                .inflate(R.layout.commenter_list_item, viewGroup, false)));
        // The listener reference is copied into the holder at creation, so holders made before
        // unblockListener is reassigned keep the old one.
        holder.model = unblockListener;
        return holder;
    }
}
