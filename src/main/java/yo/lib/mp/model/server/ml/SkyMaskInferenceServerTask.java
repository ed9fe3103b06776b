/*
 * Runs server-side sky-mask inference as a composite task. With photo bytes it uploads them to an
 * "ml." host, and the reply is either the mask image or a JSON status. With existing task params
 * it skips the upload and downloads straight away. A status other than "failed" starts a capped
 * wait child, after which the mask is fetched by task and file id; each status reply to a download
 * repeats the wait until a retry limit is hit. The outcome is left in maskByteArray or
 * inferenceTaskStatus, and on finish a "done" POST is sent when the upload reply carried both ids.
 */
package yo.lib.mp.model.server.ml;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import unnamed.AnalyticsHolder;
import unnamed.BaseTask;
import unnamed.ByteArrayHolder;
import unnamed.LabeledNode;
import unnamed.ClassFunctionReference;
import unnamed.ClockSettings;
import unnamed.CompositeTask;
import unnamed.RootDomainPicker;
import unnamed.DomainConfig;
import unnamed.EngineLocator;
import unnamed.Event;
import unnamed.InputStreamSource;
import unnamed.JsonUtils;
import unnamed.LocaleManager;
import unnamed.SetupTask;
import unnamed.Task4;
import unnamed.MillisProgressTask;
import unnamed.MultipartFormUploadTask;
import unnamed.MultipartFormUploadTask;
import unnamed.Intrinsics;
import unnamed.PostTextTask;
import unnamed.ResponseBase;
import unnamed.RsFirebaseAnalytics;
import unnamed.ServerConfig2;
import unnamed.ResultHandler;
import unnamed.ScopeInitializer;
import unnamed.StringUtil;
import unnamed.PendingResponse;
import unnamed.TextUtil;
import unnamed.ThreadBoundObject;
import unnamed.TodoHelper;
import unnamed.UnitValue;

public final class SkyMaskInferenceServerTask extends CompositeTask {
    public static final String ID_INFERENCE_ERROR = "inferenceError";
    public static final String ID_MASK_DOWNLOAD_ERROR = "maskDownloadError";
    public static final String KEY_HEADER_FILE_ID = "X-File-ID";
    public static final String KEY_HEADER_TASK_ID = "X-Task-ID";
    public static final Companion Companion = new Companion(null);

    /**
     * The domain picker exists only when ResultHandler.logger is set; when it is null, every URL
     * uses DomainConfig.getDefaultDomain() and no upload outcomes are reported.
     */
    private final ResultHandler domainChecker = ResultHandler.logger != null ? new RootDomainPicker() : null;

    /**
     * Set only by the byte-array constructor; when non-null, doInit takes the upload path, and
     * submitUploadPhotoTask requires it.
     */
    private byte[] photoBytes;

    /**
     * Used by doInit to start from an already known remote task: it is wrapped in a status so the
     * first step is a download.
     */
    private InferenceTaskParams taskParams;

    /**
     * Holds the latest status that was not "failed"; submitDownloadMaskTask reads its task params
     * to build the download URL, so it must be set before each download.
     */
    private SkyMaskInferenceTaskStatus inferenceTaskStatus;

    /**
     * Holds the result: mask bytes from either the upload reply or a download reply. It stays null
     * if no mask arrived.
     */
    private byte[] maskByteArray;

    private LabeledNode downloadTask;

    private Task4 waitTask;

    /**
     * Taken from the X-Task-ID upload response header; together with remoteFileId it decides
     * whether doFinish sends the done POST.
     */
    private String remoteTaskId;

    private String remoteFileId;
    /**
     * When true, composeUploadUrl appends "&queued=1" to the upload URL.
     */
    private boolean testDelayOneTime;
    /**
     * Set in doInit and used by doFinish to log the "total" execution time.
     */
    private long taskStartTime;

    /**
     * Counts download replies that carried a status instead of a mask; handleTaskStatus fails the
     * task once it exceeds 5.
     */
    private int maskDownloadWaitResponseCount;

    /**
     * While non-zero, each new download task is error-finished at once and the counter drops by
     * one.
     */
    private int testMaskDownloadErrorCounter;

    /**
     * Installed as the host of a mask download task to turn its body into a DownloadMaskResult
     * according to the task's content type. "image" gives mask bytes and "json" gives a parsed
     * status; any other type throws. When the JSON cannot be parsed, result is left as it was,
     * which is null for a fresh processor, and handleDownloadMaskResult treats that as a download
     * error.
     */
    public static final class MaskDownloadProcessor extends InputStreamSource {

        private final LabeledNode task;

        private DownloadMaskResult result;

        public MaskDownloadProcessor(LabeledNode task) {
            this.task = task;
        }

        public final DownloadMaskResult getResult() {
            return this.result;
        }

        public final LabeledNode getTask() {
            return this.task;
        }

        @Override
        public void process(byte[] bytes) {
            // The task's source (content type) and headers must be filled in before process runs;
            // if either is null it throws.
            ResponseBase responseBase = this.task;
            String source = responseBase.source;
            if (source == null) {
                throw new IllegalStateException("Required value was null.");
            }
            LinkedHashMap headers = responseBase.headers;
            if (headers == null) {
                throw new IllegalStateException("Required value was null.");
            }
            if (TextUtil.contains(source, "image")) {
                // The processing-time header is optional and is logged as "inference" time only
                // when it parses as a number.
                String processingTime = (String) headers.get("X-Task-Processing-Time");
                if (processingTime != null) {
                    Number number = StringUtil.parseNumber(processingTime);
                    if (number != null) {
                        long longValue = number.longValue();
                        InferenceAnalytics.INSTANCE.logInferenceExecutionTime("inference", longValue);
                    }
                }
                DownloadMaskResult downloadMaskResult = new DownloadMaskResult();
                downloadMaskResult.setMaskBytes(bytes);
                this.result = downloadMaskResult;
                return;
            }
            if (TextUtil.contains(source, "json")) {
                JsonElement json = JsonUtils.parseJson(StringUtil.toUtf8String(bytes));
                SkyMaskInferenceTaskStatus status = SkyMaskInferenceTaskStatus.Companion.parseJson(json);
                if (status == null) {
                    // Parse failure is logged but does not throw, so the finish callback receives
                    // a null result.
                    InferenceAnalytics.INSTANCE.logServerInferenceError("downloadMaskJsonParse");
                    return;
                } else {
                    DownloadMaskResult downloadMaskResult = new DownloadMaskResult();
                    downloadMaskResult.setTaskStatus(status);
                    this.result = downloadMaskResult;
                    return;
                }
            }
            throw new IllegalStateException("Unexpected data type: " + source);
        }

        public final void setResult(DownloadMaskResult result) {
            this.result = result;
        }
    }

    /**
     * The total time is always logged, even on error or cancel, and then the done notice is sent
     * only if both remote ids were read from the upload reply.
     */
    @Override
    public void doFinish(PendingResponse e) {
        super.doFinish(e);
        InferenceAnalytics.INSTANCE.logInferenceExecutionTime("total", System.currentTimeMillis() - this.taskStartTime);
        if (this.remoteTaskId == null || this.remoteFileId == null) {
            return;
        }
        // The done POST is started on its own rather than added as a child, so this task's finish
        // does not depend on it.
        createDoneTask().start();
    }

    /**
     * Builds protocol + "ml." + domain + "/q_sky_mask?cid=" + client id; it is used for the first
     * upload and again before each retry, with the same suffix rule each time.
     */
    private final String composeUploadUrl(String domain) {
        String str = ServerConfig2.serverProtocol + "ml." + domain + "/q_sky_mask?cid=" + ServerConfig2.getClientId();
        if (this.testDelayOneTime) {
            str = str + "&queued=1";
        }
        return str;
    }

    /**
     * Addresses the remote task as .../q_sky_mask/<taskId>/<fileId>/done on the default domain
     * with an empty body; callers must ensure both ids are non-null, as doFinish does.
     */
    private final PostTextTask createDoneTask() {
        String str = this.remoteTaskId;
        String str2 = this.remoteFileId;
        PostTextTask postTextTask = new PostTextTask(ServerConfig2.serverProtocol + "ml." + DomainConfig.getDefaultDomain() + "/q_sky_mask/" + str + "/" + str2 + "/done?cid=" + ServerConfig2.getClientId(), "");
        return postTextTask;
    }

    /**
     * Handles the upload reply. Mask bytes are stored and counted as success. A status is ignored
     * when the task is cancelled. A "failed" status ends the task with an inference error carrying
     * the server error code. Any other status is kept and leads to a wait of its processing time
     * before the first download. Statuses from the upload do not add to
     * maskDownloadWaitResponseCount.
     */
    private final void handleUploadPhotoResult(DownloadMaskResult r) {
        MpLoggerKt.v("SkyMaskInferenceServerTask", "handleUploadPhotoResult: " + r);
        byte[] maskBytes = r.getMaskBytes();
        if (maskBytes != null) {
            this.maskByteArray = maskBytes;
            RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
            if (rsFirebaseAnalytics != null) {
                rsFirebaseAnalytics.logEvent("server_sky_inference_success", null);
                return;
            }
            return;
        }
        if (isCancelled()) {
            return;
        }
        SkyMaskInferenceTaskStatus taskStatus = r.getTaskStatus();
        if (taskStatus == null) {
            return;
        }
        this.inferenceTaskStatus = taskStatus;
        if (Intrinsics.equalsNullSafe(taskStatus.getStatus(), "failed")) {
            errorFinishThreadSafe(new RsError(ID_INFERENCE_ERROR, taskStatus.getErrorCode(), (String) null));
        } else {
            InferenceAnalytics.INSTANCE.logServerInferenceWaitTimeInMillis(taskStatus.getProcessingTime());
            submitWaitTask(taskStatus.getProcessingTime());
        }
    }

    /**
     * Builds a GET of .../q_sky_mask/<taskId>/<fileId> on the default domain from the stored
     * status params, wires the processor and callbacks, and adds it as a child. It throws if no
     * status with params is stored.
     */
    private final void submitDownloadMaskTask() {
        MpLoggerKt.v("SkyMaskInferenceServerTask", "submitDownloadMaskTask");
        SkyMaskInferenceTaskStatus status = this.inferenceTaskStatus;
        InferenceTaskParams params = status != null ? status.getTaskParams() : null;
        if (params == null) {
            throw new IllegalStateException("Required value was null.");
        }
        String str = ServerConfig2.serverProtocol + "ml." + DomainConfig.getDefaultDomain() + "/q_sky_mask" + ("/" + params.getTaskId()) + ("/" + params.getFileId());
        SetupTask maskDownloadTask = new SetupTask(str);
        maskDownloadTask.setUserCanRetryAfterError(true);
        MaskDownloadProcessor maskDownloadProcessor = new MaskDownloadProcessor(maskDownloadTask);
        // The processor instance is shared with the finish callback below, so the result it stores
        // from the body is the one read when the task finishes.
        maskDownloadTask.host = maskDownloadProcessor;
        maskDownloadTask.onErrorSignal.subscribe(SkyMaskInferenceServerTask$submitDownloadMaskTask$1.INSTANCE);
        maskDownloadTask.setOnFinishCallbackFun(event -> submitDownloadMaskTask$lambda$0(maskDownloadTask, this, maskDownloadProcessor, (PendingResponse) event));
        this.downloadTask = maskDownloadTask;
        add(maskDownloadTask);
        // Test hook: the child is already added, so finishing it with an error here goes through
        // the same error and finish callbacks as a real failure.
        if (this.testMaskDownloadErrorCounter != 0) {
            MpLoggerKt.severe("Test finish download task with error");
            this.testMaskDownloadErrorCounter--;
            maskDownloadTask.errorFinish(new RsError("error", "Test error", (String) null));
        }
    }

    /**
     * Runs when a download child finishes; the processor's result is handled only when the
     * download succeeded, and a failed or cancelled download produces no call here.
     */
    private static final UnitValue submitDownloadMaskTask$lambda$0(LabeledNode downloadTask, SkyMaskInferenceServerTask task,
            MaskDownloadProcessor processor, PendingResponse event) {
        downloadTask.onErrorSignal.unsubscribe(SkyMaskInferenceServerTask$submitDownloadMaskTask$2$1.INSTANCE);
        if (downloadTask.isSuccess()) {
            task.handleDownloadMaskResult(processor.getResult());
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Only logs the "downloadMask" error for analytics; it does not finish the composite task.
     */
    static final void submitDownloadMaskTask$onDownloadError(Event event) {
        InferenceAnalytics.INSTANCE.logServerInferenceError("downloadMask");
    }

    /**
     * A null result ends the task with maskDownloadError. A mask is stored as success. A status
     * means the mask is not ready: the count rises and handleTaskStatus decides whether to wait
     * again.
     */
    private final void handleDownloadMaskResult(DownloadMaskResult qe) {
        MpLoggerKt.v("SkyMaskInferenceServerTask", "handleDownloadMaskResult: " + qe);
        if (qe == null) {
            errorFinishThreadSafe(new RsError(ID_MASK_DOWNLOAD_ERROR, (String) null, (String) null));
            return;
        }
        SkyMaskInferenceTaskStatus taskStatus = qe.getTaskStatus();
        if (taskStatus == null) {
            byte[] maskBytes = qe.getMaskBytes();
            if (maskBytes == null) {
                errorFinishThreadSafe(new RsError(ID_MASK_DOWNLOAD_ERROR, (String) null, (String) null));
                return;
            }
            this.maskByteArray = maskBytes;
            RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
            if (rsFirebaseAnalytics != null) {
                rsFirebaseAnalytics.logEvent("server_sky_inference_success", null);
                return;
            }
            return;
        }
        this.maskDownloadWaitResponseCount++;
        handleTaskStatus(taskStatus);
    }

    /**
     * Logs the full requested wait, then waits at most 60000 ms. For example, a processing time of
     * 90000 is logged as "90000 (90 sec)" but waited as 60000.
     */
    private final void submitWaitTask(long waitMs) {
        long seconds = waitMs / 1000;
        MpLoggerKt.v("SkyMaskInferenceServerTask", "submitWaitTask: " + waitMs + " (" + seconds + " sec)");
        InferenceAnalytics.INSTANCE.logInferenceExecutionTime("wait", waitMs);
        // Never wait longer than one minute before asking for the mask again
        if (waitMs > 60000) {
            waitMs = 60000;
        }
        MillisProgressTask millisProgressTask = new MillisProgressTask(waitMs);
        // When the wait child finishes, onWaitTaskFinish requests the mask again unless the task
        // was cancelled.
        millisProgressTask.onFinishSignal.addListener((ScopeInitializer) event -> submitWaitTask$lambda$0$0(this, (PendingResponse) event));
        this.waitTask = millisProgressTask;
        add(millisProgressTask);
    }

    private static final UnitValue submitWaitTask$lambda$0$0(SkyMaskInferenceServerTask task, PendingResponse event) {
        task.onWaitTaskFinish();
        return UnitValue.INSTANCE;
    }

    /**
     * Must run on the main engine thread, so it uses errorFinish directly. A "failed" status ends
     * with an inference error. Otherwise the count is checked: the first five status replies each
     * start another wait, and the sixth, where the count is 6, logs "coupons_5" and ends with
     * maskDownloadError.
     */
    private final void handleTaskStatus(SkyMaskInferenceTaskStatus status) {
        EngineLocator.main().checkThread();
        MpLoggerKt.v("SkyMaskInferenceServerTask",
                "handleTaskStatus: status=" + status + ", requestCount=" + this.maskDownloadWaitResponseCount);
        if (Intrinsics.equalsNullSafe(status.getStatus(), "failed")) {
            errorFinish(new RsError(ID_INFERENCE_ERROR, status.getErrorCode(), (String) null));
            return;
        }
        if (this.maskDownloadWaitResponseCount > 5) {
            InferenceAnalytics.INSTANCE.logServerInferenceError("coupons_5");
            errorFinish(new RsError(ID_MASK_DOWNLOAD_ERROR, (String) null, (String) null));
            return;
        }
        this.inferenceTaskStatus = status;
        InferenceAnalytics.INSTANCE.logServerInferenceWaitTimeInMillis(status.getProcessingTime());
        submitWaitTask(status.getProcessingTime());
    }

    /**
     * Posts the photo as multipart form data with k_blur=1 and s_blur=1 to a URL on the picked
     * domain. User retry is enabled; before each retry the URL is rebuilt from a freshly picked
     * domain, and each error is reported to the domain checker.
     */
    private final void submitUploadPhotoTask() {
        MpLoggerKt.v("SkyMaskInferenceServerTask", "submitUploadPhotoTask:");
        RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
        if (rsFirebaseAnalytics != null) {
            rsFirebaseAnalytics.logEvent("server_sky_inference_upload", null);
        }
        ResultHandler serverTaskDomainPickerTask = this.domainChecker;
        String value = serverTaskDomainPickerTask != null ? serverTaskDomainPickerTask.pickDomain() : null;
        if (value == null) {
            value = DomainConfig.getDefaultDomain();
        }
        String url = composeUploadUrl(value);
        MpLoggerKt.p("Sky mask inference, url=" + url);
        MultipartFormUploadTask multipartUploadTask = new MultipartFormUploadTask(url);
        multipartUploadTask.setUserCanRetryAfterError(true);
        Map formData = multipartUploadTask.entries;
        formData.put("k_blur", "1");
        formData.put("s_blur", "1");
        byte[] bArr = this.photoBytes;
        // The photo bytes are required here; they are non-null on the doInit path that calls this
        // method.
        if (bArr == null) {
            throw new IllegalStateException("Required value was null.");
        }
        formData.put("file", new ByteArrayHolder(bArr));
        // A local before-retry listener that reaches the enclosing task directly and forwards to
        // submitUploadPhotoTask$onBeforeRetry with the upload task it captured.
        final class _submitUploadPhotoTask$2 extends ClassFunctionReference implements ScopeInitializer {
            final MultipartFormUploadTask $uploadTask;

            public _submitUploadPhotoTask$2(MultipartFormUploadTask uploadTask) {
                super(1, InputStreamSource.class, "onBeforeRetry",
                        "submitUploadPhotoTask$onBeforeRetry(Lyo/lib/mp/model/server/ml/SkyMaskInferenceServerTask;Lrs/core/net/MultipartFormUploadTask;Lrs/core/task/TaskEvent;)V",
                        0);
                $uploadTask = uploadTask;
            }

            public final void invoke(PendingResponse event) {
                SkyMaskInferenceServerTask.submitUploadPhotoTask$onBeforeRetry(SkyMaskInferenceServerTask.this,
                        $uploadTask, event);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PendingResponse) o);
                return UnitValue.INSTANCE;
            }
        }
        multipartUploadTask.getOnBeforeRetrySignal().add(new _submitUploadPhotoTask$2(multipartUploadTask));
        multipartUploadTask.onErrorSignal.add(new SkyMaskInferenceServerTask$submitUploadPhotoTask$3(multipartUploadTask, this));
        multipartUploadTask.setOnFinishCallbackFun(event -> submitUploadPhotoTask$lambda$1(multipartUploadTask, this, (PendingResponse) event));
        add(multipartUploadTask);
    }

    /**
     * A public entry point that runs the same upload finish handling as the callback set in
     * submitUploadPhotoTask.
     */
    public static UnitValue uploadPhotoFinished(MultipartFormUploadTask uploadTask, SkyMaskInferenceServerTask task, PendingResponse event) {
        return submitUploadPhotoTask$lambda$1(uploadTask, task, event);
    }

    /**
     * Runs when the upload finishes: it logs the upload time, reports success and error to the
     * domain checker, and removes listeners before looking at the reply. A cancelled upload stops
     * here.
     */
    private static final UnitValue submitUploadPhotoTask$lambda$1(MultipartFormUploadTask uploadTask, SkyMaskInferenceServerTask task, PendingResponse event) {
        InferenceAnalytics analytics = InferenceAnalytics.INSTANCE;
        analytics.logInferenceExecutionTime("photo upload", System.currentTimeMillis() - uploadTask.getStartMs());
        ResultHandler domainChecker = task.domainChecker;
        if (domainChecker != null) {
            domainChecker.onResult(uploadTask.isSuccess(), uploadTask.getError());
        }
        uploadTask.onErrorSignal.remove(new SkyMaskInferenceServerTask$submitUploadPhotoTask$4$1(uploadTask, task));
        uploadTask.getOnBeforeRetrySignal().remove(new SkyMaskInferenceServerTask$submitUploadPhotoTask$4$2(task, uploadTask));
        if (uploadTask.isCancelled()) {
            return UnitValue.INSTANCE;
        }
        LinkedHashMap headers = uploadTask.headers;
        // The ids are read even when the reply carries no body, so doFinish can send the done
        // notice whenever both headers were present.
        task.remoteTaskId = headers != null ? (String) headers.get(KEY_HEADER_TASK_ID) : null;
        LinkedHashMap headers2 = uploadTask.headers;
        task.remoteFileId = headers2 != null ? (String) headers2.get(KEY_HEADER_FILE_ID) : null;
        byte[] data = uploadTask.data;
        // A missing body with an error set becomes a task error; a missing body with no error
        // throws.
        if (data == null) {
            if (uploadTask.getError() != null) {
                task.onUploadPhotoError(uploadTask);
                return UnitValue.INSTANCE;
            }
            throw new IllegalStateException("Required value was null.");
        }
        String source = uploadTask.source;
        DownloadMaskResult result;
        if (source != null && TextUtil.contains(source, "image")) {
            // The "mask download" time uses the same start as the upload, because the mask arrived
            // in the upload reply.
            analytics.logInferenceExecutionTime("mask download", System.currentTimeMillis() - uploadTask.getStartMs());
            String processingTime = (String) uploadTask.headers.get("X-Task-Processing-Time");
            if (processingTime != null) {
                Number number = StringUtil.parseNumber(processingTime);
                if (number != null) {
                    analytics.logInferenceExecutionTime("inference", number.longValue());
                }
            }
            result = new DownloadMaskResult();
            result.setMaskBytes(data);
        } else {
            // Only image and JSON replies are accepted; any other content type, or a missing one,
            // throws.
            if (source == null || !TextUtil.contains(source, "json")) {
                throw new IllegalStateException("Unexpected response type=" + source);
            }
            JsonElement json = JsonUtils.parseJson(StringUtil.toUtf8String(data));
            SkyMaskInferenceTaskStatus status = SkyMaskInferenceTaskStatus.Companion.parseJson(json);
            if (status == null) {
                analytics.logServerInferenceError("photoUploadJsonParse");
                // An unparsable JSON status ends the task with a translated generic "Error"
                // message.
                task.errorFinish(new RsError("error", LocaleManager.translate("Error"), (String) null));
                return UnitValue.INSTANCE;
            }
            result = new DownloadMaskResult();
            result.setTaskStatus(status);
        }
        task.handleUploadPhotoResult(result);
        return UnitValue.INSTANCE;
    }

    /**
     * Rebuilds the upload URL before each retry, so a retry can go to a different domain when the
     * picker offers one.
     */
    static final void submitUploadPhotoTask$onBeforeRetry(SkyMaskInferenceServerTask task, MultipartFormUploadTask uploadTask, PendingResponse event) {
        ResultHandler domainChecker = task.domainChecker;
        String value = domainChecker != null ? domainChecker.pickDomain() : null;
        if (value == null) {
            value = DomainConfig.getDefaultDomain();
        }
        uploadTask.url = task.composeUploadUrl(value);
    }

    /**
     * Logs the upload error and reports a failure to the domain checker; finishing the task is
     * left to the finish callback.
     */
    static final void submitUploadPhotoTask$onUploadError(MultipartFormUploadTask uploadTask, SkyMaskInferenceServerTask task, Event event) {
        MpLoggerKt.severe("UploadError, error...\n" + uploadTask.getError());
        ResultHandler domainChecker = task.domainChecker;
        if (domainChecker != null) {
            domainChecker.onResult(false, uploadTask.getError());
        }
    }

    /**
     * The upload must carry an error; it is passed on unchanged through errorFinishThreadSafe.
     */
    private final void onUploadPhotoError(MultipartFormUploadTask uploadTask) {
        RsError error = uploadTask.getError();
        if (error == null) {
            throw new IllegalStateException("Required value was null.");
        }
        MpLoggerKt.v("SkyMaskInferenceServerTask", "onUploadPhotoError(), error...\n" + error);
        errorFinishThreadSafe(error);
    }

    /**
     * The cancellation check stops a finished wait from starting a new download after the task was
     * cancelled.
     */
    private final void onWaitTaskFinish() {
        MpLoggerKt.v("SkyMaskInferenceServerTask", "onWaitTaskFinish");
        if (isCancelled()) {
            return;
        }
        submitDownloadMaskTask();
    }

    /**
     * Holds the latest stored status, which includes the one that came with the last wait.
     */
    public final SkyMaskInferenceTaskStatus getInferenceTaskStatus() {
        return this.inferenceTaskStatus;
    }

    public final byte[] getMaskByteArray() {
        return this.maskByteArray;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Sets neither photoBytes nor taskParams, so doInit reaches the not-implemented branch.
     */
    public SkyMaskInferenceServerTask() {
    }

    /**
     * Only this constructor sets the task name.
     */
    public SkyMaskInferenceServerTask(byte[] photoBytes) {
        this.photoBytes = photoBytes;
        this.taskParams = null;
        setName("SkyMaskInferenceServerTask");
    }

    public SkyMaskInferenceServerTask(InferenceTaskParams taskParams) {
        this.photoBytes = null;
        this.taskParams = taskParams;
    }

    /**
     * Records the start time, then chooses the first step: photo bytes start the upload; otherwise
     * the params are wrapped in a status so submitDownloadMaskTask can read them, and the download
     * starts at once.
     */
    @Override
    public void doInit() {
        this.taskStartTime = System.currentTimeMillis();
        if (this.photoBytes != null) {
            submitUploadPhotoTask();
            return;
        }
        InferenceTaskParams inferenceTaskParams = this.taskParams;
        if (inferenceTaskParams == null) {
            TodoHelper.notImplemented("Not implemented");
            return;
        }
        this.inferenceTaskStatus = new SkyMaskInferenceTaskStatus(1L, inferenceTaskParams, null, null);
        submitDownloadMaskTask();
    }
}
