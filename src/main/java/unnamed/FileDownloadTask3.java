/*
 * Downloads a URL into a directory by attaching to a master FileDownloadTask looked up by URL in
 * MasterTaskRegistry.tasks, or built through builder when none is found. doStart derives the local
 * file path from the URL's last segment, checks that the master writes into the same directory,
 * subscribes three listeners and starts the master if it is not running. When the master finishes,
 * onMasterTaskFinish copies its outcome here: cancellation, an error, or the result file. doFinish
 * then unsubscribes. Both constructors and doStart call checkThread on the main engine.
 */
package unnamed;

import rs.core.MpLoggerKt;

import java.io.File;
import java.util.HashMap;

import rs.core.RsError;

public class FileDownloadTask3 extends Task4 {
    private UrlBuilder2 domainUrlProvider;
    public FileDirectory extraLoadDir;
    private String localUrl;
    public boolean manual;
    private FileDownloadTask masterTask;
    private FileDirectory resultFile;
    public String url;
    private boolean wasDownloaded;
    /**
     * Factory used only when no master task exists for the URL; setBuilder replaces it.
     */
    private AnimationFactory builder = new MultiCallback(this, 6);
    /**
     * The three listeners are created once so that doFinish can remove the same instances it
     * added.
     */
    private final MasterTaskProgressListener onMasterProgress;
    private final OnErrorListener onMasterError;
    private final OnErrorListener onMasterFinish;
    private final FileDirectory dir;

    public FileDownloadTask3(FileDirectory dir, String url) {
        url.getClass();
        dir.getClass();
        int i = 0;
        EngineLocator.main().checkThread();
        this.onMasterProgress = new MasterTaskProgressListener(this);
        this.onMasterError = new MasterTaskListener(this, 0);
        this.onMasterFinish = new MasterTaskListener(this, 1);
        setUrl(url);
        this.dir = dir;
    }

    /**
     * The new master task gets this task's domainUrlProvider as its listener.
     */
    public static final FileDownloadTask createMasterTask(FileDownloadTask3 task) {
        FileDownloadTask load = new FileDownloadTask();
        load.listener = task.domainUrlProvider;
        return load;
    }

    /**
     * wasDownloaded is copied before anything else. Cancellation is checked before errors, so a
     * cancelled master cancels this task even if it also holds an error. Only a clean finish
     * stores the master's file and calls done.
     */
    public static final UnitValue onMasterTaskFinish(FileDownloadTask3 task, PendingResponse it) {
        it.getClass();
        FileDownloadTask fileDownloadTask = task.masterTask;
        if (fileDownloadTask != null) {
            task.wasDownloaded = fileDownloadTask.finished;
            boolean cancelled = fileDownloadTask.isCancelled();
            UnitValue unit = UnitValue.INSTANCE;
            if (cancelled) {
                task.cancel();
                return unit;
            }
            RsError error = fileDownloadTask.getError();
            if (error != null) {
                task.errorFinish(error);
                return unit;
            }
            task.resultFile = fileDownloadTask.file;
            task.done();
            return unit;
        }
        Checks.fail("Required value was null.");
        return null;
    }

    @Override
    public void doFinish(PendingResponse res) {
        // Nothing to unsubscribe when no master task was attached.
        res.getClass();
        FileDownloadTask task = this.masterTask;
        if (task != null) {
            task.onProgressSignal.removeListener(this.onMasterProgress);
            task.onErrorSignal.remove(this.onMasterError);
            task.onFinishSignal.remove(this.onMasterFinish);
        }
    }

    @Override
    public void doStart() {
        String lastSubstring;
        int i = 0;
        EngineLocator.main().checkThread();
        String url = getUrl();
        if (url == null) {
            lastSubstring = null;
        } else {
            lastSubstring = url;
            // The text after the last "/" becomes the file name; with no slash, the whole URL is
            // used.
            int index = StringSearch.lastIndexOf(url, 6, "/");
            if (index != -1) {
                lastSubstring = url.substring(index + 1);
            }
        }
        if (lastSubstring != null) {
            String str = this.dir.path;
            str.getClass();
            String filename = StringConcat.concat(str, File.separator, lastSubstring);
            new LazyValue(new MultiActionLambda(filename, 4));
            this.localUrl = "file://".concat(filename);
            HashMap hashMap = MasterTaskRegistry.tasks;
            String getUrl = getUrl();
            getUrl.getClass();
            EngineLocator.main().checkThread();
            FileDownloadTask task = (FileDownloadTask) MasterTaskRegistry.tasks.get(getUrl);
            this.masterTask = task;
            // A fresh master takes this task's URL, directory, extraLoadDir as its fallbackDir,
            // and manual flag.
            if (task == null) {
                task = this.builder.create();
                String taskUrl = getUrl();
                taskUrl.getClass();
                task.url = taskUrl;
                FileDirectory taskDir = getDir();
                taskDir.getClass();
                task.dir = taskDir;
                task.setName("FileDownloadMasterTask, url=".concat(task.getUrl()));
                task.fallbackDir = this.extraLoadDir;
                this.masterTask = task;
                task.manual = this.manual;
            } else if (task.getError() != null) {
                PendingResponse errorEvent = task.getErrorEvent();
                if (errorEvent == null) {
                    AssertUtils.report("errorEvent is null, error=", getError(), ", task=", task);
                    return;
                }
                retranslateOnError(errorEvent);
                return;
            } else if (task.isFinished()) {
                MpLoggerKt.severe("masterTask is finished, url=".concat(task.getUrl()));
                return;
            }
            // Sharing a master is allowed only when both write into the same directory path;
            // otherwise an IllegalStateException is thrown. Listeners are added before start() is
            // called.
            if (Intrinsics.areEqual(task.getDir().path, this.dir.path)) {
                task.onProgressSignal.addListener(this.onMasterProgress);
                task.onErrorSignal.add(this.onMasterError);
                task.onFinishSignal.add(this.onMasterFinish);
                if (!task.isRunning()) {
                    task.start();
                    return;
                }
                return;
            }
            throw new IllegalStateException(("cache paths mismatch, uri=" + getUrl() + ", dir=" + this.dir + ", masterTask.dir=" + task.getDir()).toString());
        }
        // Reached only when no file name could be derived.
        Checks.fail("Required value was null.");
    }

    public final AnimationFactory getBuilder() {
        return this.builder;
    }

    public final FileDirectory getDir() {
        return this.dir;
    }

    public final UrlBuilder2 getDomainUrlProvider() {
        return this.domainUrlProvider;
    }

    public final String getLocalUrl() {
        return this.localUrl;
    }

    public final FileDownloadTask getMasterTask() {
        return this.masterTask;
    }

    public final FileDirectory getResultFile() {
        return this.resultFile;
    }

    /**
     * Throws if url was never set, as happens after the one-argument constructor without a later
     * setUrl.
     */
    public final String getUrl() {
        String str = this.url;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        return null;
    }

    public final boolean getWasDownloaded() {
        return this.wasDownloaded;
    }

    public final void setBuilder(AnimationFactory masterTaskFactory) {
        masterTaskFactory.getClass();
        this.builder = masterTaskFactory;
    }

    public final void setDomainUrlProvider(UrlBuilder2 urlBuilder2) {
        this.domainUrlProvider = urlBuilder2;
    }

    public final void setMasterTask(FileDownloadTask fileDownloadTask) {
        this.masterTask = fileDownloadTask;
    }

    public final void setResultFile(FileDirectory fileEntry) {
        this.resultFile = fileEntry;
    }

    public final void setUrl(String str) {
        str.getClass();
        this.url = str;
    }

    public final void setWasDownloaded(boolean z) {
        this.wasDownloaded = z;
    }

    /**
     * Leaves url unset, so setUrl must be called before doStart, which reads getUrl.
     */
    public FileDownloadTask3(FileDirectory dir) {
        dir.getClass();
        int i = 0;
        EngineLocator.main().checkThread();
        this.onMasterProgress = new MasterTaskProgressListener(this);
        this.onMasterError = new MasterTaskListener(this, 0);
        this.onMasterFinish = new MasterTaskListener(this, 1);
        this.dir = dir;
    }
}
