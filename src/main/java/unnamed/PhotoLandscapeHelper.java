/*
 * Turns a picture chosen by the user, or a stored landscape, into decoded bitmaps held on a
 * PhotoData. createCameraIntent opens a chooser offering camera apps and the gallery, and
 * remembers where a camera shot will be written. parseActivityResult turns the returned Intent
 * into a LandscapeEntry that points at that file or at the picked image. loadPhotoOrLandscape
 * picks one of three sources and calls readPhoto, which finds the rotation, chooses a power-of-two
 * sample size that fits in free memory, then decodes and rotates. cameraImageUri, strictSize and
 * memoryFactor are the state shared across these calls.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.Disk;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.skyeraser.mp.core.NotEnoughMemoryException;

public final class PhotoLandscapeHelper {
    /**
     * Set by createCameraIntent before the chooser is shown and returned by parseActivityResult
     * for a camera result, so on one instance the two must run in that order.
     */
    public Uri cameraImageUri;
    /**
     * When non-null and the photo has a source, readPhoto decodes toward this width and height
     * instead of the screen size. A failed memory probe then throws instead of sampling further.
     */
    public Size2 strictSize;
    public final Context context;
    /**
     * Multiplier applied to the decoded bitmap's byte size when readPhoto estimates memory; a
     * larger value makes the probe ask for more and pushes toward larger sample sizes.
     */
    public int memoryFactor;

    public PhotoLandscapeHelper(Context context) {
        this.context = context;
        this.memoryFactor = 7;
    }

    /**
     * Maps a location code to an absolute path. Codes 3, 4, 5 and 6 have fixed folders, and any
     * other value falls to the default under shared external storage.
     */
    public final String getStorageDirectory(int type) {
        switch (type) {
            case 3:
                String absolutePath = context.getCacheDir().getAbsolutePath();
                String absolutePath2 = new File(absolutePath, ".thumbnails").getAbsolutePath();
                return absolutePath2;
            case 4:
                // getExternalCacheDir returns null when shared storage is unavailable, and the
                // internal cache then stands in.
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir == null) {
                    externalCacheDir = context.getCacheDir();
                }
                String absolutePath3 = new File(externalCacheDir, "imported_landscapes").getAbsolutePath();
                return absolutePath3;
            case 5:
                File externalCacheDir2 = context.getExternalCacheDir();
                if (externalCacheDir2 == null) {
                    externalCacheDir2 = context.getCacheDir();
                }
                String absolutePath4 = new File(externalCacheDir2, ".landscapes_temp").getAbsolutePath();
                return absolutePath4;
            case 6:
                // Uses the application-wide context from AppContextHolder, not this helper's
                // context.
                File filesDir = AppContextHolder.getContext().getFilesDir();
                String absolutePath5 = filesDir.getAbsolutePath();
                String absolutePath6 = new File(absolutePath5 + "/landscape/my").getAbsolutePath();
                return absolutePath6;
            default:
                // The root is external storage joined with Disk.getStoragePath(), then a landscape
                // folder.
                File file = new File(new File(Environment.getExternalStorageDirectory(), Disk.getStoragePath()), "landscape");
                String absolutePath7 = file.getAbsolutePath();
                return absolutePath7;
        }
    }

    public final Intent createCameraIntent() {
        try {
            Context context = this.context;
            // The photo path is external app files dir / storage path / camera / random UUID .jpg.
            // The directory is created first so a camera app can write into it.
            File file = new File(context.getExternalFilesDir((String) null), Disk.getStoragePath());
            File cameraDir = new File(file, "camera");
            cameraDir.mkdirs();
            this.cameraImageUri = Uri.fromFile(new File(cameraDir, CommonHelpers.concatStrings(UUID.randomUUID().toString(), ".jpg")));
            ArrayList initialIntents = new ArrayList();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                throw new Exception("Can't find package manager");
            }
            // Each activity that can handle image capture gets its own explicit intent, with
            // package and component set and an output extra pointing at the same file. Entries
            // without activityInfo are skipped.
            Iterator it = packageManager.queryIntentActivities(intent, 0).iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null) {
                    String packageName = activityInfo.packageName;
                    Intent cameraIntent = new Intent(intent).setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)).setPackage(packageName).putExtra("output", this.cameraImageUri);
                    initialIntents.add(cameraIntent);
                }
            }
            // The chooser's main choice is a gallery pick from external images, and the camera
            // intents are added as extra initial choices, so both sources show in one list.
            Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            String translate = LocaleManager.translate("Select source");
            Intent createChooser = Intent.createChooser(pickIntent, translate);
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) initialIntents.toArray(new Parcelable[0]));
            return createChooser;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills photoData.photo, and sometimes its mask and landscape manifest, from the first source
     * present: sourcePhotoUri, else sourceLandscape, else photoData's own landscapeInfo. Every
     * path that loads a photo does it through readPhoto, so readPhoto's rotation and memory
     * handling applies to each source.
     */
    public final void loadPhotoOrLandscape(PhotoData photoData) throws IOException {
        boolean isPng;
        Context context = this.context;
        Object[] logArgs = {photoData};
        String tag = "PhotoLandscapeHelper";
        DebugLog.log(tag, "loadPhotoOrLandscape: photoData=%s", logArgs);
        Uri sourceUri = photoData.sourcePhotoUri;
        if (sourceUri != null) {
            DebugLog.log(tag, "loadDataFromSource: dataType=%s", context.getContentResolver().getType(sourceUri));
            Uri typedUri = photoData.sourcePhotoUri;
            if (typedUri != null) {
                String type = context.getContentResolver().getType(typedUri);
                // An image counts as PNG when its content type contains png, or failing that, when
                // its lowercased last path segment ends with .png; only the PNG path builds a mask
                // from alpha.
                if (type == null || !SerialNames.contains(type.toLowerCase(Locale.getDefault()), "png")) {
                    if (photoData.sourcePhotoUri != null) {
                        String lastPathSegment = typedUri.getLastPathSegment();
                        isPng = lastPathSegment != null ? StringUtil.endsWith(lastPathSegment.toLowerCase(Locale.getDefault()), ".png", false) : false;
                    } else {
                        isPng = false;
                    }
                } else {
                    isPng = true;
                }
                if (isPng) {
                    DebugLog.log(tag, "loadDataFromPngSource: reading image ...");
                    Uri pngUri = photoData.sourcePhotoUri;
                    if (pngUri != null) {
                        InputStreamSource2 inputStreamSource = new InputStreamSource2(context, pngUri);
                        Bitmap photo = readPhoto(photoData, inputStreamSource, 0);
                        photoData.photo = photo;
                        Object[] noArgs = new Object[0];
                        String message = "loadDataFromPngSource: generating mask and horizon level detection";
                        DebugLog.log(tag, message, noArgs);
                        // The mask is a mutable ARGB copy of the photo so it has the same size;
                        // all of its pixels are overwritten below.
                        Bitmap maskBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
                        int[] pixels = new int[photo.getHeight() * photo.getWidth()];
                        int[] maskPixels = new int[photo.getHeight() * photo.getWidth()];
                        photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
                        // lowest row that has a transparent pixel becomes the horizon level
                        int horizonLevel = -1;
                        // Each pixel below full opacity gets a fixed nonzero mask value and the
                        // others get 0. index / width is the row: with width 100, a transparent
                        // pixel at index 250 lies in row 2, and horizonLevel keeps the largest
                        // such row.
                        for (int index = 0; index < pixels.length; index++) {
                            if (Color.alpha(pixels[index]) < 255) {
                                maskPixels[index] = -65536;
                                horizonLevel = Math.max(horizonLevel, index / photo.getWidth());
                            } else {
                                maskPixels[index] = 0;
                            }
                        }
                        // horizonLevel stays -1 for a fully opaque image, and the manifest is then
                        // left as it is.
                        if (horizonLevel >= 0) {
                            LandscapeInfo landscapeInfo = photoData.landscapeInfo;
                            if (landscapeInfo == null) {
                                Checks.illegalState("Required value was null.");
                                return;
                            }
                            // The level is set on a copy of the manifest, and the copy then
                            // replaces the one on landscapeInfo.
                            LandscapeManifest landscapeManifestCopy = landscapeInfo.getManifest().copy();
                            landscapeManifestCopy.getDefaultView().setHorizonLevel(horizonLevel);
                            landscapeInfo.setManifest(landscapeManifestCopy);
                        }
                        maskBitmap.setPixels(maskPixels, 0, maskBitmap.getWidth(), 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
                        photoData.mask = maskBitmap;
                        DebugLog.log(tag, "loadDataFromPngSource: finished", new Object[0]);
                        return;
                    }
                    Checks.illegalState("Required value was null.");
                    return;
                }
                // A non-PNG source gives only the photo: no mask is made and the mask field is not
                // touched.
                InputStreamSource2 photoSource = new InputStreamSource2(context, sourceUri);
                photoData.photo = readPhoto(photoData, photoSource, 0);
                return;
            }
            Checks.illegalState("Required value was null.");
            return;
        }
        // Second source: an existing landscape whose id parses as a URI. Its photo.jpg is read
        // with the rotation stored in that landscape's default view manifest.
        PhotoData sourcePhotoData = photoData.sourceLandscape;
        if (sourcePhotoData != null) {
            Object[] sourceLogArgs = {sourcePhotoData};
            DebugLog.log(tag, "loadFromSourceLandscape: source photoData=%s", sourceLogArgs);
            PhotoData sourcePhotoData2 = photoData.sourceLandscape;
            LandscapeInfo sourceLandscapeInfo = sourcePhotoData2 != null ? sourcePhotoData2.landscapeInfo : null;
            if (sourceLandscapeInfo != null) {
                Uri landscapeUri = Uri.parse(sourceLandscapeInfo.getId());
                if (landscapeUri == null) {
                    Checks.fail("Invalid url");
                    return;
                } else {
                    photoData.photo = readPhoto(photoData, new ContentUrlFileSource(landscapeUri, "photo.jpg"), sourceLandscapeInfo.getDefaultView().getManifest().getRotation());
                    return;
                }
            }
            Checks.illegalState("Required value was null.");
            return;
        }
        // Third source: the landscape already on photoData, whose id is a URI holding mask.png and
        // photo.jpg.
        try {
            LandscapeInfo landscapeInfo = photoData.landscapeInfo;
            if (landscapeInfo == null) {
                throw new IllegalStateException("Required value was null.");
            }
            Uri landscapeUri = Uri.parse(landscapeInfo.getId());
            // The mask is loaded first, and only when absent, because readPhoto sizes the photo to
            // the mask when hasSource() is false and fails without one.
            if (photoData.mask == null) {
                DebugLog.log(tag, "loading mask ...");
                InputStreamSource maskSource = new ContentUrlFileSource(landscapeUri, "mask.png");
                InputStream maskStream = null;
                try {
                    maskStream = maskSource.openStream();
                    Bitmap maskBitmap = BitmapFactory.decodeStream(maskStream);
                    if (maskBitmap == null) {
                        // A stream that decodes to no bitmap is treated as an I/O error.
                        throw new IOException("Problem decoding stream from ".concat(maskSource.toString()));
                    }
                    Object[] maskSize = {Integer.valueOf(maskBitmap.getWidth()), Integer.valueOf(maskBitmap.getHeight())};
                    DebugLog.log(tag, "loaded mask with: " + maskSize[0] + "x" + maskSize[1], new Object[0]);
                    photoData.mask = maskBitmap;
                    if (maskStream != null) {
                        // The stream is closed on success and on failure, and a failure is
                        // rethrown after closing.
                        AbstractState.closeQuietly(maskStream);
                    }
                } catch (Throwable t) {
                    if (maskStream != null) {
                        AbstractState.closeQuietly(maskStream);
                    }
                    throw t;
                }
            }
            photoData.photo = readPhoto(photoData, new ContentUrlFileSource(landscapeUri, "photo.jpg"), 0);
        } catch (Throwable e) {
            MpLoggerKt.severe(e);
            Bitmap mask = photoData.mask;
            if (mask != null) {
                mask.recycle();
            }
            photoData.mask = null;
            throw e;
        }
    }

    /**
     * Builds a LandscapeEntry from the chooser result. It is enabled only for resultCode -1
     * (Activity.RESULT_OK) on request code 100, and any other codes return a fresh entry
     * untouched.
     */
    public final LandscapeEntry parseActivityResult(int requestCode, int resultCode, Intent data) {
        LandscapeEntry landscapeEntry = new LandscapeEntry();
        if (resultCode == -1 && requestCode == 100) {
            landscapeEntry.enabled = true;
            // When the returned Intent has the capture action, the image is the file chosen in
            // createCameraIntent, not anything in data.
            if ("android.media.action.IMAGE_CAPTURE".equals(data.getAction())) {
                landscapeEntry.imageUri = this.cameraImageUri;
                landscapeEntry.locked = true;
                return landscapeEntry;
            }
            Uri uri = data.getData();
            // A pick with no data URI leaves the entry disabled.
            if (uri == null) {
                landscapeEntry.enabled = false;
                return landscapeEntry;
            }
            String path = uri.getPath();
            if (path == null) {
                Checks.illegalState("Required value was null.");
                return null;
            }
            if (StringUtil.endsWith(path, "yla", false)) {
                AppContainer.check("NOT implemented", !MpLogger.INSTANCE.getRd());
                landscapeEntry.enabled = false;
                return landscapeEntry;
            }
            // Other picks become a temporary landscape with id #temp and a picture-type manifest
            // that asks for outline blur.
            LandscapeInfo landscapeInfo = new LandscapeInfo("#temp");
            LandscapeManifest landscapeManifest = new LandscapeManifest();
            landscapeManifest.setType("picture");
            landscapeManifest.getDefaultView().setOutlineBlurRequired(true);
            landscapeInfo.setManifest(landscapeManifest);
            landscapeEntry.locked = true;
            landscapeEntry.landscapeInfo = landscapeInfo;
            landscapeEntry.imageUri = uri;
            String uriString = uri.toString();
            if (TextUtils.isEmpty(uri.getScheme()) && StringUtil.startsWith(uriString, "/", false)) {
                landscapeEntry.imageUri = Uri.parse("file://".concat(uriString));
            }
        }
        return landscapeEntry;
    }

    /**
     * Reads all bytes from provider into photoData.imageData, works out the rotation and target
     * size, picks a sample size that passes a memory probe, then decodes and rotates. It also sets
     * photoData.width, height and sampleSize, and after a failed probe for a photo without a
     * source, the allow flags.
     */
    public final Bitmap readPhoto(PhotoData photoData, InputStreamSource provider, int rotation) {
        try {
            boolean hasSource = photoData.hasSource();
            // editing is the inverse of hasSource() and is only logged.
            boolean editing = !hasSource;
            boolean isStrictSize = this.strictSize != null;
            Object[] logArgs = {Integer.valueOf(rotation), Boolean.valueOf(editing), Boolean.valueOf(isStrictSize), provider, photoData};
            String tag = "PhotoLandscapeHelper";
            DebugLog.log(tag, "readPhoto: rotation=%d, editing=%b, strictSize=%b, provider=%s, photo=%s", logArgs);
            InputStream inputStream = provider.openStream();
            // A stream that can't be opened (the source has told the user) gives no photo: the
            // load ends with an error, as for data that is no picture.
            if (inputStream == null) {
                return null;
            }
            byte[] imageData = DebugFlags3.readBytes(inputStream);
            photoData.imageData = imageData;
            Uri uri = photoData.sourcePhotoUri;
            Context context = this.context;
            int orientation;
            // Orientation comes from the media store row for sourcePhotoUri, read from its
            // orientation column. A SecurityException, null cursor, empty cursor or missing column
            // gives 0.
            if (uri == null) {
                orientation = 0;
            } else {
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, null, null);
                } catch (SecurityException e) {
                    // no read access to the media entry, so its orientation is unknown
                }
                if (cursor != null) {
                    int cursorOrientation = 0;
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("orientation");
                        if (columnIndex != -1) {
                            cursorOrientation = cursor.getInt(columnIndex);
                        }
                    }
                    cursor.close();
                    orientation = cursorOrientation;
                } else {
                    orientation = 0;
                }
            }
            // The stored orientation and the caller's rotation add up, wrapped at 360: 90 + 270
            // gives 0, and 270 + 180 gives 90.
            int finalRotation = (orientation + rotation) % 360;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the pixel size without allocating a bitmap, and a
            // negative size means the bytes are not a decodable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
            if (options.outWidth < 0 || options.outHeight < 0) {
                throw new IOException("Can't decoding image");
            }
            // The target defaults to the real screen size; without a source it is the mask size,
            // and with a source and strictSize it is strictSize.
            int[] screenSize = DisplayUnits.getRealScreenSize(context);
            int destWidth = screenSize[0];
            int destHeight = screenSize[1];
            if (!hasSource) {
                Bitmap mask = photoData.mask;
                if (mask == null) {
                    Checks.illegalState("Required value was null.");
                    return null;
                }
                destWidth = mask.getWidth();
                destHeight = mask.getHeight();
            } else if (isStrictSize) {
                Size2 size = this.strictSize;
                if (size == null) {
                    Checks.illegalState("Required value was null.");
                    return null;
                }
                destWidth = (int) size.width;
                destHeight = (int) size.height;
            }
            DebugLog.log(tag, "readPhoto: destination width=%d, height=%d", Integer.valueOf(destWidth), Integer.valueOf(destHeight));
            int rawWidth = options.outWidth;
            int rawHeight = options.outHeight;
            DebugLog.log(tag, "readPhoto: raw image width=%d, height=%d ", Integer.valueOf(rawWidth), Integer.valueOf(rawHeight));
            // width and height start as the raw image size and are swapped below for quarter
            // turns, so the later maths uses the upright orientation.
            photoData.width = options.outWidth;
            photoData.height = options.outHeight;
            // The EXIF orientation is read from the bytes only when no rotation is known yet and
            // the source is not an http or https URI. Other EXIF values, and a missing tag
            // (default 0), give no rotation.
            if (finalRotation == 0) {
                Uri sourceUri = photoData.sourcePhotoUri;
                if (sourceUri == null || (!StringUtil.areEqual(sourceUri.getScheme(), "http") && !StringUtil.areEqual(sourceUri.getScheme(), "https"))) {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(imageData);
                    int exifOrientation = new ExifReader(byteArrayInputStream).getOrientation(0);
                    // EXIF orientation codes: 3 = 180, 6 = 90, 8 = 270 degrees
                    if (exifOrientation == 3) {
                        finalRotation = 180;
                    } else if (exifOrientation == 6) {
                        finalRotation = 90;
                    } else if (exifOrientation == 8) {
                        finalRotation = 270;
                    } else {
                        finalRotation = 0;
                    }
                }
            }
            // A 90 or 270 turn swaps the sides: a 4000 x 3000 raw image rotated 90 becomes 3000 x
            // 4000.
            if (finalRotation % 180 != 0) {
                int width = photoData.width;
                photoData.width = photoData.height;
                photoData.height = width;
            }
            int photoWidth = photoData.width;
            float scale;
            // Without a source, scale is photo width over mask width, rounded up when within 0.01
            // of the next whole number: 1999 / 1000 = 1.999 becomes 2, but 1.98 stays.
            if (!hasSource) {
                scale = (float) photoWidth / destWidth;
                double scaleValue = scale;
                if (Math.ceil(scaleValue) - scaleValue < 0.01) {
                    scale = (float) Math.ceil(scaleValue);
                    DebugLog.log(tag, "readPhoto: rounding scale factor to %f", Float.valueOf(scale));
                }
            } else {
                // With a source, the longer photo side is fitted to the shorter target side: 4000
                // x 3000 on a 1080 x 2340 screen gives 4000 / 1080 = 3.70.
                scale = (float) Math.max(photoWidth, photoData.height) / Math.min(destWidth, destHeight);
            }
            // The scale is floored and then taken down to a power of two: 3.70 gives 3, then 2,
            // and 5.0 gives 4. A scale below 1 gives sample size 1.
            int wholeScale = (int) Math.round(Math.floor(scale));
            int sampleSize;
            if (wholeScale <= 0) {
                sampleSize = 1;
            } else {
                sampleSize = (int) Math.pow(2.0, Math.floor(Math.log(wholeScale) / Math.log(2.0)));
            }
            // Each pass estimates the decoded size times memoryFactor in MB, adds 20 percent, and
            // probes by allocating that many bytes. For sample 2 on 4000 x 3000: 2000 x 1500 x 4 x
            // 7 bytes is 80 MB, so 80 + 16 = 96 MB is required.
            while (sampleSize <= 16) {
                DebugLog.log(tag, "readPhoto: sample size %d", Integer.valueOf(sampleSize));
                int sampledWidth = photoData.width / sampleSize;
                int bufferMb = (int) ((long) (photoData.height / sampleSize) * sampledWidth * 4 * this.memoryFactor / 1024 / 1024);
                long requiredMb = (int) Math.round(Math.ceil(bufferMb * 0.2F)) + bufferMb;
                long availableMb = Math.round(AppContainer.getAvailableMemoryMb());
                DebugLog.log(tag, "readPhoto: testing memory capability. Required %d Mb, available %d Mb", Long.valueOf(requiredMb), Long.valueOf(availableMb));
                // Sizes of 2048 MB or more are capped at the largest int.
                int testSize = (int) Math.min(requiredMb * 1048576L, Integer.MAX_VALUE);
                try {
                    // the allocation only probes whether enough memory is free
                    byte[] testBuffer = new byte[testSize];
                    DebugLog.log(tag, "testMemoryAllocation: testing OK.");
                    // gc is requested after the probe so its buffer can be reclaimed before the
                    // real decode.
                    Runtime.getRuntime().gc();
                } catch (OutOfMemoryError e) {
                    DebugLog.log(tag, "testMemoryAllocation: testing FAILED");
                    // With a source, a strict size fails at once; otherwise the sample size
                    // doubles and the probe repeats.
                    if (hasSource) {
                        if (isStrictSize) {
                            DebugLog.warn(tag, "readPhoto: not enough memory for strict size photo and all needed buffers");
                            throw new NotEnoughMemoryException("Not enough memory");
                        }
                        sampleSize *= 2;
                        continue;
                    }
                    // Without a source the sample size is kept and parallax is switched off. Sky
                    // editing needs three photo buffers plus 20 percent and mask editing two plus
                    // 4 MB plus 20 percent: for a 40 MB photo that is 120 + 24 = 144 MB and 84 +
                    // 17 = 101 MB.
                    photoData.allowParallax = false;
                    int sampledWidth2 = photoData.width / sampleSize;
                    long photoMb = photoData.height / sampleSize * sampledWidth2 * 4 / 1024 / 1024;
                    long horizonEditMb = photoMb * 3L;
                    long horizonEditRequired = Math.round(Math.ceil(horizonEditMb * 0.2F)) + horizonEditMb;
                    photoData.allowSky = Math.round(AppContainer.getAvailableMemoryMb()) >= horizonEditRequired;
                    long cropEditMb = photoMb * 2L + 4L;
                    long cropEditRequired = Math.round(Math.ceil(cropEditMb * 0.2F)) + cropEditMb;
                    boolean cropEditAllowed = Math.round(AppContainer.getAvailableMemoryMb()) >= cropEditRequired;
                    photoData.allowMask = cropEditAllowed;
                    DebugLog.warn(tag, "readPhoto: disabling mask edit, cropEdit=%b, horizonEdit=%b", Boolean.valueOf(cropEditAllowed), Boolean.valueOf(photoData.allowSky));
                }
                // Any pass that does not continue ends the loop.
                break;
            }
            // A starting size above 16, or doubling past it (16 to 32), ends here without any
            // decode.
            if (sampleSize > 16) {
                DebugLog.warn(tag, "readPhoto: max sample size reached!");
                throw new NotEnoughMemoryException("Not enough memory");
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // The chosen sample size is both applied to the decode and kept on photoData.
            decodeOptions.inSampleSize = sampleSize;
            photoData.sampleSize = sampleSize;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, decodeOptions);
                if (bitmap == null) {
                    throw new IOException("Can't load photo");
                }
                // The rotated copy replaces the decoded bitmap, which is recycled to free its
                // pixels.
                if (finalRotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(finalRotation);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    bitmap.recycle();
                    bitmap = rotated;
                }
            } catch (OutOfMemoryError e) {
                if (bitmap != null) {
                    bitmap.recycle();
                    throw e;
                }
            }
            if (bitmap == null) {
                Checks.illegalState("Required value was null.");
                return null;
            }
            DebugLog.log(tag, "readPhoto: result width=%d, height=%d rotate=%d, sampleSize=%d", Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()), Integer.valueOf(finalRotation), Integer.valueOf(photoData.sampleSize));
            Bitmap mask = photoData.mask;
            // The result must match the size of any existing mask. A mismatch is thrown when
            // MpLogger.getRd() is true; otherwise it is only reported to CrashlyticsReporter and
            // the bitmap is still returned.
            if (mask != null && (bitmap.getWidth() != mask.getWidth() || bitmap.getHeight() != mask.getHeight())) {
                DebugLog.warn(tag, "Photo size differs from mask");
                RuntimeException runtimeException = new RuntimeException("Photo size differs from mask");
                if (MpLogger.INSTANCE.getRd()) {
                    throw runtimeException;
                }
                CrashlyticsReporter.logException(runtimeException);
            }
            return bitmap;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
