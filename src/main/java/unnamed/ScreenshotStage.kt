package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import rs.core.RsError
import rs.core.log

/**
 * Takes a screenshot of a stage for sharing: on the stage's GL thread, paint renders one frame,
 * whose pixels are read back, turned upright and saved as a JPEG (PNG for a ".png" path) at path ("cache://NAME" is NAME
 * in the app's cache directory). uriString is then the saved file's uri. A task that is not
 * enabled saves nothing and finishes with no uri. captureMode is the mode paint renders the frame
 * in (the sharer applies it).
 */
class ScreenshotStage(
    val stage: Stage,
    val path: String,
    val captureMode: Int,
    val paint: Runnable?,
) : Task4() {
    @JvmField
    var enabled = false

    @JvmField
    var uriString: String? = null

    override fun doStart() {
        if (!enabled) {
            done()
            return
        }
        val glThread = stage.renderer.getThreadController()
        glThread.post(object : NoArgAction {
            override fun invoke(): Any? {
                capture()
                return kotlin.Unit
            }
        })
    }

    /** Runs on the GL thread; the result is handed back to the task's own thread. */
    private fun capture() {
        var error: RsError? = null
        var uri: String? = null
        if (!isCancelled()) {
            try {
                paint?.run()
                val file = outputFile()
                val bitmap = readFrame(stage.renderer.width, stage.renderer.height)
                file.parentFile?.mkdirs()
                // A ".png" path (the store shots) is saved as PNG, any other as JPEG.
                val format = if (path.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                FileOutputStream(file).use { out -> bitmap.compress(format, JPEG_QUALITY, out) }
                bitmap.recycle()
                // Shared through the app's file provider; before Android 7 a file uri is used.
                uri = if (Build.VERSION.SDK_INT < 24) {
                    Uri.fromFile(file).toString()
                } else {
                    FileProvider.getUriForFile(AppContextHolder.getContext(), FILE_PROVIDER, file).toString()
                }
            } catch (e: Exception) {
                log("ScreenshotStage, capture failed, path=$path, error=$e")
                error = RsError("error", "Screenshot failed", e.toString())
            }
        }
        val resultUri = uri
        val resultError = error
        getThreadController().post(object : NoArgAction {
            override fun invoke(): Any? {
                if (!isCancelled()) {
                    if (resultError != null) {
                        errorFinish(resultError)
                    } else {
                        uriString = resultUri
                        done()
                    }
                }
                return kotlin.Unit
            }
        })
    }

    private fun outputFile(): File {
        if (path.startsWith(CACHE_PREFIX)) {
            val context = AppContextHolder.getContext()
            return File(context.cacheDir, path.substring(CACHE_PREFIX.length))
        }
        return File(path)
    }

    companion object {
        const val CACHE_PREFIX = "cache://"
        const val JPEG_QUALITY = 90
        const val FILE_PROVIDER = "yo.app.fileprovider"

        /** The current GL frame buffer as a bitmap; GL rows run bottom-up, so they are flipped. */
        fun readFrame(width: Int, height: Int): Bitmap {
            val pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN)
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
            val rowLength = width * 4
            val flipped = ByteBuffer.allocate(width * height * 4)
            val row = ByteArray(rowLength)
            for (y in height - 1 downTo 0) {
                pixels.position(y * rowLength)
                pixels.get(row)
                flipped.put(row)
            }
            flipped.rewind()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(flipped)
            bitmap.setHasAlpha(false)
            return bitmap
        }
    }
}
