/*
 * Shows a landscape tile's thumbnail with rounded corners: invoke wraps the stored drawable's
 * bitmap in a rounded drawable, sets the stored corner radius on it and puts it in the holder's
 * thumbnail view. The constructor only stores its arguments, and invoke reads neither of its own
 * parameters.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import kotlin.jvm.functions.Function2;

/**
 * The random landscape tile's thumbnail (RandomLandscapeViewHolder.bind), run on the main
 * dispatcher: the tile's square picture is shown with rounded corners of the given radius.
 */
public final class ThumbnailLoadTask implements Function2<Object, Object, Object> {
    public final RandomLandscapeViewHolder holder;
    public final BitmapDrawable drawable;
    public final LandscapeViewItem viewItem;
    public final int cornerRadius;
    public final IntBox side;
    public final Object continuation;

    public ThumbnailLoadTask(RandomLandscapeViewHolder holder, BitmapDrawable drawable, LandscapeViewItem viewItem, int cornerRadius, IntBox side, Object continuation) {
        this.holder = holder;
        this.drawable = drawable;
        this.viewItem = viewItem;
        this.cornerRadius = cornerRadius;
        this.side = side;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The holder context's resources let the factory match the bitmap to the display density.
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(this.holder.context.getResources(), this.drawable.getBitmap());
        // The radius is in pixels, so 16 rounds each corner with a 16-pixel arc.
        rounded.setCornerRadius(this.cornerRadius);
        this.holder.thumbnailView.setImageDrawable(rounded);
        // Function2 must return a value, so the call ends with Unit.
        return kotlin.Unit.INSTANCE;
    }
}
