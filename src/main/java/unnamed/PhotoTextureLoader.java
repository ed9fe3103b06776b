/*
 * Builds a landscape texture from a photo and an optional mask read through LandscapePhotoFiles,
 * using the native image calls. loadPhoto is the entry point and goes through decodeScaled,
 * renderLandscapeBitmap and applyMask. The mask is turned into the photo's alpha channel, an
 * outline blur is added if the manifest requires it, the transparent colour is set, and the result
 * goes to onReady. Failures are stored in error instead of being thrown. Out-of-memory errors
 * retry with a doubled sample size up to 16. The finished bitmap stays in photoBitmap until
 * disposeBitmaps clears it.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.android.RsAndroidNativeImage;

import yo.lib.mp.model.landscape.LandscapeViewInfo;

public final class PhotoTextureLoader {
    /**
     * Set by loadPhoto; decodeScaled uses it to close the current stream and to delete a file that
     * failed to decode.
     */
    public LandscapePhotoFiles photoFiles;
    /**
     * Callers may supply these bytes in advance; loadPhoto reads from files only when a field is
     * still null.
     */
    public byte[] maskBytes;
    /**
     * When set, loadPhoto zeroes the first width × channelCount bytes of the result.
     */
    public boolean blackoutBackground;
    public boolean keepPreview;
    public byte[] photoBytes;
    public long transparentColor;
    /**
     * Starts at 0 and holds the last sample size tried; above 16 means every attempt ran out of
     * memory.
     */
    public int sampleSize;
    public RsError error;
    public final LandscapeViewInfo landscapeInfo;
    public RsBitmap photoBitmap;
    public SwitchLambda onReady;
    public RsBitmap previewBitmap;

    public PhotoTextureLoader(LandscapeViewInfo landscapeInfo) {
        this.landscapeInfo = landscapeInfo;
        long color = 0x00FFFFFF;
        String id = landscapeInfo.getId();
        // The night landscape uses 0 instead of the default colour.
        if (AppUtilsKt.equalsNullSafe(id, LandscapeViewInfo.ID_NIGHT)) {
            color = 0x00000000;
        }
        this.transparentColor = color;
    }

    /**
     * Decodes bytes at the given sample size and then limits the longer side to 2880 pixels. An
     * out-of-memory error is rethrown after freeing the bitmap. Other errors also delete the
     * unzipped source file before rethrowing.
     */
    public final HeifBitmapLoader decodeScaled(final int sampleSize, final byte[] bytes) throws RsError {
        HeifBitmapLoader loader = null;
        try {
            HeifBitmapLoader bitmap = new HeifBitmapLoader(null, 0, 0);
            bitmap.load(sampleSize, bytes);
            loader = bitmap;
            // A side of exactly 2880 still goes to resize: 2880×1000 gets scale 1.0 and keeps its
            // size.
            if (bitmap.width < 2880 && bitmap.height < 2880) {
                return bitmap;
            }
            // Limit the longer side to 2880 px, keeping the aspect ratio
            if (bitmap.width > bitmap.height) {
                // For example 4000×3000 gives scale 0.72 and becomes 2880×2160.
                float scale = 2880.0f / bitmap.width;
                bitmap.resize(2880, (int) (bitmap.height * scale), 0);
            } else {
                float scale = 2880.0f / bitmap.height;
                bitmap.resize((int) (bitmap.width * scale), 2880, 0);
            }
            return bitmap;
        } catch (RsError rv) {
            if (AppUtilsKt.equalsNullSafe(rv.errorId, "outOfMemory")) {
                // Freeing the partial bitmap before rethrowing lets loadPhoto's retry start with
                // that memory released.
                if (loader != null) loader.clear();
                throw rv;
            } else {
                if (loader != null) loader.clear();
            }
            // The file could not be decoded, so drop it from the uncached directory
            LandscapePhotoFiles files = this.photoFiles;
            // Only files outside a zip archive are deleted.
            if (files != null && files.zipFile == null) {
                String fileName = files.currentFileName;
                String dir = files.baseDir != null ? files.baseDir.getPath() : null;
                File file = new File(dir, fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
            throw rv;
        } finally {
            // The stream is closed and cleared whether decoding succeeds, fails or runs out of
            // memory.
            LandscapePhotoFiles files = this.photoFiles;
            if (files != null) {
                AbstractState.close(files.currentStream);
                files.currentStream = null;
            }
        }
    }

    /**
     * Decodes the mask to the photo's exact size and blurs it if the manifest gives a positive
     * radius. It returns null after reporting an error when the photo has a zero or negative
     * dimension.
     */
    public final HeifBitmapLoader renderLandscapeBitmap(final HeifBitmapLoader photoBitmap, final byte[] maskBytes) throws RsError {
        String localPath = this.landscapeInfo.getLandscapeInfo().getLocalPath();
        int w = photoBitmap.width;
        if (w > 0 && photoBitmap.height > 0) {
            int height = photoBitmap.height;
            int[] basicInfo = {0,0,0};
            NativeImageLoader.getInstance();
            RsAndroidNativeImage nativeImage = RsAndroidNativeImage.a;
            boolean success = nativeImage.getBasicInfo(maskBytes, basicInfo);
            int maskSample = 1;
            // A coarser sample is used only when the mask is at least as large as the photo in
            // both directions. It is the largest power of two not above ceil(maskWidth /
            // photoWidth). Mask 5000 over photo 1200 gives ceil 4.17 = 5, and the sample becomes
            // 4.
            if (success && basicInfo[1] >= height && basicInfo[0] >= w) {
                int ceilToInt = CollectionUtils2.ceilToInt(((float) basicInfo[0]) / w);
                if (ceilToInt > 0) {
                    maskSample = 1 << (0x1F - Integer.numberOfLeadingZeros(ceilToInt));
                } else {
                    maskSample = 1;
                }
            }
            HeifBitmapLoader mask = decodeScaled(maskSample, maskBytes);
            // Matching the photo's size is required, because applyMask throws on any size
            // difference.
            mask.resize(photoBitmap.width, photoBitmap.height, 0);
            float radius = this.landscapeInfo.getManifest().getMaskBlurRadius();

            if (!Float.isNaN(radius) && radius > 0.0f) {
                // Radius 0.5 becomes 13, which is truncated to int 13 for the blur.
                float blurRadius = radius * 24.0f + 1.0f;
                float scale = this.landscapeInfo.getManifest().getMaskBlurScale();
                String msg = "PhotoTextureLoadTask.renderLandscapeBitmap() blurRadius=" + blurRadius + ", scale=" + scale;
                MpLoggerKt.p(msg);
                int blurRadiusInt = (int) blurRadius;
                byte[] pixels = mask.pixels;
                if (pixels != null) {
                    // Blur at the reduced scale, then restore the original size
                    int[] dimensions = new int[2];
                    dimensions[0] = mask.width;
                    dimensions[1] = mask.height;
                    // Blurring at the reduced size works on fewer pixels. The mask is then
                    // restored to its saved width and height.
                    mask.resize((int)(dimensions[0] * scale), (int)(dimensions[1] * scale), 0);
                    byte[] pixels2 = mask.pixels;
                    NativeImageLoader.getInstance();
                    RsAndroidNativeImage.a.gaussianBlur(pixels2, new int[]{mask.width, mask.height, mask.channelCount}, blurRadiusInt, 3);
                    mask.resize(dimensions[0], dimensions[1], 0);
                }
            }
            if (this.keepPreview) {
                // The preview is taken after the blur, so it shows the blurred mask.
                this.previewBitmap = mask.extractDefaultChannel();
            }
            return mask;
        }
        StringBuilder format = new StringBuilder("Unexpected bitmap dimensions, width=").append(w).append(", height=").append(photoBitmap.height).append(", landscapeLocalPath=");
        DebugLog.reportErrorWith(format.toString(), localPath);
        return null;
    }

    /**
     * Inverts the mask and copies its channel 3 into the photo's channel 3, then frees the mask.
     * If the manifest requires it, a softened copy is blended and returned and the original photo
     * is freed.
     */
    public final RsBitmap applyMask(final HeifBitmapLoader photoBitmap, final HeifBitmapLoader maskBitmap) {
        RsAndroidNativeImage nativeImage;
        byte[] maskPixels = maskBitmap.pixels;
        nativeImage = RsAndroidNativeImage.a;
        if (maskPixels != null) {
            NativeImageLoader.getInstance();
            // The mask's pixel array is passed to invert in place before it serves as the copy
            // source.
            nativeImage.invert(maskPixels);
        }
        int photoW = photoBitmap.width;
        int maskW = maskBitmap.width;
        if (photoW != maskW || photoBitmap.height != maskBitmap.height) {
            String msg = "Image sizes don't match: " + photoW + "x" + photoBitmap.height + " vs " + maskW + "x" + maskBitmap.height;
            throw new IllegalStateException(msg.toString());
        }
        // Channel 3 is the fourth channel, so each bitmap needs at least four channels; a
        // three-channel one fails here.
        if (3 >= photoBitmap.channelCount) {
            String msg2 = "channelTo=3 is greater than channel count=" + photoBitmap.channelCount;
            ThrowHelpers.throwIllegalState(msg2);
            return null;
        }
        if (3 >= maskBitmap.channelCount) {
            String msg3 = "channelFrom=3 is greater than channel count=" + maskBitmap.channelCount;
            ThrowHelpers.throwIllegalState(msg3);
            return null;
        }
        // Copy the inverted mask into the photo's alpha channel
        byte[] photoPixels = photoBitmap.pixels;
        if (photoPixels != null) {
            byte[] maskPixels2 = maskBitmap.pixels;
            if (maskPixels2 != null) {
                NativeImageLoader.getInstance();
                nativeImage.copyChannel(photoPixels, maskPixels2, 3, 3, photoBitmap.channelCount);
            }
        }
        maskBitmap.clear();
        if (this.landscapeInfo.getManifest().isOutlineBlurRequired()) {
            RsBitmap outlineBitmap;
            byte[] pixels = photoBitmap.pixels;
            if (pixels != null) {
                byte[] outlinePixels = Arrays.copyOf(pixels, pixels.length);
                outlineBitmap = new RsBitmap(photoBitmap.width, outlinePixels, photoBitmap.height, photoBitmap.channelCount);
            } else {
                outlineBitmap = new RsBitmap(photoBitmap.width, null, photoBitmap.height, photoBitmap.channelCount);
            }
            // Downscale and upscale again to soften the outline
            int[] outlineSize = new int[2];
            outlineSize[0] = outlineBitmap.width;
            outlineSize[1] = outlineBitmap.height;
            // Halving and restoring the size softens the copy. The size check below then guards
            // against rounding changes.
            outlineBitmap.resize((int)(outlineSize[0] / 2.0f), (int)(outlineSize[1] / 2.0f), 2);
            outlineBitmap.resize(outlineSize[0], outlineSize[1], 2);
            int ow = outlineBitmap.width;
            int pw = photoBitmap.width;
            if (ow != pw || outlineBitmap.height != photoBitmap.height) {
                String msg4 = "Image sizes don't match: " + ow + "x" + outlineBitmap.height + " vs " + pw + "x" + photoBitmap.height;
                throw new IllegalStateException(msg4.toString());
            }
            byte[] outlinePixels2 = outlineBitmap.pixels;
            if (outlinePixels2 != null) {
                byte[] photoPixels2 = photoBitmap.pixels;
                if (photoPixels2 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                NativeImageLoader.getInstance();
                // The softened copy is blended with the masked photo, and the copy is what gets
                // returned.
                nativeImage.blend(outlinePixels2, photoPixels2, new int[]{outlineBitmap.width, outlineBitmap.height, outlineBitmap.channelCount}, 1);
            }
            photoBitmap.clear();
            return outlineBitmap;
        }
        return photoBitmap;
    }

    /**
     * Clears both bitmaps and nulls the fields so a later call cannot clear them twice.
     */
    public final void disposeBitmaps() {
        RsBitmap photo = this.photoBitmap;
        if (photo != null) photo.clear();
        this.photoBitmap = null;

        RsBitmap preview = this.previewBitmap;
        if (preview != null) preview.clear();
        this.previewBitmap = null;
    }

    public final void loadPhoto() {
        LandscapePhotoFiles files;
        String photoName;
        // Results of any earlier run are reset first, so error and photoBitmap describe only this
        // run.
        this.photoBitmap = null;
        this.error = null;
        this.previewBitmap = null;
        this.sampleSize = 0;

        LandscapeViewInfo landscapeInfo = this.landscapeInfo;
        photoName = landscapeInfo.getId();
        String photo = "photo.jpg";
        String mask = "mask.png";
        // With id "x" the files are "x_photo.jpg" and "x_mask.png"; a null id uses the plain
        // names.
        if (photoName != null) {
            photo = photoName + "_photo.jpg";
            mask = photoName + "_mask.png";
        }
        try {
            files = new LandscapePhotoFiles(landscapeInfo.getLandscapeInfo());
            this.photoFiles = files;
        } catch (RsError rv) {
            String message = rv.getMessage();
            this.error = new RsError("error", message, (String) null);
            return;
        }
        if (this.photoBytes == null) {
            this.photoBytes = files.readBytes(photo);
            if (this.photoBytes == null) {
                String msg = "Photo-file is not read: " + photo;
                this.error = new RsError("error", msg, (String) null);
                return;
            }
        }
        // A missing mask is allowed and simply skips the masking steps.
        if (this.maskBytes == null) this.maskBytes = files.readBytes(mask);

        byte[] photoBytes = this.photoBytes;
        if (photoBytes != null) {
            int[] basicInfo = {0, 0, 0};
            NativeImageLoader.getInstance();
            RsAndroidNativeImage nativeImage = RsAndroidNativeImage.a;
            boolean haveInfo = nativeImage.getBasicInfo(photoBytes, basicInfo);
            int calculatedSample;
            if (haveInfo) {
                // maxW is always 1920. Width 5000 gives floor 2.6 = 2 and sample 2; 8000 gives 4;
                // 1500 gives 0, which becomes 1. The result is capped at 16.
                int maxW = 1080 >= 1920 ? 1080 : 1920;
                int w = basicInfo[0];
                int sample = (int)Math.floor(((float)w) / maxW);
                if (sample > 0) {
                    calculatedSample = 1 << (0x1F - Integer.numberOfLeadingZeros(sample));
                } else {
                    calculatedSample = 1;
                }
                calculatedSample = Math.min(calculatedSample, 16);
            } else {
                calculatedSample = 1;
            }
            this.sampleSize = calculatedSample;
            HeifBitmapLoader maskBitmap = null;
            HeifBitmapLoader decodedPhoto = null;
            // Retry with a doubled sample size while decoding runs out of memory
            while (true) {
                int sample = this.sampleSize;
                if (sample > 16) break;
                try {
                    HeifBitmapLoader photoHbm = decodeScaled(sample, photoBytes);
                    decodedPhoto = photoHbm;
                    RsBitmap result = photoHbm;
                    byte[] maskData = this.maskBytes;
                    if (maskData != null) {
                        HeifBitmapLoader maskHbm = renderLandscapeBitmap(photoHbm, maskData);
                        maskBitmap = maskHbm;
                        String pmsg = "Photo w=" + photoHbm.width + " h=" + photoHbm.height;
                        MpLoggerKt.p(pmsg);
                        String mmsg = "Mask w=" + maskHbm.width + " h=" + maskHbm.height;
                        MpLoggerKt.p(mmsg);
                        RsBitmap rsPhoto = applyMask(photoHbm, maskHbm);
                        long transparentColor = this.transparentColor;
                        byte[] pixels = rsPhoto.pixels;
                        if (pixels != null) {
                            NativeImageLoader.getInstance();
                            nativeImage.setTransparentColor(pixels, rsPhoto.channelCount, transparentColor);
                        }
                        result = rsPhoto;
                    }
                    this.photoBitmap = result;
                    break;
                } catch (RsError rv) {
                    // Any error other than out of memory frees the decoded photo and ends the load
                    // with error set.
                    if (AppUtilsKt.equalsNullSafe(rv.errorId, "outOfMemory")) {
                        RsBitmap pb = this.photoBitmap;
                        if (pb != null) pb.clear();
                        if (decodedPhoto != null) decodedPhoto.clear();
                        decodedPhoto = null;
                        if (maskBitmap != null) maskBitmap.clear();
                        this.sampleSize *= 2;
                    } else {
                        if (decodedPhoto != null) decodedPhoto.clear();
                        String msg = rv.getMessage();
                        this.error = new RsError("error", msg, (String) null);
                        return;
                    }
                }
            }
            int sample = this.sampleSize;
            if (sample > 16) {
                this.error = new RsError("error", "Sample size greater than 16", (String) null);
                return;
            }
            RsBitmap bitmap = this.photoBitmap;
            if (bitmap == null) {
                // The sample size is recorded for crash reports before the failure is thrown.
                CrashlyticsReporter.setCustomKeyInt(sample, "sampleSize");
                ThrowHelpers.throwIllegalState("photo is null");
                return;
            }
            if (this.blackoutBackground) {
                byte[] pixels = bitmap.pixels;
                if (pixels == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // Only width × channelCount bytes are zeroed, which is the first row of pixels.
                int np = bitmap.width * bitmap.channelCount;
                int i = 0;
                while (i < np) {
                    pixels[i] = 0;
                    i = i + 1;
                }
            }
            SwitchLambda ready = this.onReady;
            // onReady receives the bitmap, which stays referenced by photoBitmap until
            // disposeBitmaps.
            if (ready != null) ready.invoke(bitmap);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
