/*
 * Resolves a landscape id in a fixed order: remote ids over HTTP, content URLs through the content
 * resolver as archives, and anything else as a normalized file path. The worker thread only reads.
 * apply, posted back to the task's thread, seals the manifest, sets it on the existing or a new
 * info, and calls info.apply() before done.
 */
package yo.lib.mp.model.landscape;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rs.core.RsError;

import unnamed.AppContextHolder;
import unnamed.NoArgAction;
import unnamed.Task4;

/**
 * Makes sure that the landscape info of landscapeId has its manifest: a known manifest finishes at
 * once; otherwise landscape.ywlj is read from the landscape's folder or .yla archive (a path, a
 * file:// or content:// id) or downloaded from the landscape server (a remote id), and set on the
 * info, which is added to LandscapeInfoCollection when missing. Reading and downloading run off
 * the task's thread; the result is applied on it.
 */
public final class LandscapeManifestLoadTask extends Task4 {
    /**
     * A single static client serves every task, so they all share its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final String landscapeId;

    public LandscapeManifestLoadTask(String landscapeId) {
        this.landscapeId = landscapeId;
    }

    public final String getLandscapeId() {
        return landscapeId;
    }

    @Override
    public void doStart() {
        LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
        if (info != null && info.hasManifest) {
            done();
            return;
        }
        new Thread(this::load, "LandscapeManifestLoadTask").start();
    }

    private void load() {
        LandscapeManifest manifest = null;
        Exception error = null;
        try {
            manifest = readManifest();
        } catch (Exception e) {
            error = e;
        }
        // These are effectively final copies for the anonymous action, which cannot capture the
        // reassigned locals.
        LandscapeManifest result = manifest;
        Exception failure = error;
        getThreadController().post(new NoArgAction() {
            @Override
            public Object invoke() {
                apply(result, failure);
                return null;
            }
        });
    }

    private void apply(LandscapeManifest manifest, Exception error) {
        // A cancelled task ignores the outcome and neither finishes nor reports an error.
        if (isCancelled()) return;
        if (manifest == null) {
            errorFinish(new RsError("manifestLoadError", "Manifest not loaded, id=" + landscapeId, error));
            return;
        }
        // The manifest is sealed before it is set on the info; LandscapeManifestDiskLoadTask
        // leaves its result unsealed.
        manifest.seal();
        // The info is looked up again rather than reused from doStart, because another task may
        // have put one for this id during loading.
        LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
        boolean isNew = info == null;
        if (isNew) {
            info = new LandscapeInfo(landscapeId);
        }
        info.setManifest(manifest);
        if (LandscapeInfo.Companion.isRemote(landscapeId)) {
            // A remote landscape's files are downloaded to its cache folder.
            info.setLocalPath(LandscapeServer.resolveCachePath(LandscapeServer.parseShortId(landscapeId)));
        }
        // A new info is put into the collection only after its manifest and local path are set.
        if (isNew) {
            LandscapeInfoCollection.put(info);
        }
        // Called last, after the manifest, the local path and, for a new info, its registration.
        info.apply();
        done();
    }

    private LandscapeManifest readManifest() throws Exception {
        if (LandscapeInfo.Companion.isRemote(landscapeId)) {
            String url = LandscapeServer.INSTANCE.createFileDownloadUri(landscapeId, LandscapeInfo.MANIFEST_FILE_NAME, null);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success status or a missing body throws, and load turns this into
                // errorFinish with the status code in the message.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("HTTP " + response.code() + ", url=" + url);
                }
                // loadJson reads the whole body before the try block closes the response.
                return LandscapeManifestIo.loadJson(response.body().byteStream());
            }
        }
        if (LandscapeInfo.Companion.isContentUrl(landscapeId)) {
            // A content URL is always read as an archive, never as a folder.
            try (InputStream input = AppContextHolder.getContext().getContentResolver().openInputStream(Uri.parse(landscapeId))) {
                return readFromArchive(input);
            }
        }
        // Any other id is treated as a file path after normalizeId. A folder must hold
        // landscape.ywlj directly; any other file is read as an archive.
        File file = new File(LandscapeInfo.Companion.normalizeId(landscapeId));
        if (file.isDirectory()) {
            try (InputStream input = new FileInputStream(new File(file, LandscapeInfo.MANIFEST_FILE_NAME))) {
                return LandscapeManifestIo.loadJson(input);
            }
        }
        try (InputStream input = new FileInputStream(file)) {
            return readFromArchive(input);
        }
    }

    private LandscapeManifest readFromArchive(InputStream input) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(input)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entries are matched by exact name, so only a manifest at the archive's top level
                // is found.
                if (LandscapeInfo.MANIFEST_FILE_NAME.equals(entry.getName())) {
                    return LandscapeManifestIo.loadJson(zip);
                }
            }
        }
        // Reached when the archive ends without that entry; load then reports it through
        // errorFinish.
        throw new IllegalStateException(LandscapeInfo.MANIFEST_FILE_NAME + " missing in " + landscapeId);
    }
}
