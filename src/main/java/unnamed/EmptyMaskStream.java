/*
 * Builds, on every openStream call, a fully transparent ARGB PNG of the given width and height and
 * returns it as an in-memory stream, or null when encoding fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class EmptyMaskStream extends InputStreamSource {
    public final int width;
    public final int height;

    public EmptyMaskStream(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final InputStream openStream() {
        try {
            new BitmapFactory.Options().inMutable = true;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                // Error is not an Exception, so this escapes the catch below instead of becoming a
                // null return.
                throw new Error("Failed to allocate buffer");
            }
            // Colour 0 clears every pixel to transparent; keeping the alpha flag set lets the PNG
            // store that transparency.
            bitmap.eraseColor(0);
            bitmap.setHasAlpha(true);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            if (!compressed) {
                ErrorReports.wtf(new IllegalStateException("Failed to compress mask bitmap"));
                throw new IOException("Failed to compress mask bitmap");
            }
            bitmap.recycle();
            byte[] bytes = os.toByteArray();
            os.close();
            return new ByteArrayInputStream(bytes);
        } catch (Exception e) {
            return null;
        }
    }
}
