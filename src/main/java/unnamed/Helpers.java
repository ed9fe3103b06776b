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

    public static String concat2(String first, String second) {
        return first + second;
    }

    /**
     * (value - base) * fraction + offset: interpolate(b, a, t, a) goes from a at t = 0 to b at t = 1.
     */
    public static float interpolate(float value, float base, float fraction, float offset) {
        return (value - base) * fraction + offset;
    }
}
