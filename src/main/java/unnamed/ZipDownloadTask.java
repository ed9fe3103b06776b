/*
 * Composite task that downloads a versioned zip into a directory under the app's files dir,
 * optionally also loading from the external cache dir. Both constructors add a purge timer as a
 * successive child when one exists, and doStart enqueues the task with FilePurgeManager before
 * starting. doInit creates the download child, and getTaskLocation works only after that.
 * Subclasses supply the base URL.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Objects;

public abstract class ZipDownloadTask extends CompositeTask {
    public boolean manual;
    public List subTasks;
    public final String baseName;
    public FileDownloadTask3 downloadTask;
    public final String relativePath;
    public final int version;

    public ZipDownloadTask(String basename, int version, String relativePath) {
        this.version = version;
        this.relativePath = relativePath;

        // The null check throws NullPointerException on a null basename.
        basename.getClass();
        setName("ZipDownloadTask()");
        TimedTaskWrapper task = FilePurgeManager.createPurgeTimer();
        if (task != null) {
            add(task, false, "successive");
        }
        this.baseName = basename;
    }

    public ZipDownloadTask(String basename, String name, String relativePath) {
        this.relativePath = relativePath;

        // This constructor only null-checks name, and it fixes the version at 0.
        name.getClass();
        this.setName("ZipDownloadTask()");
        TimedTaskWrapper purgeTimer = FilePurgeManager.createPurgeTimer();
        if (purgeTimer != null) {
            this.add(purgeTimer, false, "successive");
        }
        this.baseName = basename;
        this.version = 0;
    }

    @Override
    public final void doInit() {
        String relativePath = this.relativePath;
        FileDownloadTask3 task = new FileDownloadTask3(new FileDirectory(Objects.requireNonNull(AppContextHolder.getContext().getFilesDir().getAbsolutePath()), relativePath));
        String cachePath = null;
        // The download task's URL is built from resolveBaseUrl(null).
        task.setUrl(buildFileUrl(null));
        task.manual = this.manual;
        task.setBuilder(new DelegatingAdapter(this, 7));

        File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            cachePath = externalCacheDir.getAbsolutePath();
        }
        // The external cache is an extra load location only when the device has one.
        if (cachePath != null) {
            task.extraLoadDir = new FileDirectory(cachePath, relativePath);
        }

        task.setOnFinishCallbackFun(new PromiseLambdaTask(16, task, this));

        this.downloadTask = task;
        this.add(task);
    }

    @Override
    public void doStart() {
        FilePurgeManager.enqueue(this);
        super.doStart();
    }

    public final String buildFileUrl(String baseUrl) {
        // For example, if resolveBaseUrl returns B, baseName "sky" with version 3 gives B +
        // "/sky_3.zip".
        return resolveBaseUrl(baseUrl) + "/" + baseName + "_" + version + ".zip";
    }

    public void onComplete() {
    }

    public final FileDirectory getTaskLocation() {
        FileDownloadTask3 downloadTask = this.downloadTask;
        if (downloadTask == null) {
            // Throws if doInit has not yet created the download task.
            PropertyChecks.throwUninitialized("zipDownloadTask");
            throw null;
        }

        return ((SpriteTreeLoadTask) downloadTask.getMasterTask()).getTargetDir();
    }

    public abstract String resolveBaseUrl(String url);
}
