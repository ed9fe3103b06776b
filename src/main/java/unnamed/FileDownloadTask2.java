/*
 * Downloads a URL to destPath as a Task4, running the HTTP work as a coroutine on a scope made for
 * each attempt. doStart and doRetry each build a fresh main-dispatcher scope and call startLoad;
 * doFinish and doRetry cancel and clear the old scope. While DebugFlags.debugEnabled is set, every
 * load fails at once with an internetAccessLocked error. If ResultHandler.logger is set at
 * construction, a RootDomainPicker picks the domain for each attempt and hears each outcome.
 */
package unnamed;

import rs.core.RsError;

public final class FileDownloadTask2 extends Task4 {
    /**
     * doStart passes this flag to startLoad; a retry uses the flag given to doRetry instead.
     */
    public boolean autoRetry;
    public FileDirectory callback;
    public final String destPath;
    public String url;
    public final RootDomainPicker progressTracker;
    public UrlBuilder2 urlBuilder2;
    public CoroutineScopeImpl scope;

    public FileDownloadTask2(String url, String destPath) {
        super();
        this.destPath = destPath;
        // progressTracker stays null unless ResultHandler.logger is non-null when the task is
        // built. A null tracker means no domain picking and no result reporting for the task's
        // life.
        RootDomainPicker downloadProgressTracker2 = null;
        this.url = url;

        if (ResultHandler.logger != null) {
            "AndroidHttpFileDownloadTask, initial-url=".concat(url);
            downloadProgressTracker2 = new RootDomainPicker();
        }
        this.progressTracker = downloadProgressTracker2;
    }

    /**
     * On the debug lock, the error goes through errorFinish, so the tracker still sees a failure.
     */
    public final void startLoad(boolean z) {
        String domain = null;
        if (DebugFlags.debugEnabled) {
            RsError rsError = new RsError("internetAccessLocked", LocaleManager.translate("Update error"), (String) null);
            rsError.internalMessage = "InternetLock activated";
            errorFinish(rsError);
        } else {
            RootDomainPicker downloadProgressTracker2 = this.progressTracker;
            if (downloadProgressTracker2 != null) {
                domain = downloadProgressTracker2.pickDomain();
            }
            // Without urlBuilder2 the current url is used as is. With one, the url is rebuilt each
            // attempt from the picked domain, which is null when there is no tracker.
            UrlBuilder2 urlBuilder2 = this.urlBuilder2;
            if (urlBuilder2 != null) {
                this.url = urlBuilder2.buildUrl(domain);
            }
            ErrorHandler2 errorHandler = new ErrorHandler2(this);
            CoroutineScopeImpl coroutineScope = this.scope;
            // With no scope, nothing is launched; doStart and doRetry create the scope just before
            // calling here.
            if (coroutineScope != null) {
                CoroutineUtils.launchCoroutine(coroutineScope, errorHandler, new HttpDownloadCoroutine(this, z, null), 2);
            }
        }
    }

    @Override // Task4
    public final void doFinish(PendingResponse pendingResponse) {
        // getClass() serves as a null check: a null response throws NullPointerException.
        pendingResponse.getClass();
        RootDomainPicker downloadProgressTracker2 = this.progressTracker;
        if (downloadProgressTracker2 != null) {
            downloadProgressTracker2.onResult(isSuccess(), getError());
        }
        CoroutineScopeImpl coroutineScope = this.scope;
        if (coroutineScope != null) {
            // Cancelling stops the running download coroutine. Nulling the field lets a later
            // retry build a fresh scope.
            LaunchHelper.cancel(coroutineScope, null);
            this.scope = null;
        }
    }

    @Override // Task4
    public final void doRetry(boolean z) {
        // Clears the previous failure, then cancels the old scope so the earlier attempt's
        // coroutine stops before a new one starts.
        setError(null);

        CoroutineScopeImpl coroutineScope = this.scope;
        if (coroutineScope != null) {
            LaunchHelper.cancel(coroutineScope, null);
            this.scope = null;
        }

        kotlinx.coroutines.CoroutineDispatcher config = DefaultStyles2.defaultStyle;

        this.scope = AndroidUtils.withDefaultDispatcher(MainDispatcherHolder.MAIN_DISPATCHER);
        startLoad(z);
    }

    @Override
    public final void doStart() {
        kotlinx.coroutines.CoroutineDispatcher config = DefaultStyles2.defaultStyle;
        this.scope = AndroidUtils.withDefaultDispatcher(MainDispatcherHolder.MAIN_DISPATCHER);
        startLoad(this.autoRetry);
    }

    @Override
    public final void errorFinish(RsError e) {
        e.getClass();
        RootDomainPicker downloadProgressTracker2 = this.progressTracker;
        if (downloadProgressTracker2 != null) {
            downloadProgressTracker2.onResult(false, e);
        }
        super.errorFinish(e);
    }
}
