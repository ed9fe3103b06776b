/*
 * Loads a landscape manifest from a local folder or archive on a new thread. The outcome is then
 * posted to the task's thread controller, where apply either finishes with an error or stores
 * result and calls done. Unlike LandscapeManifestLoadTask, it neither seals the manifest nor
 * touches LandscapeInfoCollection.
 */
package yo.lib.mp.model.landscape;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rs.core.RsError;

import unnamed.NoArgAction;
import unnamed.Task4;

/**
 * Reads the manifest (landscape.ywlj) of a landscape on disk: a folder or a .yla archive, given as
 * a path or a file:// url. The reading runs off the task's thread; the manifest is then result.
 */
public final class LandscapeManifestDiskLoadTask extends Task4 {
    private final String path;
    public LandscapeManifest result;

    public LandscapeManifestDiskLoadTask(String path) {
        this.path = path;
    }

    @Override
    public void doStart() {
        // Each start creates a new plain thread, so file reading never blocks the task's own
        // thread.
        new Thread(this::load, "LandscapeManifestDiskLoadTask").start();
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
        LandscapeManifest loaded = manifest;
        Exception failure = error;
        getThreadController().post(new NoArgAction() {
            @Override
            public Object invoke() {
                apply(loaded, failure);
                return null;
            }
        });
    }

    private void apply(LandscapeManifest manifest, Exception error) {
        // A cancelled task drops the outcome and neither finishes nor reports an error.
        if (isCancelled()) return;
        if (manifest == null) {
            // Any failure, such as a missing file or unreadable JSON, is passed along as the
            // cause.
            errorFinish(new RsError("manifestLoadError", "Manifest not loaded, path=" + path, error));
            return;
        }
        this.result = manifest;
        done();
    }

    private LandscapeManifest readManifest() throws Exception {
        File file = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        if (file.isDirectory()) {
            try (InputStream input = new FileInputStream(new File(file, LandscapeInfo.MANIFEST_FILE_NAME))) {
                return LandscapeManifestIo.loadJson(input);
            }
        }
        // Anything that is not a directory is read as a zip archive. Entries are scanned until
        // one's name equals the manifest name exactly, so a manifest inside a subfolder is not
        // found.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (LandscapeInfo.MANIFEST_FILE_NAME.equals(entry.getName())) {
                    return LandscapeManifestIo.loadJson(zip);
                }
            }
        }
        throw new IllegalStateException(LandscapeInfo.MANIFEST_FILE_NAME + " missing in " + path);
    }
}
