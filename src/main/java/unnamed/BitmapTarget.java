/*
 * Adapts an image-load target to a one-method callback. A loaded bitmap goes straight to the
 * callback, whatever source it came from. A failed load and the placeholder shown before loading
 * are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BitmapTarget implements Target {
    public final BitmapCallback callback;

    public BitmapTarget(BitmapCallback bitmapCallback) {
        this.callback = bitmapCallback;
    }

    @Override
    public final void onBitmapFailed(Exception exc, Drawable drawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        this.callback.onBitmap(bitmap);
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}
