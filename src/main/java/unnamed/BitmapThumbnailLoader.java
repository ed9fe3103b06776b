/*
 * Loads landscape thumbnails through the parent loader with its cache turned off, logging each
 * request and passing a HomeProviders callback that holds this loader and the item.
 */
package unnamed;

import android.content.Context;

import rs.core.MpLoggerKt;

public final class BitmapThumbnailLoader extends LandscapeThumbnailLoader {
    public final ObservableValue placeholderCache;
    /** The decoding policy that the owner gives (LandscapeOrganizerFragment); see ThumbnailPolicy. */
    public ThumbnailPolicy decoder;

    public BitmapThumbnailLoader(Context context) {
        super(context);
        // Set after the parent constructor has run, so it overrides whatever caching the parent
        // chose.
        this.cacheEnabled = false;
        // Starts empty (null) until a value is stored.
        this.placeholderCache = new ObservableValue(null);
    }

    public final void loadThumbnail(LandscapeViewItem item) {
        MpLoggerKt.p("BitmapThumbnailLoader", "loading thumb for " + item.landscapeId);
        load(0, item, new HomeProviders(13, this, item));
    }
}
