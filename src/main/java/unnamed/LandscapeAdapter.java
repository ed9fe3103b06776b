/*
 * Feeds landscape tiles from the fragment's item list into a RecyclerView. Each created view is
 * sized square to the fragment's item size, and each bind resets the image to a placeholder, asks
 * the fragment's thumbnail loader to fill it when a thumbnail URL exists, and attaches a click
 * handler carrying the fragment and item.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import yo.activity.guide.NewLandscapeFragment;
import yo.app.R;

public final class LandscapeAdapter extends RecyclerView.Adapter {
    public final NewLandscapeFragment fragment;
    public List items;

    public LandscapeAdapter(NewLandscapeFragment newLandscapeFragment, List list) {
        this.fragment = newLandscapeFragment;
        this.items = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NewLandscapeFragment newLandscapeFragment = this.fragment;
        Object systemService = newLandscapeFragment.requireActivity().getSystemService("layout_inflater");
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.new_landscapes_landscape_view_item, viewGroup, false);
        // Width and height both take the item size through roundToInt, giving a square tile.
        inflate.getLayoutParams().width = CollectionUtils2.roundToInt(newLandscapeFragment.itemSize);
        inflate.getLayoutParams().height = CollectionUtils2.roundToInt(newLandscapeFragment.itemSize);
        return new LandscapeViewHolder(newLandscapeFragment, inflate);
    }

    @Override
    public final int getItemCount() {
        // items is a public mutable field; the count follows whatever list it holds at the time.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LandscapeViewHolder landscapeViewHolder = (LandscapeViewHolder) viewHolder;
        LandscapeViewItem landscapeViewItem = (LandscapeViewItem) this.items.get(i);
        NewLandscapeFragment newLandscapeFragment = landscapeViewHolder.fragment;
        String str = landscapeViewItem.thumbnailUrl;
        ImageView imageView = landscapeViewHolder.image;
        // The placeholder is set on every bind so a recycled view does not keep the previous
        // item's thumbnail.
        imageView.setImageResource(2131231178);
        if (!TextUtils.isEmpty(str)) {
            ImageViewLoader imageViewLoader = newLandscapeFragment.thumbnailLoader;
            if (imageViewLoader != null) {
                imageViewLoader.loadInto(i, landscapeViewItem, imageView);
            } else {
                // A URL with no loader set stops binding through throwUninitialized.
                AppUtilsKt.throwUninitialized("landscapeThumbnailLoader");
                throw null;
            }
        }
        landscapeViewHolder.itemView.setOnClickListener(new ClickHandler3(12, newLandscapeFragment, landscapeViewItem));
    }
}
