/*
 * Reads a picked photo's bytes on a new background thread and hands them to the callback on the
 * main thread. onPhotoPicked starts a PhotoReader, which runs twice: first off the main thread,
 * where it copies the stream into result, then posted to the main looper, where it passes result
 * to the callback. Result stays null if the stream could not be opened or read.
 */
package yo.app;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rs.core.MpLoggerKt;

import unnamed.AppContextHolder;
import unnamed.ByteHolder;
import unnamed.PickPhotoCallback;

/**
 * The photo step of the author-landscape wizard: a picked photo is read off the main thread and
 * handed to the page's callback as JPEG bytes on the main thread (null when it could not be read).
 */
public final class AuthorLandscapeWizard {

    public static void onPhotoPicked(Uri uri, PickPhotoCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new PhotoReader(uri, callback, mainHandler), "AuthorLandscape.Wizard photo").start();
    }

    public static final class PhotoReader implements Runnable {
        public final Uri uri;
        public final PickPhotoCallback callback;
        public final Handler mainHandler;
        public ByteHolder result;

        public PhotoReader(Uri uri, PickPhotoCallback callback, Handler mainHandler) {
            this.uri = uri;
            this.callback = callback;
            this.mainHandler = mainHandler;
        }

        @Override
        public final void run() {
            // The same runnable serves both passes, so a filled result or running on the main
            // looper means the read pass is over.
            if (this.result != null || Looper.myLooper() == Looper.getMainLooper()) {
                this.callback.invoke(this.result);
                return;
            }
            // The try-with-resources closes the stream; a null stream from the resolver leaves
            // result null.
            try (InputStream in = AppContextHolder.getContext().getContentResolver().openInputStream(this.uri)) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    this.result = new ByteHolder(out.toByteArray());
                }
            } catch (IOException | SecurityException e) {
                MpLoggerKt.severe("AuthorLandscape.Wizard, photo not read: " + e);
            }
            // The post also happens after a caught read failure, so the callback then gets null.
            this.mainHandler.post(this);
        }
    }
}
