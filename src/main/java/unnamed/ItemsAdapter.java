/*
 * Feeds a landscape category's items into a RecyclerView as square thumbnails. Every holder gets
 * the callbacks object returned by holderFactory, and every bind reads the host fragment's view
 * model for the category, so the view model must be set before the first bind.
 */
package unnamed;

import yo.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ItemsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Lazy holderFactory;
    public final LandscapeCategoryItemsFragment host;
    /**
     * Starts empty; getItemCount and onBindViewHolder both read this field directly.
     */
    public List items = java.util.Collections.emptyList();

    public ItemsAdapter(LandscapeCategoryItemsFragment fragment) {
        super();
        this.host = fragment;
        this.holderFactory = new Lazy(new FragmentLazyFactory(fragment, 1));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder oVar, int i) {
        ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) oVar;
        itemViewHolder2.getClass();
        LandscapeCategoryItemsFragment landscapeCategoryItemsFragment = this.host;
        CategoryItemsViewModel categoryItemsViewModel = landscapeCategoryItemsFragment.viewModel;
        // An unset view model is an error: throwUninitialized reports the field name, and the
        // throw after it ends the method if it returns.
        if (categoryItemsViewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        itemViewHolder2.bind(i, categoryItemsViewModel.getCategory(), (LandscapeViewItem) this.items.get(i));
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        Object systemService = viewGroup.getContext().getSystemService("layout_inflater");
        systemService.getClass();
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.item_landscapeone_thumb, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflate.findViewById(R.id.thumb_card).getLayoutParams();
        layoutParams.getClass();
        LandscapeCategoryItemsFragment landscapeCategoryItemsFragment = this.host;
        // Width and height both come from getThumbnailSize, so each card is square, e.g. 120 by
        // 120 for a size of 120.
        layoutParams.width = landscapeCategoryItemsFragment.getThumbnailSize();
        layoutParams.height = landscapeCategoryItemsFragment.getThumbnailSize();
        return new ItemViewHolder2(inflate, (LandscapeItemCallbacks) this.holderFactory.getValue());
    }
}
