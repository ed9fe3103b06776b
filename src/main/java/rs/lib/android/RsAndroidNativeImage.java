package rs.lib.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's native image library (decode, resize, blur and invert of RGBA pixel
 * buffers), which is not rebuilt here: the same work is done with android.graphics and plain
 * Java. Pixels are RGBA, 4 bytes each; info arrays hold width, height, channels and, for
 * loadFromMemory, an error code (0 for none) at index 3.
 */
public final class RsAndroidNativeImage {
    public static final RsAndroidNativeImage a = new RsAndroidNativeImage();
    public static final RsAndroidNativeImage instance = a;
    public static final RsAndroidNativeImage Companion = a;

    private RsAndroidNativeImage() {
    }

    /**
     * Reads the size of an encoded image without decoding it; false when the data is no image.
     */
    public final boolean getBasicInfo(byte[] data, int[] info) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        info[0] = options.outWidth;
        info[1] = options.outHeight;
        info[2] = 4;
        return true;
    }

    /**
     * Decodes an image, shrunk by the sample size, to RGBA pixels; on failure info[3] is 1 and
     * null is returned.
     */
    public final byte[] loadFromMemory(byte[] data, int sampleSize, int[] info) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            info[3] = 1;
            return null;
        }
        byte[] pixels = toBytes(bitmap);
        info[0] = bitmap.getWidth();
        info[1] = bitmap.getHeight();
        info[2] = 4;
        info[3] = 0;
        bitmap.recycle();
        return pixels;
    }

    /**
     * Scales RGBA pixels of size info[0] x info[1] to the new size, filtered unless mode is 1.
     */
    public final byte[] resize(byte[] pixels, int[] info, int width, int height, int mode, boolean keepSource) {
        Bitmap source = Bitmap.createBitmap(info[0], info[1], Bitmap.Config.ARGB_8888);
        int[] colors = new int[info[0] * info[1]];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (pixels[i * 4 + 3] & 0xFF) << 24 | (pixels[i * 4] & 0xFF) << 16
                    | (pixels[i * 4 + 1] & 0xFF) << 8 | (pixels[i * 4 + 2] & 0xFF);
        }
        source.setPixels(colors, 0, info[0], 0, 0, info[0], info[1]);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, mode != 1);
        byte[] result = toBytes(scaled);
        if (scaled != source) {
            scaled.recycle();
        }
        source.recycle();
        return result;
    }

    /**
     * Blurs the pixels in place with a gaussian of the given radius, run as the given number of
     * box-blur passes (three approximate a gaussian closely). dims holds width, height and bytes
     * per pixel.
     */
    public final void gaussianBlur(byte[] pixels, int[] dims, int radius, int passes) {
        if (radius < 1) {
            return;
        }
        int width = dims[0];
        int height = dims[1];
        int channels = dims[2];
        int[] line = new int[Math.max(width, height) * channels];
        for (int pass = 0; pass < passes; pass++) {
            for (int y = 0; y < height; y++) {
                boxBlur(pixels, y * width * channels, channels, width, channels, radius, line);
            }
            for (int x = 0; x < width; x++) {
                boxBlur(pixels, x * channels, width * channels, height, channels, radius, line);
            }
        }
    }

    /**
     * One running-sum box blur along a row or column: count pixels from start, stride bytes apart.
     */
    private static void boxBlur(byte[] pixels, int start, int stride, int count, int channels, int radius, int[] line) {
        for (int i = 0; i < count; i++) {
            for (int c = 0; c < channels; c++) {
                line[i * channels + c] = pixels[start + i * stride + c] & 0xFF;
            }
        }
        int window = radius * 2 + 1;
        for (int c = 0; c < channels; c++) {
            int sum = 0;
            for (int k = -radius; k <= radius; k++) {
                sum += line[Math.min(count - 1, Math.max(0, k)) * channels + c];
            }
            for (int i = 0; i < count; i++) {
                pixels[start + i * stride + c] = (byte) (sum / window);
                int out = Math.max(0, i - radius);
                int in = Math.min(count - 1, i + radius + 1);
                sum += line[in * channels + c] - line[out * channels + c];
            }
        }
    }

    /**
     * Inverts every byte (255 - value) in place.
     */
    public final void invert(byte[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (byte) (255 - (pixels[i] & 0xFF));
        }
    }

    /**
     * Copies one channel of every pixel from one buffer into a channel of another of the same
     * size and layout.
     */
    public final void copyChannel(byte[] to, byte[] from, int channelTo, int channelFrom, int channelCount) {
        for (int i = 0; i + channelCount <= to.length && i + channelCount <= from.length; i += channelCount) {
            to[i + channelTo] = from[i + channelFrom];
        }
    }

    /**
     * Draws the source pixels over the destination ones (alpha "over" compositing, mode 1), the
     * result going into the destination.
     */
    public final void blend(byte[] destination, byte[] source, int[] dims, int mode) {
        int channels = dims[2];
        int count = dims[0] * dims[1] * channels;
        for (int i = 0; i + 3 < count; i += channels) {
            float sa = (source[i + 3] & 0xFF) / 255.0F;
            float da = (destination[i + 3] & 0xFF) / 255.0F;
            float outA = sa + da * (1.0F - sa);
            for (int c = 0; c < 3; c++) {
                float s = source[i + c] & 0xFF;
                float d = destination[i + c] & 0xFF;
                destination[i + c] = (byte) Math.round(outA > 0.0F ? (s * sa + d * da * (1.0F - sa)) / outA : d);
            }
            destination[i + 3] = (byte) Math.round(outA * 255.0F);
        }
    }

    /**
     * Gives fully transparent pixels the RGB of the color, so filtering does not bleed dark edges.
     */
    public final void setTransparentColor(byte[] pixels, int channelCount, long color) {
        byte r = (byte) (color >> 16);
        byte g = (byte) (color >> 8);
        byte b = (byte) color;
        for (int i = 0; i + 3 < pixels.length; i += channelCount) {
            if (pixels[i + 3] == 0) {
                pixels[i] = r;
                pixels[i + 1] = g;
                pixels[i + 2] = b;
            }
        }
    }

    /** The bitmap's pixels as RGBA bytes, read as colour ints (no NIO buffer reaches the graphics library). */
    private static byte[] toBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] colors = new int[width * height];
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        byte[] bytes = new byte[colors.length * 4];
        for (int i = 0; i < colors.length; i++) {
            int color = colors[i];
            bytes[i * 4] = (byte) (color >> 16);
            bytes[i * 4 + 1] = (byte) (color >> 8);
            bytes[i * 4 + 2] = (byte) color;
            bytes[i * 4 + 3] = (byte) (color >>> 24);
        }
        return bytes;
    }
}
