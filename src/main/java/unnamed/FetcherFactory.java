/*
 * Builds an image fetcher for one source type, chosen by the kind code fixed at construction.
 * Kinds 0 and 3, and every code outside 0–5, take a Uri and return a UriFetcher only when the Uri
 * passes that kind's check, otherwise null. Kinds 1, 2 and 4 wrap a Bitmap, ByteBuffer or Drawable
 * in a DrawableFetcher, and kind 5 wraps a File in a FileMediaFetcher.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class FetcherFactory implements Creator {
    public final int kind;

    public FetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final ImageFetcher create(Object obj, ImageOptions2 imageOptions) {
        switch (this.kind) {
            case 0:
                // The object must match the kind, because a source of another type fails here with
                // a ClassCastException.
                Uri uri = (Uri) obj;
                if (Errors.isAndroidAssetUri(uri)) {
                    return new UriFetcher(uri, imageOptions, 0);
                }
                return null;
            case 1:
                return new DrawableFetcher((Bitmap) obj, imageOptions, 0);
            case 2:
                return new DrawableFetcher((ByteBuffer) obj, imageOptions, 1);
            case 3:
                Uri uri2 = (Uri) obj;
                if (AppUtilsKt.equalsNullSafe(uri2.getScheme(), "content")) {
                    return new UriFetcher(uri2, imageOptions, 1);
                }
                return null;
            case 4:
                return new DrawableFetcher((Drawable) obj, imageOptions, 2);
            case 5:
                return new FileMediaFetcher((File) obj);
            default:
                // Any kind code other than 0–5 lands here, not only 6, so each such code expects a
                // Uri with the android.resource scheme.
                Uri uri3 = (Uri) obj;
                if (AppUtilsKt.equalsNullSafe(uri3.getScheme(), "android.resource")) {
                    return new UriFetcher(uri3, imageOptions, 2);
                }
                return null;
        }
    }
}
