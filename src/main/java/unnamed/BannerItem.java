package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * The native ad row of the location suggestions (view type 3): binding puts the row's view into
 * the banner controller's map under the ad unit id and lets the controller show the ad or its
 * placeholder; LocationSearchView stops each bound row by that id when it is disposed. Ad rows
 * are neither dragged nor swiped.
 */
public final class BannerItem extends ViewHolderBase {
    public final NativeBannerController controller;
    public String bannerAdId;

    public BannerItem(View view, NativeBannerController controller) {
        super(view);
        this.controller = controller;
    }

    @Override
    public final void bindItem(ListEntry item) {
        String id = item.getLabel();
        this.bannerAdId = id;
        ((HashMap) this.controller.view).put(id, this.itemView);
        this.controller.update(id);
    }

    @Override
    public final boolean isBound() {
        return false;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        androidx.core.view.ViewCompat.setElevation(this.itemView, expanded ? 16.0F : 0.0F);
    }
}
