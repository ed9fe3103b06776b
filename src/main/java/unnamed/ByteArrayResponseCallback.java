/*
 * Handles an HTTP response in one of two ways, fixed by which constructor built the callback. Both
 * ways first copy this task's source and headers onto the target. Kind 0 reads the whole body as
 * bytes and passes them to host for processing; kind 1 stores the whole body as a string on a
 * ComposedTask.
 */
package unnamed;

import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ByteArrayResponseCallback extends HttpTask {
    /**
     * Set to 0 by the SetupTask constructor and to 1 by the ComposedTask constructor; it also
     * fixes how target is cast in onResponse.
     */
    public final int kind;
    public final ResponseBase target;

    public ByteArrayResponseCallback(SetupTask setupTask, String str) {
        super(str);
        this.kind = 0;
        // A null string fails here with NullPointerException, after super has already received it.
        str.getClass();
        this.target = setupTask;
    }

    public ByteArrayResponseCallback(ComposedTask textTask, String str) {
        super(str);
        this.kind = 1;
        str.getClass();
        this.target = textTask;
    }

    @Override // unnamed.HttpTask
    public final void onResponse(Response response) throws java.io.IOException {

        int kind = this.kind;
        ResponseBase target = this.target;
        switch (kind) {
            case 0: {
                SetupTask dataTask=(SetupTask)target;


                dataTask.source = this.source;
                dataTask.headers = this.headers;

                byte[] bytes = null;
                // A missing body or byte stream leaves bytes null, and then nothing is processed.
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    InputStream byteStream = responseBody.byteStream();
                    if (byteStream != null) {

                        bytes = Intrinsics.readAllBytes(byteStream);
                    }
                }
                if (bytes != null) {
                    // The bytes are dropped without an error when no host is set.
                    InputStreamSource localTextureSource = this.host;
                    if (localTextureSource != null) {
                        localTextureSource.process(bytes);
                        return;
                    }
                    return;
                }
                return;

            }

            default: {
                ComposedTask textTask=(ComposedTask)target;
                textTask.source = this.source;
                textTask.headers = this.headers;

                ResponseBody responseBody = response.body();
                // A null body stores null; an IOException from reading the body passes out of
                // onResponse.
                textTask.body = responseBody != null ? responseBody.string() : null;

            }
        }


    }
}
