/*
 * Writes a landscape as a zip archive into a document-provider folder and puts it in place of any
 * earlier copy. The save routine opens a stream on the lazily resolved output document and picks
 * the photo bytes: in-memory image data first, otherwise the source URI, otherwise the photo.jpg
 * entry of the source zip. It picks the mask bitmap, or an empty mask sized to the photo, and
 * passes both to the inherited zip writer. After the write, the existing document is renamed
 * aside, the output document takes the name held by tempName, and the renamed-aside file is
 * deleted. These steps share previousFile and the lazy values, so this order must stay.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class DocumentStorageSaver extends LandscapeZipExporter {
    public final PhotoData photoData;
    /**
     * Existing document moved aside by renameCurrentDocument; the save deletes it and resets this
     * to null only after the new document has its name.
     */
    public DocumentFile previousFile;
    /**
     * Resolved on first use through DocumentStorageTask with selector 0; openPhotoStream reads it
     * as a File path when the photo has no source.
     */
    public final LazyValue sourceFile;
    public final LazyValue documentRoot;
    /**
     * Resolved through DocumentStorageTask with selector 1; the write and both renames go through
     * it via getOutputDocument.
     */
    public final LazyValue outputFile;
    public final LazyValue tempName;

    public DocumentStorageSaver(PhotoData photoData, String customLandscapeName) {
        // The landscape info is checked before the superclass is built, so a PhotoData without one
        // fails here and not later in the save.
        super(requireLandscapeInfo(photoData), "DocumentStorageSaver", customLandscapeName);
        this.photoData = photoData;
        this.sourceFile = new LazyValue(new DocumentStorageTask(this, 0));
        this.documentRoot = new LazyValue(new DefaultProviderFactory(23));
        this.outputFile = new LazyValue(new DocumentStorageTask(this, 1));
        this.tempName = new LazyValue(new DispatchingThunk(4, customLandscapeName, this));
    }

    private static LandscapeInfo requireLandscapeInfo(PhotoData photoData) {
        LandscapeInfo landscapeInfo = photoData.landscapeInfo;
        if (landscapeInfo == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        return landscapeInfo;
    }

    @Override
    public final String getLandscapeName() {
        String customLandscapeName = this.title;
        PhotoData photoData = this.photoData;
        DebugLog.log("DocumentStorageSaver", Strings.concat("save: customLandscapeName=", customLandscapeName));
        OutputStream outputStream = null;
        try {
            DebugLog.log("DocumentStorageSaver", "save: writing to %s", getOutputDocument().getUri());
            // The content resolver may return null here; that case reaches the IOException below
            // and then the shared error handling in the catch.
            outputStream = this.app.getContentResolver().openOutputStream(getOutputDocument().getUri());
            if (outputStream != null) {
                InputStreamSource streamSource;
                byte[] bArr = photoData.imageData;
                // In-memory image bytes take priority, so the source is only opened when there are
                // none.
                if (bArr != null) {
                    streamSource = new BitmapStreamSource(bArr);
                } else {
                    streamSource = openPhotoStream();
                }
                DebugLog.debug("DocumentStorageSaver", "save: using photo bytes stream " + streamSource);
                Bitmap bitmap = photoData.mask;
                InputStreamSource streamSource2;
                // Without a mask, a photo bitmap must be present, because the empty mask takes its
                // size: a 1920x1080 photo gives a 1920x1080 empty mask.
                if (bitmap == null) {
                    Bitmap bitmap2 = photoData.photo;
                    if (bitmap2 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    streamSource2 = new EmptyMaskStream(bitmap2.getWidth(), bitmap2.getHeight());
                } else {
                    streamSource2 = new BitmapStreamSource(bitmap);
                }
                writeToZip(outputStream, streamSource, streamSource2);
                // The stream is flushed and closed before any rename, so the document is complete
                // by the time it takes the final name.
                outputStream.flush();
                outputStream.close();
                // The old document is moved aside before the output takes the name. A failure
                // between the two steps leaves the old content under a timestamped name instead of
                // deleting it.
                renameCurrentDocument();
                renameTempDocumentToCurrent();
                DocumentFile file = this.previousFile;
                if (file != null) {
                    DebugLog.debug("DocumentStorageSaver", "save: removing previous file " + file.getName());
                    file.delete();
                    this.previousFile = null;
                }
                // With cleanup on, the source photo is deleted after a successful save, so its URI
                // must be set at this point.
                if (this.cleanupEnabled) {
                    Uri uri = photoData.sourcePhotoUri;
                    if (uri == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    deleteUri(uri);
                }
                this.verbose = true;
                return null;
            }
            throw new IOException("Failed to open OutputStream");
        } catch (Exception e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            DebugLog.debug("DocumentStorageSaver", Strings.concat("save: error - ", e.getMessage()));
            e.printStackTrace();
            RuntimeException runtimeException = new RuntimeException("Error saving landscape", e);
            // If debugLogged is false, the failure is reported with the photo data attached and
            // the method returns null. If it is true, the failure is rethrown wrapped in an Error.
            if (!AnalyticsAsserts.debugLogged) {
                CrashlyticsReporter.setCustomKey("photoData", photoData.toString());
                CrashlyticsReporter.logException(runtimeException);
            }
            if (!AnalyticsAsserts.debugLogged) {
                return null;
            }
            throw new Error(runtimeException);
        }
    }

    /**
     * Returns a stream source for the photo. When the photo has a source, it streams
     * sourcePhotoUri through the app. Otherwise it opens the zip at sourceFile's path and uses its
     * photo.jpg entry, and a zip without that entry fails with NullPointerException. The open
     * ZipFile is handed to the stream source together with the entry.
     */
    public final InputStreamSource openPhotoStream() throws IOException {
        PhotoData photoData = this.photoData;
        InputStreamSource inputStreamSource2;
        if (photoData.hasSource()) {
            Uri uri = photoData.sourcePhotoUri;
            if (uri != null) {
                return new InputStreamSource2(this.app, uri);
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        ZipFile zipFile = new ZipFile(((File) this.sourceFile.getValue()).getAbsolutePath());
        ZipEntry entry = zipFile.getEntry("photo.jpg");
        inputStreamSource2 = new InputStreamSource2(Objects.requireNonNull(entry), zipFile);
        return inputStreamSource2;
    }

    /**
     * Finds the document this save replaces and returns null if there is none. A photo that has a
     * source but no source landscape has nothing to replace. Otherwise the URI comes from the
     * source landscape's landscapeId, falling back to this photo's own landscapeId. The document
     * name at that URI is then looked up under documentRoot. A nameless document is reported and
     * yields null, and no URI at all hits the illegal-state helper.
     */
    public final DocumentFile findExistingDocument() {
        PhotoData photoData = this.photoData;
        if (photoData.hasSource() && photoData.sourceLandscape == null) {
            return null;
        }
        Uri uri = null;
        PhotoData photoData2 = photoData.sourceLandscape;
        if (photoData2 != null) {
            String str = photoData2.landscapeId;
            if (str != null) {
                uri = Uri.parse(str);
            }
        }
        if (uri == null) {
            String photoId = photoData.landscapeId;
            uri = photoId != null ? Uri.parse(photoId) : null;
        }
        if (uri != null) {
            String nameNullable = DocumentFile.fromSingleUri(this.app, uri).getName();
            if (nameNullable != null) {
                return ((DocumentFile) this.documentRoot.getValue()).findFile(nameNullable);
            }
            DebugLog.reportError("Failed get document name");
            return null;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public final DocumentFile getOutputDocument() {
        return (DocumentFile) this.outputFile.getValue();
    }

    // Keeps the current document under a timestamped name until the new one is in place.
    public final void renameCurrentDocument() {
        // With no existing document there is nothing to move aside, and previousFile stays null,
        // so the save deletes nothing.
        DocumentFile findExistingDocument = findExistingDocument();
        if (findExistingDocument == null) {
            return;
        }
        String nameNullable = findExistingDocument.getName();
        if (nameNullable != null) {
            this.previousFile = findExistingDocument;
            // Appends the clock in epoch milliseconds: a document named x becomes x.1234 when the
            // clock reads 1234.
            String str = nameNullable + "." + System.currentTimeMillis();
            DebugLog.debug("DocumentStorageSaver", "renameCurrentDocument: -> %s", str);
            findExistingDocument.renameTo(str);
        }
    }

    /**
     * Gives the output document the name from tempName. If a file with that name already sits in
     * the root, it is renamed with a millisecond suffix first, the output then takes the name, and
     * the displaced file is deleted. Any failed rename goes to the check-failed helper, which the
     * save's catch handles.
     */
    public final void renameTempDocumentToCurrent() {
        String str = (String) this.tempName.getValue();
        DocumentFile findFile = ((DocumentFile) this.documentRoot.getValue()).findFile(str);
        if (findFile != null) {
            DebugLog.debug(this.logTag, StringConcat.concat("renameTempDocumentToCurrent: ", str, " file already exists"));
            if (!findFile.renameTo(str + "." + System.currentTimeMillis())) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            if (!getOutputDocument().renameTo(str)) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            findFile.delete();
        } else if (!getOutputDocument().renameTo(str)) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }
        DebugLog.log(this.logTag, DebugLog.withPrefix(getOutputDocument().getUri(), "renameTempDocumentToCurrent: -> "));
        // The stored URI becomes the photo's landscapeId, which findExistingDocument uses on a
        // later save to find this document.
        this.photoData.landscapeId = getOutputDocument().getUri().toString();
    }
}
