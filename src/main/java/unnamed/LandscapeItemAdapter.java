/*
 * Presents landscape items in the TV landscape organizer list. Each item view is a
 * BottomSectionView, inflated from the landscape item layout and focusable in touch mode. bind
 * fills it from an item key. It asks the callbacks for a thumbnail only when the key's category
 * shows thumbnails and the item has a URL. It then installs a click handler carrying the key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import yo.app.R;

public final class LandscapeItemAdapter extends ItemPresenter {

    public final LandscapeItemCallbacks callbacks;

    public LandscapeItemAdapter(LandscapeItemCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void bind(ItemView holder, Object obj) {
        // Both the item and its holder are required. Either one being null goes to
        // throwIllegalState instead of binding.
        if (obj != null) {
            if (holder != null) {
                View itemView = holder.view;
                ItemKey2 key = (ItemKey2) obj;
                LandscapeViewItem item = key.orientation;
                BottomSectionView sectionView = (BottomSectionView) itemView;
                sectionView.bind(key);
                String thumbnailUrl = item.thumbnailUrl;
                // TextUtils.isEmpty covers both null and empty URLs, so for those items the
                // callbacks are never asked to load an image.
                if (key.category.showThumbnails && !TextUtils.isEmpty(thumbnailUrl)) {
                    int position = key.position;
                    ImageView image = sectionView.getImage();
                    this.callbacks.bindThumbnail(position, item, image);
                }
                // A new click handler is set on every bind, replacing the one from the view's
                // previous item.
                itemView.setOnClickListener(new ClickHandler3(6, this, key));
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final ItemView createItemView(ViewGroup parent) {
        Context context;
        // A null parent leaves no context, which fails the same way a null item does in bind.
        if (parent != null) {
            context = parent.getContext();
        } else {
            context = null;
        }
        if (context != null) {
            BottomSectionView sectionView = new BottomSectionView(context);
            // The layout is inflated into the section view itself, which becomes its root.
            LayoutInflater.from(context).inflate(R.layout.tv_landscape_organizer_landscape_item, sectionView);
            sectionView.setFocusableInTouchMode(true);
            return new ItemView(sectionView);
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final void recycleView(ItemView holder) {
    }
}
