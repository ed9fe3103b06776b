/*
 * Suspend work that prepares a landscape cover image as a file in the share cache, with three
 * modes. Mode 0 copies a bundled low-resolution cover from the app assets into the cache. Mode 1
 * clears the cache, then uses a remote landscape's downloaded photo, scaled down to 760 pixels
 * high when it is taller. The last mode saves a high-resolution native cover that Picasso can
 * serve from its own cache. Each mode returns the file, or null when the image cannot be produced,
 * and create and invoke build a new instance of the same mode for each run.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.InputStream;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.NativeLandscapeIds;

public final class ShareCacheWork extends ContinuationBase implements BinaryFunction {
    public final int mode;
    public final ShareCache shareCache;
    public final LandscapeViewItem landscape;

    public ShareCacheWork(ShareCache shareCache, LandscapeViewItem landscapeViewItem,
                          Continuation2 continuation2, int n) {
        super(2, continuation2);
        this.mode = n;
        this.shareCache = shareCache;
        this.landscape = landscapeViewItem;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        switch (mode) {
            case 0:
                return new ShareCacheWork(shareCache, landscape, continuation2, 0);
            case 1:
                return new ShareCacheWork(shareCache, landscape, continuation2, 1);
            default:
                return new ShareCacheWork(shareCache, landscape, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        NpSource scope = (NpSource) object;
        Continuation2 continuation2 = (Continuation2) object2;
        // All three branches do the same thing: a fresh instance bound to the new continuation
        // runs straight through, with no suspension point.
        switch (mode) {
            case 0:
                return ((ShareCacheWork) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShareCacheWork) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShareCacheWork) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            switch (mode) {
                case 0: {
                    // file stays null until the cover is in place, so a failed save returns null.
                    File file = null;
                    ResultUtils.throwOnFailure(object);
                    String findShortId = NativeLandscapeIds.findShortId(landscape.landscapeId);
                    // The asset stream is closed whichever return path leaves this block.
                    try (InputStream inputStream = shareCache.context.getAssets().open("landscape/cover/" + findShortId + ".jpg")) {
                    File coverFile = new File(shareCache.getCacheDir(), CommonHelpers.concatStrings(findShortId, "_cover_lr.jpg"));
                    // A cover already in the cache is reused, and the asset stream is then not
                    // read.
                    if (!coverFile.exists()) {
                        boolean saveStreamTo = DebugFlags3.saveStreamTo(inputStream, shareCache.getCacheDir(), coverFile.getName());
                        if (!saveStreamTo) {
                            MathUtils.logWithTag("problem saving file ", coverFile.getName(), "LandscapeCoverShareController");
                            return file;
                        }
                    }
                    file = coverFile;
                    return file;
                    }
                }
                case 1: {
                    ResultUtils.throwOnFailure(object);
                    shareCache.clearCache();
                    String parseShortId = LandscapeServer.parseShortId(landscape.landscapeId);
                    File file2 = new File(shareCache.getCacheDir(), CommonHelpers.concatStrings(parseShortId, "_cover.jpg"));
                    File file3 = null;
                    if (file2.exists()) {
                        file3 = file2;
                    }
                    if (file3 != null) {
                        return file3;
                    }
                    FileDirectory landscapeDirForRemoteLandscape = LandscapeServer.getLandscapeDirForRemoteLandscape(landscape.landscapeId);
                    File file4 =
                            new File(new File(landscapeDirForRemoteLandscape.path), "photo.jpg");
                    if (!file4.exists()) {
                        return null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decoding fills outWidth and outHeight without allocating the
                    // bitmap's pixels.
                    options.inJustDecodeBounds = true;
                    final String str = "file://";
                    String photoPath = file4.getAbsolutePath();
                    BitmapFactory.decodeFile(photoPath, options);
                    int i = options.outWidth;
                    // BitmapFactory reports -1 for both dimensions when the file cannot be
                    // decoded, and that case ends with null.
                    if (i < 0) {
                        return null;
                    }
                    int i2 = options.outHeight;
                    if (i2 < 0) {
                        return null;
                    }
                    // A photo no more than 760 pixels high is shared as it is, with no scaled copy
                    // written.
                    if (i2 <= 760) {
                        return file4;
                    }
                    // The width keeps the aspect ratio at a height of 760: a 2000 x 1520 photo
                    // becomes 1000 x 760, since 760 / 1520 * 2000 = 1000.
                    int intValue = CollectionUtils2.roundToInt(760.0F / i2 * i);
                    RequestCreator load = Picasso.get().load(str + file4.getAbsolutePath());
                    // The OFFLINE policy keeps Picasso off the network; the file URI is read from
                    // local storage.
                    NetworkPolicy policy = NetworkPolicy.OFFLINE;
                    RequestCreator resized = load.networkPolicy(policy, policy).resize(intValue,
                            760);
                    Bitmap picassoBitmap = ViewBridge.getPicassoBitmap(resized);
                    if (picassoBitmap == null) {
                        return null;
                    }
                    // A failed JPEG write yields null rather than the path of the scaled cover.
                    if (!shareCache.saveBitmapAsJpeg(picassoBitmap, file2)) {
                        return null;
                    }
                    return file2;
                }
                default: {
                    ResultUtils.throwOnFailure(object);
                    boolean saved = false;
                    String findShortId2 = NativeLandscapeIds.findShortId(landscape.landscapeId);
                    File file5 = new File(shareCache.getCacheDir(), CommonHelpers.concatStrings(findShortId2, "_cover.jpg"));
                    // An existing high-resolution cover is returned without asking Picasso for
                    // anything.
                    if (!file5.exists()) {
                        String findShortId3 = NativeLandscapeIds.findShortId(landscape.landscapeId);
                        LandscapeServer landscapeServer = LandscapeServer.INSTANCE;
                        String createNativeLandscapeCoverDownloadUri =
                                landscapeServer.createNativeLandscapeCoverDownloadUri(findShortId3);
                        MpLoggerKt.p("LandscapeCoverShareController",
                                "prepareHighResCoverFile: uri=" +
                                        createNativeLandscapeCoverDownloadUri);
                        RequestCreator load = Picasso.get().load(createNativeLandscapeCoverDownloadUri);
                        NetworkPolicy policy = NetworkPolicy.OFFLINE;
                        // With the OFFLINE policy this request never goes to the network, so the
                        // cover has to come from what Picasso has already cached.
                        RequestCreator offlineCacheOnly = load.networkPolicy(policy, policy);
                        Bitmap picassoBitmap = ViewBridge.getPicassoBitmap(offlineCacheOnly);
                        if (picassoBitmap != null) {
                            boolean written = shareCache.saveBitmapAsJpeg(picassoBitmap, file5);
                            if (!written) {
                                MathUtils.logWithTag("problem saving file ", file5.getName()
                                        , "LandscapeCoverShareController");
                            } else {
                                saved = written;
                            }
                        }
                        // saved stays false both when no bitmap came back and when the write
                        // failed, and either case returns null.
                        if (!saved) {
                            return null;
                        }
                    }
                    return file5;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the stream and file work pass through unwrapped, as do
            // failures carried in the resumed result.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
