package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download that FileDownloadTask2.startLoad launches in the task's scope: the task's url is
 * fetched on the IO dispatcher into destPath, under the url's file name (the part after the last
 * slash, without the query, as FileDownloadTask.tryLocalFile looks it up). Back on the scope's
 * dispatcher the file becomes the task's result (callback, which FileDownloadTask.doFinish
 * takes) and the task is done. A failure is thrown out of the coroutine, so the scope's
 * ErrorHandler2 finishes the task with the error.
 */
public final class HttpDownloadCoroutine implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final FileDownloadTask2 task;
    /** The flag startLoad was given: whether this is a retry or restart, for the request log. */
    public final boolean restart;

    public HttpDownloadCoroutine(FileDownloadTask2 task, boolean restart, Continuation<? super Object> completion) {
        this.task = task;
        this.restart = restart;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        FileDownloadTask2 task = this.task;
        String url = task.url;
        NetworkLog.logRequest(url, "FileDownloadTask2", null, this.restart);
        Continuation<Object> afterDownload = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            // withContext resumes this plain continuation on the IO thread; the task's own thread
            // takes the outcome back.
            @Override
            public void resumeWith(Object result) {
                task.getThreadController().post(() -> {
                    if (!(result instanceof Result.Failure)) {
                        onDownloaded((FileDirectory) result);
                        completion.resumeWith(UnitValue.INSTANCE);
                    } else {
                        completion.resumeWith(result);
                    }
                    return UnitValue.INSTANCE;
                });
            }
        };
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new Function2<CoroutineScope, Continuation<? super FileDirectory>, Object>() {
            @Override
            public Object invoke(CoroutineScope ioScope, Continuation<? super FileDirectory> continuation) {
                try {
                    return download(url, task.destPath);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }, afterDownload);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        onDownloaded((FileDirectory) result);
        return UnitValue.INSTANCE;
    }

    public final void onDownloaded(FileDirectory file) {
        this.task.callback = file;
        this.task.done();
    }

    /** Fetches url and writes its body to destPath under the url's file name; an HTTP error status throws. */
    public static FileDirectory download(String url, String destPath) throws IOException {
        String name = url;
        int query = name.indexOf('?');
        if (query != -1) {
            name = name.substring(0, query);
        }
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        if (slash != -1) {
            name = name.substring(slash + 1);
        }
        FileDirectory file = new FileDirectory(destPath, name);
        OkHttpClient client = OkHttpUtil.newClientBuilder(true).build();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ", url=" + url);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body, url=" + url);
            }
            File target = file.toFile();
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // Written to a temporary file first, so a broken download never leaves a file that
            // tryLocalFile would take as complete.
            File partial = new File(target.getPath() + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(target)) {
                partial.delete();
                throw new IOException("cannot write " + target.getPath());
            }
        }
        return file;
    }
}
