/*
 * Task that downloads a sprite-tree zip for a renderer by running its body on the main thread. The
 * constructor binds the task to the host's renderer and sets up a lazily built zip URL. doInit
 * adds a main-thread child task, doRetry replaces it with a new one, and doFinish cancels it if
 * this task was cancelled and then drops the reference. In beta builds doInit stores each task in
 * runningTasks under its URL, which lets a parallel download of the same file for the same
 * renderer be reported.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class SpriteTreeDownloadTask extends DisposableResource {
    /**
     * Keyed by zip URL. It is written in doInit and cleared in doFinish, in both places only for
     * beta builds.
     */
    public static final HashMap runningTasks;
    public int retryCount;
    /** The download's time limit in seconds, set by its owner like retryCount. */
    public int timeoutSec;
    public ThreadSwitchTask mainTask;
    public final ActionCategories host;
    public final Signal cancelFlag;
    /**
     * Built from the zip name, version and base URL through ThunkTask. getZipUrl reads the URL
     * from here.
     */
    public final LazyValue urlLazy;
    public int state;
    public final String zipName;
    public final int zipVersion;
    public RuntimeException creationStack;
    public String stageName;

    static {
        runningTasks = new HashMap();
    }

    public SpriteTreeDownloadTask(ActionCategories host, String zipName, int zipVersion, String baseUrl, String relativePath) {
        super();
        zipName.getClass();
        Renderer2 renderer = host.getRenderer();
        renderer.getClass();
        this.dataSource = renderer;
        this.host = host;
        this.cancelFlag = new Signal(false);
        this.urlLazy = new LazyValue(new ThunkTask(zipName, zipVersion, baseUrl, this));
        this.state = 2;
        renderer.getThreadController().checkThread();
        String filesPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
        filesPath.getClass();
        String separator = File.separator;
        String filesTarget = Strings.join3(filesPath, separator, relativePath);
        new LazyValue(() -> filesTarget);
        File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
        String cachePath;
        if(externalCacheDir != null) {
            cachePath = externalCacheDir.getAbsolutePath();
        }
        else {
            cachePath = null;
        }
        if(cachePath != null) {
            String cacheTarget = Strings.join3(cachePath, separator, relativePath);
            new LazyValue(() -> cacheTarget);
        }
        this.zipName = zipName;
        this.zipVersion = zipVersion;
        // Beta builds record a stack trace and the stage name here. doInit records them again, and
        // a duplicate report sends the pending task's recorded stack.
        if(StoreFeatures.storeType == StoreType.BETA) {
            this.creationStack = new RuntimeException();
            this.stageName = renderer.getStage().getName();
        }
        // Lets the user retry after an error. doRetry builds the new main-thread task for that
        // retry.
        this.setUserCanRetryAfterError(true);
    }

    @Override
    public void doFinish(PendingResponse response) {
        response.getClass();
        // The base finish runs first. Then the beta registry entry for this URL is removed.
        super.doFinish(response);
        if(StoreFeatures.storeType == StoreType.BETA) {
            SpriteTreeDownloadTask.runningTasks.remove(this.getZipUrl());
        }
        // A running main-thread task is stopped only when this task was cancelled. On a normal
        // finish the reference is just dropped below.
        if(this.isCancelled()) {
            Task4 task = this.mainTask;
            if(task != null && task.isRunning()) {
                MpLoggerKt.log("Before mainThreadTask.cancel()");
                task.cancel();
            }
        }
        // Cleared so that doRetry's running check finds no task left over from the finished run.
        this.mainTask = null;
    }

    @Override
    public void doInit() {
        this.setName("SpriteTreeDownloadTask(), " + this.getZipUrl());
        Renderer2 renderer = this.dataSource;
        DisplayObject stage = renderer.getStage();
        if(StoreFeatures.storeType == StoreType.BETA) {
            this.creationStack = new RuntimeException();
            this.stageName = stage.getName();
            String zipUrl = this.getZipUrl();
            HashMap tasks = SpriteTreeDownloadTask.runningTasks;
            SpriteTreeDownloadTask pending = (SpriteTreeDownloadTask)tasks.get(zipUrl);
            if(pending != null) {
                Renderer2 pendingRenderer = pending.dataSource;
                // The same file is already being downloaded for the same renderer
                if(pendingRenderer.hashCode() == renderer.hashCode()) {
                    // The pending task's state, both renderer hashes and the pending stack are
                    // reported as custom keys before the error is logged. The new task still
                    // starts below.
                    CrashlyticsReporter.setCustomKey("stageName", this.stageName);
                    CrashlyticsReporter.setCustomKey("zipUrl", this.getZipUrl());
                    CrashlyticsReporter.setCustomKey("pending.finished", pending.isFinished());
                    CrashlyticsReporter.setCustomKey("pending.cancelled()", pending.isCancelled());
                    CrashlyticsReporter.setCustomKey("pending.error", "" + pending.getError());
                    CrashlyticsReporter.setCustomKey("renderer.hash", renderer.hashCode());
                    CrashlyticsReporter.setCustomKey("pending.renderer.hash", pendingRenderer.hashCode());
                    RuntimeException pendingStack = pending.creationStack;
                    if(pendingStack != null) {
                        CrashlyticsReporter.setCustomKey("pending.stack", MpLoggerKt.formatStackTrace(pendingStack, true));
                    }
                    DebugLog.logError("BETA SpriteTreeDownloadTask launched for the same file in parallel");
                }
            }
            // This task replaces any earlier entry under the same URL.
            tasks.put(this.getZipUrl(), this);
        }
        ThreadBoundObject thread = Threads.main();
        TaggedTask body = new TaggedTask(this, 4, false);
        // The body is wrapped with the main-thread object and added as a child. It is kept in
        // mainTask for the cancel and retry checks.
        ThreadSwitchTask task = new ThreadSwitchTask(thread, body);
        task.setName("SpriteTreeDownloadTask.mainThreadTask, zipUrl=" + this.getZipUrl());
        // Only the task built in doInit gets this finish callback. The task built in doRetry does
        // not.
        task.onFinishCallback = new LazyImpl(19, this, task);
        this.add(task);
        this.mainTask = task;
    }

    @Override
    public void doRetry(boolean z) {
        // The previous error is cleared before a new attempt.
        this.setError(null);
        Task4 running = this.mainTask;
        // A retry is rejected with an illegal-state error while the previous main-thread task
        // still runs.
        if(running != null && running.isRunning()) {
            ThrowHelpers.throwIllegalState("mainThreadTask is running.");
            return;
        }
        TaggedTask body = new TaggedTask(this, 4, false);
        // The retry flag becomes the body's enabled field. The body built in doInit keeps the
        // value it was constructed with.
        body.enabled = z;
        ThreadBoundObject thread = Threads.main();
        ThreadSwitchTask task = new ThreadSwitchTask(thread, body);
        task.setName("SpriteTreeDownloadTask.doRetry().mainThreadTask, zipUrl=" + this.getZipUrl());
        this.add(task);
        this.mainTask = task;
    }

    public final String getZipUrl() {
        // Read each time it is needed: as the registry key, in task names and in toString.
        return (String)this.urlLazy.getValue();
    }

    @Override
    public String toString() {
        return DebugLog.join3(super.toString(), ", zipUrl=", this.getZipUrl());
    }
}
