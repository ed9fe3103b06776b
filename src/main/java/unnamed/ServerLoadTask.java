/*
 * Composite task that downloads text from a URL and hands the body to a child parse task. load
 * builds a download child with the stored headers, manual flag and retry setting, attaches the
 * finish listener and keeps the child as textDownloadTask. doInit runs load under the engine's
 * thread check, and doRetry runs it again. On success the listener keeps the body and adds a
 * LandscapeLoadTask2 child for it; json is cleared after finish.
 */
package unnamed;

import java.util.Map;
import yo.lib.mp.model.Version;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import rs.core.MpLoggerKt;

public class ServerLoadTask extends CompositeTask {

    public static final UpdateErrorParser Companion = new UpdateErrorParser();
    protected String url;
    private Map<String, String> headers;
    private TextResponseTask textDownloadTask;
    private JsonElement json;
    private String text;
    private String debugText;
    private boolean textResultNeeded;
    private boolean manual;

    /**
     * url may be null here, leaving getUrl to throw until setUrl is called; headers start as the
     * empty map.
     */
    public ServerLoadTask(String url, boolean textResultNeeded) {
        this.headers = EmptyMap.instance;
        if (url != null) {
            setUrl(url);
        }
        this.textResultNeeded = textResultNeeded;
    }

    public ServerLoadTask(String url) {
        this(url, false);
        // The null check runs after delegation: a null url is skipped in the other constructor and
        // then fails here.
        url.getClass();
    }

    public ServerLoadTask() {
        this.headers = EmptyMap.instance;
    }

    public static final void _access$onDownloadFinish(ServerLoadTask task, EventWrapper event) {
        Task4 finishedTask = ((PendingResponse) event).getTask();
        TextResponseTask downloadTask = (TextResponseTask) finishedTask;
        SignalDispatcher onFinishSignal = downloadTask.onFinishSignal;
        // The handler detaches itself from the finished download before the success check, so
        // failed downloads are detached too.
        EventFunctionReference signalListener = new EventFunctionReference(1, task, ServerLoadTask.class, "onDownloadFinish", "onDownloadFinish(Lrs/core/event/Event;)V", 0, 14);
        onFinishSignal.getClass();
        onFinishSignal.remove(signalListener);
        // A failed download returns leaving text, debugText and children unchanged.
        if (!downloadTask.isSuccess()) {
            return;
        }
        // A finished task that is no longer textDownloadTask, such as an older one replaced by a
        // retry's load, is reported with both hash codes and the URL. Its body is still processed.
        if (!downloadTask.equals(task.textDownloadTask)) {
            CrashlyticsReporter reporter = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("url", task.getUrl());
            int hashCode = downloadTask.hashCode();
            TextResponseTask textDownloadTask = task.textDownloadTask;
            MpLoggerKt.print("JsonDownloadTask.onDownloadFinish(), task=" + hashCode + ", textDownloadTask="
                    + (textDownloadTask != null ? textDownloadTask.hashCode() : 0));
            DebugLog.report(new IllegalStateException("textDownloadTask and task mismatch"));
        }
        String resultText = downloadTask.body;
        if (resultText != null) {
            // The raw body is kept for debugGetData only in non-release builds.
            if (!Version.RELEASE) {
                task.debugText = resultText;
            }
            if (task.textResultNeeded) {
                task.text = resultText;
            }
            task.add(new LandscapeLoadTask2(task, task, resultText));
            return;
        }
        // A successful download with a null body goes to the illegal-state helper instead of
        // adding a child.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /** The download's finish listener that load() adds by reference (as onDownloadFinish). */
    private void onDownloadFinish(EventWrapper event) {
        _access$onDownloadFinish(this, event);
    }

    public final JsonElement getJson() {
        return this.json;
    }

    public final TextResponseTask getTextDownloadTask() {
        return this.textDownloadTask;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getManual() {
        return this.manual;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public void doInit() {
        // The name embeds the URL, so getUrl throws here if none was set. The thread check runs
        // before any download starts.
        setName("JsonDownloadTask, url=" + this.getUrl());
        EngineLocator.main().checkThread();
        this.load(this.manual);
    }

    public final String getUrl() {
        String url = this.url;
        if (url == null) {
            PropertyChecks.throwUninitialized("url");
            throw null;
        }
        return url;
    }

    public final JsonArray getJsonArray() {
        JsonElement json = this.json;
        if (json != null) {
            return JsonElements.asJsonArray(json);
        }
        return null;
    }

    public final void load(boolean manual) {
        MpLoggerKt.print("JsonDownloadTask.load(), url=" + this.getUrl() + ", this=" + this.hashCode());
        String url = this.getUrl();
        url.getClass();
        // Each load creates a fresh download task and replaces the previous textDownloadTask; late
        // finishes of older tasks end up in the handler's mismatch branch.
        ComposedTask task = new ComposedTask(url);
        task.manual = manual;
        task.requestKind = StringHelpers.concat("JsonDownloadTask.name=", this.getName());
        task.requestSource = this.getConstructionStack();
        task.setUserCanRetryAfterError(this.getUserCanRetryAfterError());
        SignalDispatcher eventSignal = task.onFinishSignal;
        EventFunctionReference signalListener = new EventFunctionReference(1, this, ServerLoadTask.class, "onDownloadFinish", "onDownloadFinish(Lrs/core/event/Event;)V", 0, 13);
        eventSignal.getClass();
        eventSignal.add(signalListener);
        this.textDownloadTask = task;
        // Headers are read at load time, so setHeaders must happen before doInit or a retry to
        // take effect.
        Map<String, String> headers = this.headers;
        headers.getClass();
        task.requestHeaders = headers;
        this.add(task);
    }

    @Override
    public void doAfterFinish() {
        // After finish, getJson, getJsonArray and getJsonObject all return null.
        this.json = null;
    }

    public final void setTextDownloadTask(TextResponseTask textDownloadTask) {
        this.textDownloadTask = textDownloadTask;
    }

    public final void setManual(boolean manual) {
        this.manual = manual;
    }

    public final void setHeaders(Map<String, String> headers) {
        headers.getClass();
        this.headers = headers;
    }

    public final void setJson(JsonElement json) {
        this.json = json;
    }

    @Override
    public void doRetry(boolean manual) {
        MpLoggerKt.print("JsonDownloadTask.doRetry(), url=" + this.getUrl());
        this.load(manual);
    }

    public void doJsonComplete() {
    }

    public final String debugGetData() {
        return this.debugText;
    }

    public final JsonObject getJsonObject() {
        JsonElement json = this.json;
        // Returns null for a missing json and for any element that is not an object, for example
        // an array.
        if (!(json instanceof JsonObject)) {
            return null;
        }
        return json != null ? JsonElements.asJsonObject(json) : null;
    }

    public final void setUrl(String url) {
        url.getClass();
        this.url = url;
    }
}
