/*
 * Downloads one url into a directory as a composite task, but first looks for a copy already in
 * the main or fallback directory. doInit registers the task by url. If tryLocalFile finds the
 * file, it ends through done(). Otherwise it adds a FileDownloadTask2 child carrying the url, the
 * directory path, the retry flags and the url builder. doFinish unregisters the url and, when that
 * child succeeded, takes its file as the result. The constructor and both steps check the main
 * engine thread, and url and dir must be set before doInit, or the getters throw.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

import rs.core.MpLoggerKt;

public class FileDownloadTask extends CompositeTask {
    /**
     * Url-to-task map used only while analytics asserts are on, to report two tasks downloading
     * the same url at once.
     */
    public static final HashMap pendingTasks = new HashMap();
    public FileDownloadTask2 currentRequest;
    /**
     * Passed to the child request as its autoRetry setting.
     */
    public boolean cached;
    /**
     * Holds the creating call stack, so a duplicate-download report can show where both tasks were
     * made.
     */
    public final Exception createTrace;
    public FileDirectory dir;
    public FileDirectory fallbackDir;
    public FileDirectory file;
    /**
     * Set in doFinish whenever a child request had been created, whether or not it succeeded.
     */
    public boolean finished;
    /** Whether the user asked for this download (copied from the FileDownloadTask3 that built it). */
    public boolean manual;
    public UrlBuilder2 listener;
    public String url;

    public FileDownloadTask() {
        EngineLocator.main().checkThread();
        this.createTrace = new Exception();
        setUserCanRetryAfterError(true);
    }

    public FileDownloadTask(FileDirectory dir, String url) {
        this();
        this.dir = dir;
        this.url = url;
    }

    /** The second directory where an earlier download may be found (fallbackDir). */
    public final FileDirectory getExtraLoadDir() {
        return this.fallbackDir;
    }

    public final void setExtraLoadDir(FileDirectory dir) {
        this.fallbackDir = dir;
    }

    /** Builds the url for another server when the download is retried there. */
    public final void setDomainUrlProvider(UrlBuilder2 provider) {
        this.listener = provider;
    }

    /** The downloaded or already present file; null until the task has found it. */
    public final FileDirectory getResultFile() {
        return this.file;
    }

    public final FileDirectory getDir() {
        FileDirectory cacheFile = this.dir;
        if (cacheFile != null) {
            return cacheFile;
        }
        AppUtilsKt.throwUninitialized("dir");
        throw null;
    }

    public final String getUrl() {
        String str = this.url;
        if (str != null) {
            return str;
        }
        AppUtilsKt.throwUninitialized("url");
        throw null;
    }

    /**
     * Subclass hook, called from doFinish only after a child request succeeded and its file became
     * the result.
     */
    public void onFileReady() {
    }

    @Override
    public final void doFinish(PendingResponse response) {
        super.doFinish(response);
        HashMap map = FileDownloadTask.pendingTasks;
        EngineLocator.main().checkThread();
        String url2 = getUrl();
        MasterTaskRegistry.tasks.remove(url2);
        FileDownloadTask2 t = this.currentRequest;
        if (t != null) {
            this.finished = true;
            // Only a successful child hands over its file; after a failure the result file stays
            // null.
            if (t.isSuccess()) {
                FileDirectory callback = t.callback;
                if (callback == null) {
                    Checks.stateError("Required value was null.");
                    return;
                }
                this.file = callback;
                onFileReady();
            }
        }
        if (AnalyticsAsserts.assertsEnabled) {
            String url3 = getUrl();
            pendingTasks.remove(url3);
        }
    }

    @Override
    public final void doInit() {
        HashMap map = FileDownloadTask.pendingTasks;
        EngineLocator.main().checkThread();
        String url2 = getUrl();
        MasterTaskRegistry.tasks.put(url2, this);
        // A local hit finishes without creating a child request, so currentRequest stays null and
        // doFinish skips the result step.
        if (tryLocalFile()) {
            done();
            return;
        }
        if (AnalyticsAsserts.assertsEnabled) {
            String url3 = getUrl();
            HashMap hashMap = pendingTasks;
            FileDownloadTask pendingTask = (FileDownloadTask) hashMap.get(url3);
            // A duplicate is only logged with both creation traces; the new task still overwrites
            // the map entry and goes on downloading.
            if (pendingTask != null) {
                String ownTrace = MpLoggerKt.formatStackTrace(this.createTrace);
                String trace = MpLoggerKt.formatStackTrace(pendingTask.createTrace);
                StringBuilder builder = MathUtils.newBuilderFive("\n                        BETA. FileDownloadMasterTask.doStart(), file is already being downloaded\n                        url=", url3, ", createTrace...\n                        ", ownTrace, ", pendingTask.createTrace...\n                        ");
                builder.append(trace);
                MpLoggerKt.severe(StringMargins.trimMarginIndent(builder.append("\n                        ").toString()));
            }
            hashMap.put(url3, this);
        }
        String url4 = getUrl();
        String str = getDir().path;
        Objects.requireNonNull(str);
        FileDownloadTask2 i2 = new FileDownloadTask2(url4, str);
        i2.autoRetry = this.cached;
        i2.setUserCanRetryAfterError(getUserCanRetryAfterError());
        i2.urlBuilder2 = this.listener;
        add(i2);
        this.currentRequest = i2;
    }

    // Strips the query and directory parts of the url, then looks the file up in the dir and the fallback dir.
    public boolean tryLocalFile() {
        // Example: "img/icons/b.png?v=2" loses "?v=2", then everything up to the last slash or
        // backslash, leaving "b.png" to look up in the directories.
        String path = getUrl();
        int index = StringUtil.indexOf(path, "?", 0, 6);
        if (index != -1) {
            path = path.substring(0, index);
        }
        int index2 = Math.max(StringUtil.lastIndexOf(path, 6, "/"), StringUtil.lastIndexOf(path, 6, "\\"));
        if (index2 != -1) {
            path = path.substring(index2 + 1);
        }
        // The main directory is checked before the fallback, so a copy there wins.
        FileDirectory f = new FileDirectory(getDir().path, path);
        if (f.exists()) {
            this.file = f;
            return true;
        }
        FileDirectory fallbackFolder = this.fallbackDir;
        if (fallbackFolder != null) {
            FileDirectory f2 = new FileDirectory(fallbackFolder.path, path);
            if (f2.exists()) {
                this.file = f2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        String url2 = getUrl();
        // Image urls show only the name after the last slash; other urls are shown whole.
        String resource = StringMatching.endsWith(url2, ".png", false) || StringMatching.endsWith(url2, ".jpg", false)
                ? url2.substring(StringUtil.lastIndexOf(url2, 6, "/") + 1)
                : url2;
        return DebugLog.concat(super.toString(), ", resource=", resource);
    }
}
