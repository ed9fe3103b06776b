/*
 * Task that POSTs text to a URL, logging each step. doInit, on the main thread, either starts the
 * upload at once when there is no payload, or first runs a MultiLoadTask child whose finish
 * listener carries on. startUpload needs resolvedUrl set and sends it as the body of a non-cached
 * PostTextTask child that copies this task's retry setting and headers.
 */
package unnamed;

import java.util.Map;

import rs.core.MpLoggerKt;

public final class JsonUploadTask extends CompositeTask {
    public kotlinx.serialization.json.JsonElement cachedJson;
    public String resolvedUrl;
    
    public final String url;
    public final kotlinx.serialization.json.JsonElement payload;
    public Map headers;
    
    public JsonUploadTask(String url, kotlinx.serialization.json.JsonObject payload) {
        super();
        this.url = url;
        this.payload = payload;
        // Headers start as an empty map, and a caller may replace them before the upload starts.
        this.headers = EmptyMap.INSTANCE;
        setName("JsonUploadTask, url=".concat(url));
    }
    
    @Override
    public final void doFinish(PendingResponse event) {
        super.doFinish(event);
        MpLoggerKt.log(getName() + " , doFinish: success=" + isSuccess());
    }
    
    @Override
    public final void doInit() {
        // Enforces main-thread use before any child task is added.
        EngineLocator.main().checkThread();
        var body = payload;
        if (body == null) {
            // With no payload, the body becomes an empty string, so startUpload's null check
            // passes.
            this.resolvedUrl = "";
            startUpload();
            return;
        }
        Task4 sep = new MultiLoadTask(this);
        SignalDispatcher onFinishSignal = sep.onFinishSignal;
        // Kind-14 listener linking the load child back to this task. It runs when that child
        // finishes.
        var lambda = new ActionLambda2(14, sep, this);
        
        onFinishSignal.addListener(lambda);
        this.add(sep);
    }
    
    public final void startUpload() {
        MpLoggerKt.log(getName() + ", load: manual=false");
        var json = this.resolvedUrl;
        // resolvedUrl must already be set by doInit or the load step. Otherwise this throws
        // IllegalStateException.
        if (json != null) {
            PostTextTask postTextTask = new PostTextTask(this.url, json);
            postTextTask.cacheable = false;
            postTextTask.requestKind = StringHelpers.concat("JsonUploadTask.name=", getName());
            postTextTask.requestSource = this.getConstructionStack();
            // The post child inherits whether the user may retry after an error.
            boolean cx = this.getUserCanRetryAfterError();
            postTextTask.setUserCanRetryAfterError(cx);
            Map map = this.headers;
            postTextTask.requestHeaders = map;
            SignalDispatcher onFinishSignal = postTextTask.onFinishSignal;
            ActionLambda2 lambda = new ActionLambda2(13, postTextTask, this);
            onFinishSignal.connect(lambda);
            this.add(postTextTask);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
