package unnamed;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public final class Helpers {
    private Helpers() {
    }

    /**
     * The bitmap encoded as PNG, the form image bytes (map tiles) are handed on in.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
