/*
 * Feeds a RecyclerView whose rows are landscape categories. Each row shows a title and a nested
 * RecyclerView of that category's items through a LandscapeAdapter. items starts as the shared
 * empty list and is replaced from outside; whoever assigns it must notify the adapter. Rows are
 * inflated with the fragment's activity inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import yo.activity.guide.NewLandscapeFragment;
import yo.app.R;

public final class LandscapeCategoryAdapter2 extends RecyclerView.Adapter {
    public final NewLandscapeFragment fragment;
    public List items;

    public LandscapeCategoryAdapter2(NewLandscapeFragment newLandscapeFragment) {
        this.fragment = newLandscapeFragment;
        // Starting empty makes getItemCount return 0 until data arrives.
        this.items = EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NewLandscapeViewHolder newLandscapeViewHolder = (NewLandscapeViewHolder) holder;
        newLandscapeViewHolder.getClass();
        ItemCategory categoryViewItem = (ItemCategory) this.items.get(i);
        categoryViewItem.getClass();
        newLandscapeViewHolder.titleView.setText(categoryViewItem.title);
        RecyclerView recyclerView = newLandscapeViewHolder.listView;
        // A fresh holder gets its own nested adapter. A recycled holder keeps its adapter, swaps
        // in the new category's list and triggers a full refresh.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new LandscapeAdapter(newLandscapeViewHolder.fragment, categoryViewItem.items));
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        adapter.getClass();
        LandscapeAdapter landscapeAdapter = (LandscapeAdapter) adapter;
        List itemsList = categoryViewItem.items;
        itemsList.getClass();
        landscapeAdapter.items = itemsList;
        landscapeAdapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        NewLandscapeFragment newLandscapeFragment = this.fragment;
        // requireActivity throws if the fragment is not attached, so rows can be created only
        // while it is.
        Object systemService = newLandscapeFragment.requireActivity().getSystemService("layout_inflater");
        systemService.getClass();
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = ((LayoutInflater) systemService).inflate(R.layout.new_landscapes_category_view_item, viewGroup, false);
        view.getClass();
        return new NewLandscapeViewHolder(newLandscapeFragment, view);
    }
}
