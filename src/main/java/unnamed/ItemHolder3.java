/*
 * Recycler item holder that finds a container inside the item view and fills it with five inflated
 * child views of the given pixel width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ItemHolder3 extends ItemViewHolder3 {
    public final ViewGroup container;
    public static final int viewType = 0;

    public ItemHolder3(int widthInPixels, View colorView) {
        super(java.util.Objects.requireNonNull(colorView));
        View view = colorView.findViewById(2131363004);
        view.getClass();
        this.container = (ViewGroup) view;
        // The container always receives exactly five sized children.
        for (int i = 0; i < 5; i++) {
            this.container.addView(ViewUtils2.inflateSizedView(widthInPixels, (ViewGroup) colorView));
        }
    }

    @Override
    public final int getItemType() {
        return 4;
    }
}
