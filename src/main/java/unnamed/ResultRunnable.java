package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * A result handed over to another thread, picked by kind. Kind 4 brings a LoadTask4's screen
 * capture (the bitmap read back on the GL thread; null once the task is cancelled) to the main
 * thread: the bitmap is saved at the task's name ("cache://NAME" is NAME in the app's cache
 * directory, as ScreenshotStage saves), and the task finishes with the file's uri in
 * statusMessage. Any other kind hands a loaded value to its consumer (the async loader's result,
 * posted to the caller's handler).
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public ResultRunnable(int kind, LoadTask4 task, Bitmap bitmap) {
        this.kind = kind;
        this.target = task;
        this.value = bitmap;
        this.flag = false;
    }

    public ResultRunnable(ValueConsumer consumer, int kind, Object value, boolean flag) {
        this.kind = kind;
        this.target = consumer;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                deliverCapture((LoadTask4) this.target, (Bitmap) this.value);
                return;
            default:
                ((ValueConsumer) this.target).accept(this.value);
                return;
        }
    }

    private static void deliverCapture(LoadTask4 task, Bitmap bitmap) {
        if (task.isCancelled() || bitmap == null) {
            return;
        }
        String path = task.name;
        Context context = AppContextHolder.getContext();
        File file = path.startsWith(ScreenshotStage.CACHE_PREFIX)
                ? new File(context.getCacheDir(), path.substring(ScreenshotStage.CACHE_PREFIX.length()))
                : new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // A ".png" path is saved as PNG, any other as JPEG, as ScreenshotStage does.
            Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(format, ScreenshotStage.JPEG_QUALITY, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            MpLoggerKt.p("LoadTask4, saving the capture failed, path=" + path + ", error=" + e);
            task.errorFinish(new RsError("error", "Screenshot failed", e.toString()));
            return;
        }
        bitmap.recycle();
        // Shared through the app's file provider; before Android 7 a file uri is used.
        task.statusMessage = Build.VERSION.SDK_INT < 24
                ? Uri.fromFile(file).toString()
                : FileProvider.getUriForFile(context, ScreenshotStage.FILE_PROVIDER, file).toString();
        task.done();
    }
}
