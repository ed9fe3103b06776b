/*
 * Interceptor that passes each request on and wraps the response body in a ProgressResponseBody,
 * so reading the body reports progress to the upload task through a CallbackAdapter.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodyInterceptor implements Interceptor {
    public final MultipartFormUploadTask source;

    public ResponseBodyInterceptor(MultipartFormUploadTask progress) {
        this.source = progress;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        chain.getClass();
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A response without a body is reported as an illegal state.
        if (body == null) {
            Checks.illegalState("Required value was null.");
            return null;
        }
        return response.newBuilder().body(new ProgressResponseBody(null, body, new CallbackAdapter(this.source, 0))).build();
    }
}
