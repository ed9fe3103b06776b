/*
 * Loads the cover bitmap for one landscape item and announces it through loadingSignal, with
 * loadingState raised while a load is under way. loadPhoto sends the work one of three ways by id:
 * remote ids start a server download of "photo.jpg" whose finish is handled through ActionLambda2,
 * native ids launch a CoroutineTask with the display metrics, and other ids launch a
 * CoverImageLoader on the main-thread scope. decodeRotatedBitmap in the companion does the shared
 * decoding: it downsamples to about screen size and applies the EXIF rotation.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.File

import java.io.ByteArrayInputStream
import java.io.IOException

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

import rs.core.log
import yo.host.YoWindowApplication
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeServer

class CoverImageLoader2 {
    // A SupervisorJob on the main dispatcher, the usual main-thread UI scope (as AndroidUtils.createDefaultScope).
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Only one remote download may run at a time: while this is non-null, loadPhoto's check throws
     * IllegalStateException for another remote id.
     */
    var currentDownloadTask: FileDownloadTask? = null
    /**
     * Set true at the start of every loadPhoto; in this class it is reset to false only when a
     * non-native local item has no landscapeInfo.
     */
    val loadingState = ObservableValue(false)
    // The loaded cover (a Bitmap, or null on failure) is dispatched here; false is Signal's thread-check flag.
    val loadingSignal = Signal<Bitmap?>(false)
    /**
     * Resolved when the loader is constructed, so creating it before RsSystemContext is
     * initialized throws at once.
     */
    val app: YoWindowApplication = (RsSystemContext.instance
        ?: error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()")
        ).application as YoWindowApplication

    fun loadPhoto(item: LandscapeViewItem) {
        val id = item.landscapeId
        log("LandscapeCoverImageLoader", "loadPhoto: $id")
        loadingState.setValue(true)
        if (LandscapeInfo.isRemote(id)) {
            // Throws IllegalStateException if an earlier remote download is still held.
            check(currentDownloadTask == null)
            val task = LandscapeServer.createFileDownloadTask(item.landscapeId, "photo.jpg")
            task.onFinishSignal.add(EventDispatcher2(ActionLambda2(21, this, task), 20))
            task.start()
            // Stored only after start(), so the task is already running when the field refers to
            // it.
            currentDownloadTask = task
        } else {
            val isNative = LandscapeInfo.isNative(id);
            val lifecycleScope = scope;
            if (isNative) {
                launchCoroutine(lifecycleScope, null, CoroutineTask(
                    item,
                    this,
                    app.getResources().getDisplayMetrics(),
                    null,
                    24
                ), 3)
            } else {
                // The cover comes from the item's landscapeInfo.
                if (item.landscapeInfo == null) {
                    // This early return dispatches nothing on loadingSignal, so only the loading
                    // flag tells observers that the load ended.
                    loadingState.setValue(false)
                    return;
                }
                launchCoroutine(lifecycleScope, null, CoverImageLoader(this, item, null, 3), 3)
            }
        }
    }

    /**
     * The downloaded photo of a remote landscape (ActionLambda2 kind 21 passes the download's local
     * file): decoded off the main thread as the local covers are, then the bitmap goes to
     * loadingSignal; a file that cannot be read gives null, as a failed download does.
     */
    suspend fun loadLocalCover(localUrl: String) {
        val bitmap = withContext(Dispatchers.IO) {
            // runCatching turns any throwable into null, including an IOException from reading the
            // file and the checkNotNull failure on a null stream.
            runCatching { decodeRotatedBitmap(InputStreamSource2(app, Uri.fromFile(File(localUrl)))) }.getOrNull()
        }
        // Dispatched after withContext returns, so it runs back on the calling coroutine's
        // dispatcher rather than on IO.
        loadingSignal.dispatch(bitmap)
    }

    companion object {

        /**
         * The EXIF orientation tag values: 3 means rotated 180°, 6 means 90° clockwise, 8 means
         * 270°.
         */
        private const val ROTATED_DOWN = 3

        private const val ROTATED_LEFT = 8

        private const val ROTATED_RIGHT = 6

        @Throws(IOException::class)
        fun decodeRotatedBitmap(source: InputStreamSource): Bitmap? {
            val inputStream = checkNotNull(source.openStream())
            // The whole stream is read into memory because the bytes are decoded twice (bounds,
            // then pixels) and then read a third time for EXIF.
            val data = inputStream.use { it.readBytes() }
            val options = BitmapFactory.Options()
            var rotation = 0
            // The bounds pass allocates no pixels and only fills outWidth and outHeight.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(data, 0, data.size, options);
            val rsContext = RsSystemContext.instance
                ?: error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()")
            val screenSizeDp = DisplayUtil.getScreenSize(rsContext.application as YoWindowApplication)
            val screenWidthDp = screenSizeDp[0];
            val screenHeightDp = screenSizeDp[1];
            val photoWidth = options.outWidth
            val photoHeight = options.outHeight
            // Example: a 4000×3000 photo on a 360×640 dp screen gives floor(4000/360) = 11;
            // ceil(log2 11) = 4 gives inSampleSize 16. A photo smaller than the screen gives 0,
            // and any value of 0 or less falls back to 1.
            val sampleSizeValue = floor(max(photoWidth, photoHeight).toDouble()/min(screenWidthDp, screenHeightDp)).roundToInt();
            val options2 = BitmapFactory.Options()
            // Sample size is rounded up to a power of two
            options2.inSampleSize = if (sampleSizeValue > 0) 2.0.pow(ceil(ln(sampleSizeValue.toDouble()) / ln(
                2.0
            ))).toInt() else 1;
            val photoBitmap = try {
                // An OutOfMemoryError here is reported and turned into a null result instead of
                // propagating.
                BitmapFactory.decodeByteArray(data, 0, data.size, options2);
            } catch (e: OutOfMemoryError) {
                ErrorReporter.report("Unable decode image")
                return null
            };
            // decodeByteArray returns null for data it cannot decode.
            if (photoBitmap == null) {
                return null
            }
            val exif = ExifReader(ByteArrayInputStream(data));
            // Any orientation other than these three leaves rotation at 0.
            when (exif.getOrientation(0)) {
                ROTATED_LEFT -> rotation = 270
                ROTATED_RIGHT -> rotation = 90
                ROTATED_DOWN -> rotation = 180
            }
            val originalPhotoBitmap = photoBitmap;
            return originalPhotoBitmap.rotateBitmap2(rotation)
        }
    }
}
