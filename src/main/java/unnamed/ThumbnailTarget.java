/*
 * A Picasso target for one landscape thumbnail request. A loaded bitmap goes into the loader's
 * placeholderCache. On failure the cache is cleared, and for local or content-URL landscape ids
 * the thumbnail is rebuilt from the landscape archive, with a one-shot listener on the loader's
 * onChange.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class ThumbnailTarget implements Target {
    public final BitmapThumbnailLoader loader;
    public final LandscapeViewItem landscapeRequest;

    public ThumbnailTarget(BitmapThumbnailLoader loader, LandscapeViewItem landscapeRequest) {
        this.loader = loader;
        this.landscapeRequest = landscapeRequest;
    }

    @Override
    public final void onPrepareLoad(Drawable errorDrawable) {
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        loader.placeholderCache.setValue(null);

        LandscapeViewItem request = landscapeRequest;
        LandscapeInfo info = request.landscapeInfo;
        // Without landscapeInfo, a failure only clears the cache.
        if (info != null) {
            String landscapeId = info.getId();
            if (landscapeId != null) {
                LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                // Other ids get no archive fallback.
                if (companion.isLocal(landscapeId)
                        || companion.isContentUrl(landscapeId)) {

                    Signal completion = loader.onChange;
                    // The one-shot listener is registered before loadFromArchive starts, so a
                    // change raised during that call still reaches it.
                    completion.addOnce(new EventDispatcher2(new CallbackDispatcher4(10, loader, request), 20));
                    MpLoggerKt.printWithTag("BitmapThumbnailLoader", "onBitmapLoadFailed: creating thumb from landscape archive ...");
                    loader.loadFromArchive(0, request);
                }
            } else {
                // A landscapeInfo with a null id fails here.
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        loader.placeholderCache.setValue(bitmap);
    }
}
