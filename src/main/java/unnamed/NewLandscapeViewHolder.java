/*
 * Row holder for the new-landscape list. It finds a title and a nested horizontal RecyclerView in
 * the row, gives the nested list the fragment's shared recycled view pool, and sends its scroll
 * events to a fragment listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import yo.activity.guide.NewLandscapeFragment;
import yo.app.R;

public final class NewLandscapeViewHolder extends RecyclerView.ViewHolder {
    public final NewLandscapeFragment fragment;
    public final TextView titleView;
    public final RecyclerView listView;

    public NewLandscapeViewHolder(NewLandscapeFragment newLandscapeFragment, View view) {
        super(view);
        this.fragment = newLandscapeFragment;
        View findViewById = view.findViewById(R.id.title);
        // Both views are required, and getClass throws if the row layout lacks either one.
        findViewById.getClass();
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.list);
        findViewById2.getClass();
        this.listView = (RecyclerView) findViewById2;
        newLandscapeFragment.getActivity();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        this.listView.setLayoutManager(new LinearLayoutManager(newLandscapeFragment.getActivity(), 0, false));
        // Sharing one pool lets the nested lists of different rows reuse each other's item views.
        this.listView.setRecycledViewPool(newLandscapeFragment.recycledViewPool);
        this.listView.addOnScrollListener(new ScrollDispatcher(newLandscapeFragment, 4));
    }
}
