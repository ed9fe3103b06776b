/*
 * Converts an Android Bitmap into a packed byte array. bitmapToBytes reads each pixel as an ARGB
 * int and writes four bytes per pixel. argbToRgbaTexture then hands those bytes and a remap index
 * to a native pass, times that pass, and wraps the bytes with the bitmap's size. Passes slower
 * than half a second are logged and reported through analyticsAssert.
 */
package rs.lib.android.bitmap;

import android.graphics.Bitmap;

import rs.core.MpLoggerKt;

import unnamed.HeifBitmapLoader;

public final class TextureUtil {
    public static final TextureUtil INSTANCE = new TextureUtil();

    public static final HeifBitmapLoader argbToRgbaTexture(Bitmap bm, String pixelFormat, int colorRemapIndex) {
        byte[] bytes = bitmapToBytes(bm);
        long start = System.currentTimeMillis();
        INSTANCE.convert_argb_to_rgba(bytes, colorRemapIndex);
        // Converts elapsed milliseconds to seconds; for example, 1700 ms gives 1.7.
        float dt = (System.currentTimeMillis() - start) / 1000.0F;
        double t = dt;
        // Only passes over half a second are reported. Math.floor returns a double, so a 1.7 s
        // pass sends "1.0".
        if (t > 0.5d) {
            MpLoggerKt.p("convertARGB_8888toRGBA_8888(), width=" + bm.getWidth() + ", height=" + bm.getHeight() + ", " + dt + "s");
            MpLoggerKt.analyticsAssert("argb-rgba pause", "" + Math.floor(t));
        }
        return new HeifBitmapLoader(bytes, bm.getWidth(), bm.getHeight());
    }

    public static byte[] bitmapToBytes(Bitmap transform) {
        int width = transform.getWidth();
        int height = transform.getHeight();
        int[] buf = new int[width * height];
        transform.getPixels(buf, 0, width, 0, 0, width, height);
        // Four bytes per pixel; a 0x0 bitmap yields an empty array and the loop never runs.
        byte[] result = new byte[(width * height) * 4];
        for (int i = 0; i < width * height; i++) {
            int ofs = i * 4;
            int argb = buf[i];
            // Bytes are written as red, green, blue, then alpha, so ARGB 0x80FF4020 becomes FF 40
            // 20 80.
            result[ofs] = (byte) ((argb >> 16) & 255);
            result[ofs + 1] = (byte) ((argb >> 8) & 255);
            result[ofs + 2] = (byte) (argb & 255);
            result[ofs + 3] = (byte) ((argb >> 24) & 255);
        }
        return result;
    }

    public final native void convert_argb_to_rgba(byte[] texture, int colorRemapIndex);
}
