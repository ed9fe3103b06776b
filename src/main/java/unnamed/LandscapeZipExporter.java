/*
 * Base for exporting a landscape as a zip that holds its manifest, its photo and, when a mask
 * stream exists, its mask. The constructor requires an initialized RsSystemContext, takes the
 * application from it and prepares a lazily built file provider. writeToZip writes the entries in
 * a fixed order and passes the zip stream to closeQuietly in a finally block. deleteUri removes a
 * file or content entry only while cleanupEnabled is set. Subclasses supply the landscape name.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.author.ZipLandscapeSaver;

public abstract class LandscapeZipExporter {
    public final LandscapeInfo landscapeInfo;
    public final String logTag;
    public final String title;
    public final YoWindowApplication app;
    /**
     * Built through PhotoHelperLoader on the first getValue, not at construction.
     */
    public final LazyValue lazyFileProvider;
    public boolean cleanupEnabled;
    public boolean verbose;

    public LandscapeZipExporter(LandscapeInfo landscapeInfo, String logTag, String title) {
        landscapeInfo.getClass();
        this.landscapeInfo = landscapeInfo;
        this.logTag = logTag;
        this.title = title;
        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext == null) {
            // throw null raises a NullPointerException, so construction fails when the context is
            // missing.
            Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        this.app = (YoWindowApplication) systemContext.context;
        NoArgAction fileLoader = new PhotoHelperLoader(this);
        lazyFileProvider = new LazyValue(fileLoader);
    }

    public final void deleteUri(Uri uri) {
        uri.getClass();
        if (cleanupEnabled) {
            String scheme = uri.getScheme();
            // A null scheme becomes empty, which matches neither branch below, so nothing is
            // deleted.
            if (scheme == null) {
                scheme = "";
            }
            // file URIs are deleted directly on disk, content URIs go through the content
            // resolver, and any other scheme is left alone.
            if (StringsKt2.matches(scheme, "file", false)) {
                String path = uri.getPath();
                if (path == null) {
                    path = "";
                }
                new File(path).delete();
                return;
            }
            if (StringsKt2.matches(scheme, "content", false)) {
                YoWindowApplication yoWindowApplication = this.app;
                yoWindowApplication.getContentResolver().delete(uri, null, null);
            }
        }
    }

    public final void writeToZip(OutputStream outputStream, InputStreamSource photoSource, InputStreamSource maskSource) throws IOException {
        DebugLog.debug(this.logTag, "writeToZip", new Object[0]);
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(outputStream));
        try {
            // Level 0 turns off compression for the deflated manifest entry. The two blob entries
            // use method 0, STORED, so every entry holds raw bytes.
            zipOutputStream.setLevel(0);
            ZipEntry landscapeManifestEntry = new ZipEntry("landscape.ywlj");
            zipOutputStream.putNextEntry(landscapeManifestEntry);
            String xmlString = this.landscapeInfo.getManifest().serializeToString();
            xmlString.getClass();
            // The PrintWriter is flushed but not closed, so the zip stream stays open for later
            // entries. checkError is the only way to see its write failures, because PrintWriter
            // does not throw IOException.
            PrintWriter printWriter = new PrintWriter((OutputStream) zipOutputStream);
            printWriter.write(xmlString);
            printWriter.flush();
            if (printWriter.checkError()) throw new IOException("Writing manifest");
            zipOutputStream.flush();

            CRC32 crc32 = new CRC32();

            ZipEntry zipEntry = new ZipEntry("photo.jpg");
            // STORED entries need their size, compressed size and CRC before putNextEntry, which
            // is why the whole photo is read into memory first.
            zipEntry.setMethod(0);
            InputStream inputStream = photoSource.openStream();
            if (inputStream == null) {
                throw new IllegalStateException("Required value was null.");
            }
            byte[] photoData = Debug.readBytes(inputStream);
            ZipLandscapeSaver.Companion.configureBlobZipEntry(photoData, zipEntry);

            zipOutputStream.putNextEntry(zipEntry);
            DebugLog.debug(this.logTag, "writeToZip: writeToZip photo blob entry %d bytes ...", photoData.length);
            ZipLandscapeSaver.Companion.writeBlob(zipOutputStream, photoData);

            ZipEntry maskZipEntry = new ZipEntry("mask.png");
            maskZipEntry.setMethod(0);
            InputStream maskInputStream = maskSource.openStream();
            // Without a mask stream the method returns after the photo entry. The finally block
            // still closes the zip, but the "finished" log line is skipped.
            if (maskInputStream == null) {
                return;
            }
            byte[] maskData = Debug.readBytes(maskInputStream);
            maskZipEntry.setSize(maskData.length);
            maskZipEntry.setCompressedSize(maskData.length);
            // The CRC is reset so it covers only the mask bytes. For example, a 1000-byte mask
            // gets size and compressed size 1000 and the CRC of those 1000 bytes.
            crc32.reset();
            crc32.update(maskData);
            maskZipEntry.setCrc(crc32.getValue());
            zipOutputStream.putNextEntry(maskZipEntry);
            DebugLog.debug(this.logTag, "writeToZip: writeToZip mask blob entry %d bytes ...", maskData.length);
            zipOutputStream.write(maskData, 0, maskData.length);
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        } finally {
            AbstractState.closeQuietly(zipOutputStream);
        }
        DebugLog.debug(this.logTag, "writeToZip: finished");
    }

    abstract public String getLandscapeName();
}
