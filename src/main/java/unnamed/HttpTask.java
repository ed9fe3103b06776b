package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.core.RsError;
import rs.core.net.HttpError;

/**
 * One HTTP request to url, made when the task starts (the request child of ComposedTask and
 * SetupTask, ByteArrayResponseCallback's base). params go into the query string, postData (with
 * its contentType) makes it a POST, requestHeaders are sent as they are. When the answer arrives,
 * its content type (source) and headers are stored, onResponse reads the body on the network
 * thread, and the task finishes on the engine thread; a failure or a non-2xx status ends it with
 * an error. The steps follow the tree's other OkHttp tasks (PostTextTask, MultipartFormUploadTask,
 * and SwitchTask2 kinds 8/9 for their errors): engine-thread checks, the internet-access lock,
 * a bad url reported and turned into an error, a cancel that cancels the call.
 */
public abstract class HttpTask extends ResponseBase {
    /** Takes the response bytes where the caller wants them (SetupTask hands over its own). */
    public InputStreamSource host;
    /** The running call; cancelled by doCancel. */
    public Call call;
    /** The composite waits on this child until the response has been read. */
    public final ManualTask responseWait = new ManualTask();

    public HttpTask(String url) {
        super(url);
    }

    /** Reads the successful response (runs on OkHttp's thread, before the task finishes). */
    public abstract void onResponse(Response response) throws IOException;

    @Override
    public void doInit() {
        add(this.responseWait);
    }

    @Override
    public void doStart() {
        super.doStart();
        executeRequest();
    }

    @Override
    public void doRetry(boolean manual) {
        executeRequest();
    }

    @Override
    public void doCancel() {
        EngineLocator.main().checkThread();
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    public final void executeRequest() {
        EngineLocator.main().checkThread();
        // While internet access is locked, the task ends with an error and no request is made.
        if (InternetAccess.locked) {
            RsError error = new RsError("internetAccessLocked", "Update error", (String) null);
            error.internalMessage = "InternetAccessLocked";
            errorFinish(error);
            return;
        }
        Request request;
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.get(this.url).newBuilder();
            Map params = this.params;
            if (params != null) {
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    urlBuilder.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            Request.Builder builder = new Request.Builder().url(urlBuilder.build());
            Map requestHeaders = this.requestHeaders;
            if (requestHeaders != null) {
                for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                    builder.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            if (this.postData != null) {
                MediaType mediaType = this.contentType != null ? MediaType.Companion.parse(this.contentType) : null;
                builder.post(RequestBody.Companion.create(this.postData, mediaType));
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            CrashlyticsReporter.setCustomKey("url", this.url);
            CrashlyticsReporter.logException(e);
            errorFinish(new RsError("error", e.getMessage(), e));
            return;
        }
        Call call = OkHttpUtil.newClientBuilder(true).build().newCall(request);
        // Stored before enqueue so that doCancel can reach a request already in flight.
        this.call = call;
        call.enqueue(new ResponseHandler(this));
    }

    /** OkHttp's answer, handed back to the engine thread as PostTextTask's requests do. */
    static final class ResponseHandler implements Callback {
        final HttpTask task;

        ResponseHandler(HttpTask task) {
            this.task = task;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            EngineLocator.main().post(new Outcome(this.task, 0, e.getMessage(), null));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (!response.isSuccessful()) {
                    EngineLocator.main().post(new Outcome(this.task, 1, response.message(), null));
                    return;
                }
                this.task.source = response.header("Content-Type");
                LinkedHashMap headers = new LinkedHashMap();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                this.task.headers = headers;
                this.task.onResponse(response);
                EngineLocator.main().post(new Outcome(this.task, 2, null, null));
            } catch (IOException e) {
                EngineLocator.main().post(new Outcome(this.task, 0, e.getMessage(), null));
            } finally {
                response.close();
            }
        }
    }

    /** The engine-thread end of a request: 0 failed call, 1 error status, 2 success. */
    static final class Outcome implements NoArgAction {
        final HttpTask task;
        final int kind;
        final String message;
        final Object unused;

        Outcome(HttpTask task, int kind, String message, Object unused) {
            this.task = task;
            this.kind = kind;
            this.message = message;
            this.unused = unused;
        }

        @Override
        public Object invoke() {
            HttpTask task = this.task;
            if (task.isCancelled()) {
                return UnitValue.INSTANCE;
            }
            switch (this.kind) {
                case 0:
                    if (!NetworkConnectivity.isNetworkAvailable()) {
                        task.errorFinish(new RsError("noConnection", LocaleManager.translate("No connection"), this.message));
                    } else {
                        task.errorFinish(new RsError("loadError", LocaleManager.translate("Update error"), this.message));
                    }
                    break;
                case 1:
                    task.errorFinish(new HttpError(LocaleManager.translate("Update error"), this.message));
                    break;
                default:
                    task.responseWait.done();
                    break;
            }
            return UnitValue.INSTANCE;
        }
    }
}
