/*
 * Sends postData as the body of an HTTP POST through OkHttp and hands the reply to a
 * TaggedDispatcher callback. doStart and doRetry both go through executeRequest on the main
 * thread. executeRequest logs the request, fails at once if internet access is locked, builds the
 * request with the content type and headers, and stores and enqueues the call. doCancel cancels
 * whichever call was stored last. doInit adds the cancellation child task.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class PostTextTask extends TextResponseTask {
    public final ManualTask cancellation = new ManualTask();
    public Call call;
    public final OkHttpClient httpClient;
    /**
     * Whether the answer may be cached; JsonUploadTask clears it for every upload. The client
     * built here has no HTTP cache, so nothing reads it yet.
     */
    public boolean cacheable = true;

    public PostTextTask(String url, String body) {
        super(url);
        // The request text; the answer goes to TextResponseTask.body (SwitchTask2 case 10).
        this.postData = body;

        OkHttpClient.Builder httpClientBuilder = OkHttpUtil.newClientBuilder(true);
        // The interceptor is bound to this task and added before build, and the built client is
        // kept for the task's lifetime.
        httpClientBuilder.addNetworkInterceptor(new ProgressInterceptor2(this));

        httpClient = httpClientBuilder.build();
    }

    @Override
    public void doCancel() {
        // doCancel and executeRequest both check for the main thread, so the call field is read
        // and written on a single thread.
        EngineLocator.main().checkThread();
        Call call = this.call;
        // call stays null until the first executeRequest, so a cancel before start does nothing.
        if(call != null) {
            call.cancel();
        }
    }

    @Override
    public void doInit() {
        add(cancellation);
    }

    @Override
    public void doRetry(boolean resumingActive) {
        MpLoggerKt.p("AndroidPostTextTask.doRetry(), url=" + url);
        // Each retry builds a new request and replaces this.call, so a later cancel reaches only
        // the newest call.
        executeRequest(resumingActive);
    }

    @Override
    public void doStart() {
        super.doStart();
        // manual tells the request log whether the user asked for this request.
        executeRequest(manual);
    }

    public final void executeRequest(boolean resuming) {
        EngineLocator.main().checkThread();
        NetworkLog.logRequest(url, requestKind, requestSource, resuming);

        // While access is locked, the task finishes with an "internetAccessLocked" RsError and
        // makes no network call.
        if (InternetAccess.locked) {
            RsError error = new RsError("internetAccessLocked", "Update error", (String) null);
            error.internalMessage = "InternetAccessLocked";
            errorFinish(error);
            return;
        }

        RequestBody.Companion requestBodyBuilder = RequestBody.Companion;
        // A null contentType gives a body with no media type.
        MediaType contentType = this.contentType != null ? MediaType.Companion.parse(this.contentType) : null;
        RequestBody body2 = requestBodyBuilder.create(postData, contentType);
        Request request = null;
        try {
            Request.Builder requestBuilder = new Request.Builder().url(url);

            // Null headers are treated as an empty map.
            Map requestHeaders = this.requestHeaders != null ? this.requestHeaders : java.util.Collections.emptyMap();
            for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                requestBuilder.addHeader(key, value);
            }

            request = requestBuilder.post(body2).build();
        } catch (IllegalArgumentException err) {
            RuntimeException exception = err;
            CrashlyticsReporter.setCustomKey("url", this.url);
            CrashlyticsReporter.logException(exception);
            RsError error2 = new RsError("error", err.getMessage(), exception);
            errorFinish(error2);
            return;
        }

        Call call = this.httpClient.newCall(request);
        // The call is stored before it is enqueued so that doCancel can reach it while it is in
        // flight.
        this.call = call;

        if (call == null) {
            AppUtilsKt.throwUninitialized("call");
            throw null;
        }
        Callback callback = new TaggedDispatcher(this, 8);
        call.enqueue(callback);
    }
}
