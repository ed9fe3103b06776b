/*
 * Wraps a byte array, a file or a bitmap and opens a new InputStream over it on each call. Byte
 * arrays and files are streamed directly. A bitmap is first encoded to PNG in memory, and any
 * failure on that path returns null instead of a stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapStreamSource extends InputStreamSource {
    // 0: byte array, 1: file, 2: bitmap
    public final int sourceKind;
    /**
     * Its type is given by sourceKind, and each constructor sets the two together.
     */
    public final Object source;

    public BitmapStreamSource(File file) {
        this.sourceKind = 1;
        this.source = file;
    }

    public BitmapStreamSource(byte[] bytes) {
        this.sourceKind = 0;
        this.source = bytes;
    }

    public BitmapStreamSource(Bitmap bitmap) {
        this.sourceKind = 2;
        this.source = bitmap;
    }

    @Override
    public final InputStream openStream() throws FileNotFoundException {
        int kind = this.sourceKind;
        Object src = this.source;
        switch (kind) {
            case 0:
                return new ByteArrayInputStream((byte[]) src);
            case 1:
                return new FileInputStream((File) src);
            // Any kind other than 0 or 1 is read as a bitmap.
            default:
                Bitmap bitmap = (Bitmap) src;
                try {
                    new BitmapFactory.Options().inMutable = true;
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 does not change the encoded
                    // bytes.
                    boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    output.flush();
                    if (compress) {
                        // The bitmap stays the caller's, so each openStream call gives a fresh
                        // stream.
                        byte[] bytes = output.toByteArray();
                        output.close();
                        return new ByteArrayInputStream(bytes);
                    }
                    // A false return from compress is logged and thrown, but the catch below turns
                    // it into a null result.
                    CrashlyticsReporter.logException(new IllegalStateException("Failed to compress mask bitmap"));
                    throw new IOException("Failed to compress mask bitmap");
                } catch (Exception e) {
                    // Callers must handle null, which covers every exception on the bitmap path,
                    // including one from compress itself.
                    return null;
                }
        }
    }
}
