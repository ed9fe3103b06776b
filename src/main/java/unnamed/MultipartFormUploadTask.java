/*
 * Uploads a map of form entries as a multipart POST through OkHttp and reports progress over two
 * steps. The constructor builds a client whose network interceptor is bound to this task. doStart
 * and doRetry both call startUpload, which checks the main thread, logs the request and ends with
 * an error when internet access is locked. String entries become text parts, ByteArrayHolder
 * entries become "photo.jpg" parts of type image/jpeg, and any other value throws. The call is
 * enqueued asynchronously and kept in activeCall so that doCancel can cancel it.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class MultipartFormUploadTask extends ByteMapHolder {
    /**
     * Step count used by reportProgress; with 2 steps, progress is measured out of 200 units.
     */
    public final int totalSteps;

    public final OkHttpClient httpClient;
    /**
     * Added as a child in doInit.
     */
    public final ManualTask partsGroup = new ManualTask();
    /**
     * Replaced on each startUpload and read by doCancel; it stays null until the first request is
     * built.
     */
    public Call activeCall;


    public MultipartFormUploadTask(String url) {
        super(url);
        OkHttpClient.Builder builder = OkHttpUtil.newClientBuilder(true);
        builder = builder.addNetworkInterceptor(new ResponseBodyInterceptor(this));
        this.httpClient = builder.build();
        this.totalSteps = 2;
    }

    @Override
    public final void doInit() {
        add(this.partsGroup);
    }

    @Override
    public final void doStart() {
        super.doStart();
        startUpload(this.manual);
    }

    @Override
    public final void doRetry(boolean restart) {
        MpLoggerKt.p("AndroidMultipartFormUploadTask.doRetry(), url=" + this.url);
        startUpload(restart);
    }

    @Override
    public final void doCancel() {
        EngineLocator.main().checkThread();
        if (this.activeCall != null) {
            this.activeCall.cancel();
        }
    }

    public final void startUpload(boolean restart) {
        EngineLocator.main().checkThread();
        NetworkLog.logRequest(this.url, requestKind, requestSource, restart);
        // Locked internet access ends the task with an RsError before any request is built.
        if (InternetAccess.locked) {
            RsError error = new RsError("internetAccessLocked", "Update error", (String) null);
            error.internalMessage = "InternetAccessLocked";
            errorFinish(error);
            return;
        }
        Request request = null;
        try {
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    requestBody.addFormDataPart((String) entry.getKey(), (String) value);
                } else if (value instanceof ByteArrayHolder) {
                    PreloadConfig sink = new PreloadConfig();
                    String str = "image/jpeg";
                    String key = (String) entry.getKey();
                    byte[] bytes = ((ByteArrayHolder) value).bytes;
                    // parse returns null for a malformed media type, and that case throws instead
                    // of adding the part.
                    MediaType mediaType = MediaType.Companion.parse(str);
                    if (mediaType != null) {
                        requestBody.addFormDataPart(key, "photo.jpg", new PhotoRequestBody(bytes, new BitmapBackupManager((ByteArrayHolder) value, 4, sink, this), mediaType));
                    } else {
                        throw new IllegalStateException("Required value was null.");
                    }
                } else {
                    throw new IllegalStateException("Unexpected value type: " + value);
                }
            }
            request = new Request.Builder().url(this.url).post(new MultipartRequestBodyWrapper(requestBody.build())).build();
        } catch (IllegalArgumentException e) {
            CrashlyticsReporter.setCustomKey("url", this.url);

            CrashlyticsReporter.logException(e);

            errorFinish(new RsError("error", e.getMessage(), e));
            return;
        }

        this.activeCall = this.httpClient.newCall(request);

        Call call = this.activeCall;
        if (call == null) {
            AppUtilsKt.throwUninitialized("call");
        }
        call.enqueue(new TaggedDispatcher(this, 9));
    }


    /**
     * Adds the finished steps times 100 to the percent of the started step, caps the sum at
     * totalSteps × 100 and scales it to 0-100. For example, finishedStep 1 and startedStep 50 give
     * 150/200 = 75, which is posted to the main thread.
     */
    public final void reportProgress(int startedStep, int finishedStep) {
        int progress = totalSteps * 100;
        int progress2 = finishedStep * 100 + startedStep;
        int progress3 = (int) ((((float) (progress2 > progress ? progress : progress2)) / ((float) progress)) * 100.0f);
        EngineLocator.main().post(new SwitchAction2(progress3, 0, this));
    }


}
