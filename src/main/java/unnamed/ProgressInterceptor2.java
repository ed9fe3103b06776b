/*
 * An OkHttp interceptor that forwards the request. It rebuilds the response with its body wrapped
 * in a ProgressResponseBody tied to the task's cancellation. A response with no body ends in an
 * illegal-state error.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor2 implements Interceptor {
    public final PostTextTask task;

    public ProgressInterceptor2(PostTextTask postTextTask) {
        this.task = postTextTask;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        chain.getClass();
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            // The wrapped body replaces the original, and every other response field is copied by
            // newBuilder.
            return response.newBuilder().body(new ProgressResponseBody(this.task.cancellation, body, null)).build();
        }
        Preconditions2.throwIllegalState("Required value was null.");
        return null;
    }
}
