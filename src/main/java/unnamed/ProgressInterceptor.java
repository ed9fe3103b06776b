/*
 * OkHttp interceptor that lets each request proceed unchanged and wraps the response body in
 * ProgressResponseBody2, which reports to the given listener.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {

    public final ProgressListener progressTracker;

    public ProgressInterceptor(ProgressListener progressTracker) {
        this.progressTracker = progressTracker;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Throws NullPointerException on a null chain before anything proceeds.
        chain.getClass();
        Response originalResponse = chain.proceed(chain.request());

        ResponseBody body = originalResponse.body();
        if (body != null) {
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody2(this.progressTracker, body))
                    .build();
        } else {
            // A response without a body is reported through Preconditions2.fail; null is returned
            // only if that call returns.
            Preconditions2.fail("Required value was null.");
            return null;
        }

    }
}
