package unnamed;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.Disk;
import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * Loads landscape thumbnails with Picasso for the landscape lists, the organizer carousel and the
 * landscape card (the base of ImageViewLoader and BitmapThumbnailLoader; its callers also name it
 * ThumbnailLoaderBase, ImageLoaderBase, ImageLoader, ThumbnailLoader and ThumbnailLoadHost).
 * An item with a thumbnail url is loaded from it; a local landscape (file or content) without one
 * gets a thumbnail made from its folder or archive in the thumbnail cache (ThumbnailTask), and
 * onChange then reports the list position whose thumbnail is ready.
 */
public class LandscapeThumbnailLoader {
    /**
     * The one-shot timer that clears the shared thumbnail cache some time after the organizer view
     * is gone; a new loader stops it, so a screen opened again soon reuses the cache.
     */
    public static RsTimer disposeTimer;

    public final Context context;
    /**
     * Loads are ignored while disabled (the view that shows them is gone).
     */
    public boolean enabled = true;
    public boolean disposed;
    /**
     * False: the thumbnails are neither read from nor kept in Picasso's memory cache.
     */
    public boolean cacheEnabled = true;
    /**
     * The size the thumbnails are decoded and cropped to; null keeps the image size.
     */
    public Size2 targetSize;
    /**
     * The drawable shown while a thumbnail loads; 0 shows none (LandscapeBrowseFragment sets the
     * TV placeholder).
     */
    public int placeholderRes;
    /**
     * False: a loaded thumbnail appears at once instead of fading in.
     */
    public boolean crossfade = true;
    /**
     * A thumbnail made from a landscape archive is ready: a NamedValue2 "change" event with the
     * list position (value) and the item (details).
     */
    public final Signal onChange = new Signal(false);
    /**
     * The thumbnail loading has finished: no Picasso download and no archive thumbnail is left
     * running (the organizer shows its categories only then; see
     * LandscapeOrganizerViewModel.onThumbnailLoadingFinished).
     */
    public final Signal loadSignal = new Signal(false);
    /**
     * The urls put into Picasso's cache by this loader, so that the cache can be cleared of them.
     */
    public final ArrayList<String> cacheKey = new ArrayList<>();
    /**
     * The keys (landscape ids) of the archive thumbnails being made, and the uris of those made.
     */
    public final HashSet<String> pendingTasks = new HashSet<>();
    public final HashSet<String> readyThumbnails = new HashSet<>();
    /**
     * The urls Picasso is downloading now.
     */
    public final HashSet<String> downloads = new HashSet<>();

    public LandscapeThumbnailLoader(Context context) {
        this.context = context;
        RsTimer timer = disposeTimer;
        if (timer != null) {
            MpLoggerKt.p("LandscapeThumbnailLoader", "cancelling cache dispose timer");
            timer.stop();
            disposeTimer = null;
        }
    }

    public static Picasso sharedCache() {
        return Picasso.get();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Loads the thumbnail of the item at the list position and hands the request to the handler,
     * which puts it into its view or target.
     */
    public final void load(int position, LandscapeViewItem item, ImageRequestHandler handler) {
        if (!this.enabled) {
            return;
        }
        String url = item.thumbnailUrl;
        if (url == null) {
            String id = item.landscapeId;
            if (id == null || !(LandscapeInfo.isLocal(id) || LandscapeInfo.isContentUrl(id))) {
                MpLoggerKt.p("LandscapeThumbnailLoader", "load: no thumbnail url for " + id);
                return;
            }
            File file = new File(getArchiveThumbnailPath(id));
            if (!file.exists()) {
                loadFromArchive(position, item);
                return;
            }
            url = "file://" + file.getAbsolutePath();
        }
        RequestCreator request = sharedCache().load(url);
        Size2 size = this.targetSize;
        if (size != null && size.width > 0.0f && size.height > 0.0f) {
            request.resize((int) size.width, (int) size.height).centerCrop();
        }
        if (this.placeholderRes != 0) {
            request.placeholder(this.placeholderRes);
        }
        if (!this.crossfade) {
            request.noFade();
        }
        if (!this.cacheEnabled) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        } else if (!this.cacheKey.contains(url)) {
            this.cacheKey.add(url);
        }
        this.downloads.add(url);
        handler.loadInto(request, new MultiRoleAdapter(this, url));
    }

    /**
     * A Picasso download ended (with success or error).
     */
    public final void finishDownload(String url) {
        this.downloads.remove(url);
        // An archive thumbnail that is ready is loaded again by url, so the loading ends with the
        // last download.
        if (this.downloads.isEmpty() && this.pendingTasks.isEmpty()) {
            this.loadSignal.dispatch(null);
        }
    }

    /**
     * Makes the thumbnail of a local landscape from its folder or archive; when it is ready,
     * onChange reports the position (see ThumbnailCallback).
     */
    public final void loadFromArchive(int position, LandscapeViewItem item) {
        LandscapeInfo info = item.landscapeInfo;
        String id = item.landscapeId;
        if (info == null || id == null) {
            MpLoggerKt.p("LandscapeThumbnailLoader", "loadFromArchive: no landscape info for " + id);
            return;
        }
        if (this.pendingTasks.contains(id)) {
            return;
        }
        this.pendingTasks.add(id);
        Size2 size = this.targetSize;
        // 512 px when no target size is set (every caller sets one).
        int width = size != null ? (int) size.width : 512;
        int height = size != null ? (int) size.height : 512;
        ThumbnailTask task = new ThumbnailTask(Uri.parse(id), width, height, info, getArchiveThumbnailPath(id));
        task.setOnFinishCallbackFun(new ThumbnailCallback(this, id, task, position, item));
        task.start();
    }

    /**
     * The thumbnail cache file of a local landscape: its id's hash with the thumbnail suffix.
     */
    public static String getArchiveThumbnailPath(String landscapeId) {
        return Disk.getStorageDirPath(Disk.STORAGE_THUMBNAIL_CACHE) + File.separator
                + Integer.toHexString(landscapeId.hashCode()) + LandscapeInfo.THUMBNAIL_FILE_SUFFIX;
    }
}
