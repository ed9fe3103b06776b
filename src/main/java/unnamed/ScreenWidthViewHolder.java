package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The organizer's stub row (view type 4, an empty screen_width_view_item frame): it holds no
 * content and only takes the width of the screen that the fragment measured.
 */
public final class ScreenWidthViewHolder extends ListItemHolder {
    public final int screenWidth;

    public ScreenWidthViewHolder(int screenWidth, View view) {
        super(view);
        this.screenWidth = screenWidth;
        applyWidth();
    }

    @Override
    public final int getViewType() {
        return 4;
    }

    /** A stub has nothing to bind; its width is kept at the screen width. */
    @Override
    public final void bind(int childCount, ItemCategory categoryViewItem) {
        applyWidth();
    }

    public final void applyWidth() {
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(this.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (params.width == this.screenWidth) {
            return;
        } else {
            params.width = this.screenWidth;
        }
        this.itemView.setLayoutParams(params);
    }
}
