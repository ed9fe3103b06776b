package unnamed;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the EXIF data of an image stream; the orientation is one of ExifInterface's ORIENTATION_
 * values, or the given default when the image has none.
 */
public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    public final int readOrientation(int defaultValue) {
        return this.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }

    public final int getOrientation(int defaultValue) {
        return readOrientation(defaultValue);
    }
}
