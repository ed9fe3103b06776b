/*
 * Turns a landscape item into a JPEG in the "share" folder of the external cache and offers it
 * through a share chooser. share runs on the main dispatcher. It raises a progress callback,
 * awaits createShareFile, and then lowers the progress callback. createShareFile does its file
 * work on the IO dispatcher through ShareCacheWork, in a mode picked by the landscape kind. A
 * resulting file is wrapped in a FileProvider URI inside an ACTION_SEND intent. A missing file
 * produces an error callback instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rs.core.p
import yo.lib.mp.model.landscape.LandscapeInfo

class ShareCache(
    activity: FragmentActivity
) {
    @JvmField val context: Context = activity
    val scope = CoroutineScope(Dispatchers.Main)

    @JvmField var onShareReady: ScopeInitializer? = null
    @JvmField var onShareError: ScopeInitializer? = null
    @JvmField var onShareCancel: ScopeInitializer? = null
    /**
     * Holds the job returned by share, so callers can cancel a share in progress.
     */
    @JvmField var cacheHelper: Job? = null

    fun getCacheDir(): File {
        // If externalCacheDir is null, this becomes the relative path "share".
        return File(context.externalCacheDir, "share")
    }

    fun clearCache() {
        val dir = getCacheDir()
        if (dir.exists()) {
            // listFiles returns null when the path is not a readable directory, and then nothing
            // is deleted.
            val files = dir.listFiles()
            // The folder is only wiped once it holds three or more files
            if (files != null && files.size >= 3) {
                files.forEach { it.delete() }
            }
        }
    }

    @Throws(IOException::class)
    fun saveBitmapAsJpeg(bitmap: Bitmap, file: File): Boolean {
        val cacheDir = getCacheDir()
        cacheDir.mkdirs()

        val outputStream = ByteArrayOutputStream()
        // JPEG quality is 60 on the 0–100 scale. The bitmap is recycled whether or not compression
        // succeeds, so callers must not use it afterwards.
        val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
        bitmap.recycle()

        outputStream.flush()

        return if (success) {
            val inputStream = outputStream.toByteArray().inputStream()
            val fileName = file.name

            // Writes the compressed bytes into the file's parent folder under the file's own name.
            // A file with no parent throws.
            val result = file.parentFile?.let { parent ->
                DebugFlags3.saveStreamTo(inputStream, parent, fileName)
            } ?: throw IllegalStateException("Required value was null.")

            inputStream.close()
            outputStream.close()
            result
        } else {
            false
        }
    }

    suspend fun createShareFile(item: LandscapeViewItem): File? {
        // Non-native landscapes use mode 1 and leave the cache untouched. Native ones clear the
        // cache, try mode 2, and fall back to mode 0 when mode 2 yields no file.
        if (!LandscapeInfo.isNative(item.landscapeId)) {
            return withContext(Dispatchers.IO) { ShareCacheWork(this@ShareCache, item, null, 1).invokeSuspend(Unit) as File? }
        }
        clearCache()
        val file = withContext(Dispatchers.IO) { ShareCacheWork(this@ShareCache, item, null, 2).invokeSuspend(Unit) as File? }
        if (file != null) {
            return file
        }
        // No file from the native path, fall back to the generic task
        return withContext(Dispatchers.IO) { ShareCacheWork(this@ShareCache, item, null, 0).invokeSuspend(Unit) as File? }
    }
    /**
     * The share of the landscape card and the organizer (what they launch and keep in cacheHelper
     * to cancel it): the callbacks get what the callers' handlers cast them to -
     * onShareError(Boolean) the progress view, onShareReady(String?) the error toast (null: a
     * plain "Error"), onShareCancel(Intent) the share chooser to start.
     */
    fun share(item: LandscapeViewItem): Job = scope.launch {
        // The progress callback is turned on, then off before either result callback runs. Any
        // exception from createShareFile is logged and handled as a missing file.
        onShareError?.invoke(true)
        val file = try {
            createShareFile(item)
        } catch (e: Exception) {
            p("LandscapeCoverShareController", "share: failed, $e")
            null
        }
        onShareError?.invoke(false)
        if (file == null) {
            onShareReady?.invoke(null)
            return@launch
        }
        val uri = FileProvider.getUriForFile(context, "yo.app.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the app that receives the intent read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        onShareCancel?.invoke(Intent.createChooser(intent, null))
    }
}
