/*
 * Loads a landscape thumbnail for an item into an ImageView by wrapping this loader and the view
 * in a Cache that is passed to load.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class ImageViewLoader extends LandscapeThumbnailLoader {
    public ImageViewLoader(Context context) {
        super(context);
    }

    public final void loadInto(int v, LandscapeViewItem item, ImageView imageView) {
        item.getClass();
        imageView.getClass();
        this.load(v, item, new Cache(this, imageView));
    }
}
