package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.android.bitmap.TextureUtil;

public final class HeifBitmapLoader extends RsBitmap {
    /**
     * Takes pixels already in RGBA, four channels each.
     */
    public HeifBitmapLoader(byte[] pixelsRgba, int width, int height) {
        this.pixels = pixelsRgba;
        this.width = width;
        this.height = height;
        this.channelCount = 4;
    }

    @Override
    public final void load(int format, byte[] data) throws RsError {
        try {
            // Bytes 4..7 spell "ftyp", the box that starts an ISO media (HEIF) file
            if (data.length >= 8 && data[4] == 102 && data[5] == 116 && data[6] == 121 && data[7] == 112) {
                // Only HEIF data is decoded with the platform decoder; other formats go to the
                // base loader.
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        this.pixels = TextureUtil.bitmapToBytes(bitmap);
                        // Platform bitmaps come out as ARGB and are reordered to the RGBA this
                        // class holds.
                        TextureUtil.INSTANCE.convert_argb_to_rgba(this.pixels, 0xFFFFFF);
                        this.width = bitmap.getWidth();
                        this.height = bitmap.getHeight();
                        this.channels = 4;
                        this.channelCount = 4;
                        // The pixels are already copied out, so the bitmap's memory can be freed
                        // right away.
                        bitmap.recycle();
                        return;
                    }
                } catch (IllegalArgumentException illegalArgumentException) {
                    // A failed decode is logged and then reported to the caller as an RsError.
                    MpLoggerKt.severe("BitmapFactory.decodeByteArray() failed on HIEF file data");
                }
                throw new RsError("decodeError", "Failed to decode HEIF data in RsBitmap.load()", (String) null);
            }
            super.load(format, data);
        } catch (OutOfMemoryError outOfMemoryError) {
            // Out of memory is rethrown as an RsError so callers see a typed failure.
            throw new RsError("outOfMemory", "Out of memory in RsBitmap.load()", (String) null);
        }
    }

    /**
     * The mask's first channel as a one-channel bitmap: RsBitmap.extractChannel with its default
     * channel, 0 (PhotoTextureLoader keeps it as the mask preview).
     */
    public final RsBitmap extractDefaultChannel() {
        return extractChannel(0);
    }
}
